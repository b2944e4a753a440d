/*
 * Rebuilds the adapter from DbHelper.getFavoritesList in onResume rather than onCreate, so a
 * favourite cleared elsewhere is gone when the user returns. The fetched list is kept so that a
 * tap maps its position to that row's mainId.
 */
package com.syronia.listdesign;

import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syronia.listdesign.database.DbHelper;
import com.syronia.listdesign.model.DataContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the favourite exercises, read again each time the screen comes to the front. A tapped one
 * opens its description.
 */
public class FavouritesActivity extends ListActivity {

    private List<DataContent> favourites;

    @Override
    protected void onResume() {
        super.onResume();
        favourites = DbHelper.getFavoritesList();

        List<String> names = new ArrayList<String>();
        for (DataContent favourite : favourites) {
            names.add(favourite.getName());
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // ContentActivity reads EXTRA_ID as an int, so mainId goes as an int, and that screen
        // loads every row for that main id.
        startActivity(new Intent(this, ContentActivity.class)
                .putExtra(SubListActivity.EXTRA_ID, favourites.get(position).getMainId()));
    }
}
