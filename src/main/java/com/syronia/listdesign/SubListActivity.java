/*
 * Shows one level of the list in a RecyclerView. EXTRA_LEVEL decides whether the string id in
 * EXTRA_ID goes to getSubListName or to getLevel2SubListName. Level1Adapter reports taps back
 * through itemClicked. The stored level then decides what a tap opens: level 1 starts this same
 * activity at level 2 with the item's id as a string, and any other level starts ContentActivity
 * with the id as an int.
 */
package com.syronia.listdesign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syronia.listdesign.adapters.Level1Adapter;
import com.syronia.listdesign.database.DbHelper;
import com.syronia.listdesign.model.SubContent;

import java.util.List;

/**
 * Lists a week's days (level 1) or a day's exercises (level 2) through Level1Adapter. A tapped day
 * opens its exercises; a tapped exercise opens its description.
 */
public class SubListActivity extends Activity implements Level1Adapter.ItemClickListener {

    /**
     * One key, two types: this activity reads it as a string and ContentActivity reads it as an
     * int, so each caller must put the matching type.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_LEVEL = "level";

    private int level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_list);
        // Defaults to 1, so MainActivity, which sets no level, gets the days list.
        level = getIntent().getIntExtra(EXTRA_LEVEL, 1);
        String id = getIntent().getStringExtra(EXTRA_ID);
        List<SubContent> items = level == 1 ? DbHelper.getSubListName(id) : DbHelper.getLevel2SubListName(id);

        RecyclerView list = findViewById(android.R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new Level1Adapter(this, items, this));
    }

    @Override
    public void itemClicked(SubContent item) {
        if (level == 1) {
            startActivity(new Intent(this, SubListActivity.class)
                    .putExtra(EXTRA_LEVEL, 2)
                    .putExtra(EXTRA_ID, String.valueOf(item.getId())));
        } else {
            startActivity(new Intent(this, ContentActivity.class)
                    .putExtra(EXTRA_ID, item.getId()));
        }
    }
}
