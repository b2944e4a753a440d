package com.syronia.listdesign;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.syronia.listdesign.database.DbHelper;
import com.syronia.listdesign.model.MainContent;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: installs the shipped database and lists the weeks.
 */
public class MainActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new DbHelper(this).createDb(false);

        List<String> names = new ArrayList<String>();
        for (MainContent week : DbHelper.getMainListName()) {
            names.add(week.getName());
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }
}
