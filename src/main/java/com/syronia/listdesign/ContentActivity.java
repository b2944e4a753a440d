/*
 * Loads the rows for the int id passed under SubListActivity.EXTRA_ID and shows their names as a
 * multiple-choice list. Each row starts checked from its stored fav flag, and each tap writes that
 * row's new state back through DbHelper. The items list is kept so that a list position maps back
 * to its row id.
 */
package com.syronia.listdesign;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syronia.listdesign.database.DbHelper;
import com.syronia.listdesign.model.DataContent;

import java.util.ArrayList;
import java.util.List;

/**
 * An exercise's description, one checkable row per DataContent: a checked row is a favourite, and
 * a tap marks or unmarks it.
 */
public class ContentActivity extends ListActivity {

    private List<DataContent> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0.
        items = DbHelper.getContentListName(getIntent().getIntExtra(SubListActivity.EXTRA_ID, 0));

        List<String> names = new ArrayList<String>();
        for (DataContent item : items) {
            names.add(item.getName());
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
        getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The choice mode is set first because setItemChecked does nothing while the list has no
        // choice mode.
        for (int i = 0; i < items.size(); i++) {
            getListView().setItemChecked(i, items.get(i).getFav() == 1);
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The list toggles the row before this runs, so isItemChecked already gives the new state:
        // 1 stores a favourite and 0 clears it.
        DbHelper.makeFavUnfavData(items.get(position).getId(), l.isItemChecked(position) ? 1 : 0);
    }
}
