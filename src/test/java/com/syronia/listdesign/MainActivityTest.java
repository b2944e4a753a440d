package com.syronia.listdesign;

import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTheWeeks() {
        ListAdapter weeks = Robolectric.buildActivity(MainActivity.class).setup().get().getListAdapter();
        assertEquals(2, weeks.getCount());
        assertEquals("Week 1", weeks.getItem(0));
        assertEquals("Week 2", weeks.getItem(1));
    }
}
