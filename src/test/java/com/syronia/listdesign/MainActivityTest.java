/*
 * Checks that launching MainActivity installs the database and lists exactly its two weeks, in
 * order, as the screen's rows.
 */
package com.syronia.listdesign;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTheWeeks() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        assertEquals(Arrays.asList("Week 1", "Week 2"), Start.rows(Start.launch(launch)));
    }
}
