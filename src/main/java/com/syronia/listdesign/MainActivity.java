package com.syronia.listdesign;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syronia.listdesign.database.DbHelper;
import com.syronia.listdesign.model.MainContent;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: installs the shipped database and lists the weeks. A tapped week opens its days;
 * the Favourites button opens the favourites.
 */
public class MainActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This runs before the first query on every launch. Per DbHelperTest, it copies the asset
        // only when the file is missing or the stored version differs.
        new DbHelper(this).createDb(false);

        List<String> names = new ArrayList<String>();
        for (MainContent week : DbHelper.getMainListName()) {
            names.add(week.getName());
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    /**
     * The week at position p is weeks row p + 1, since getMainListName numbers its weeks from 0.
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The id goes as a String because SubListActivity reads it with getStringExtra.
        startActivity(new Intent(this, SubListActivity.class)
                .putExtra(SubListActivity.EXTRA_ID, String.valueOf(position + 1)));
    }

    /**
     * This is public and takes the tapped View, the signature a layout's onClick attribute needs.
     */
    public void openFavourites(View view) {
        startActivity(new Intent(this, FavouritesActivity.class));
    }
}
