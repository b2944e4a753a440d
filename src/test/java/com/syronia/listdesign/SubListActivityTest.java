/*
 * Checks both list levels reached by tapping: a week shows only its own days, and a day shows only
 * its own exercises, in the order listed.
 */
package com.syronia.listdesign;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SubListActivityTest {

    /**
     * A new instance runs each test, so each test gets its own launched start screen.
     */
    private final Activity main = Start.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

    @Test
    public void tappedWeekShowsItsDaysOnly() {
        assertEquals(Arrays.asList("Day 3: Legs", "Day 4: Shoulders"), Start.rows(Start.tap(main, "Week 2")));
    }

    @Test
    public void tappedDayShowsItsExercises() {
        Activity days = Start.tap(main, "Week 1");
        assertEquals(Arrays.asList("Pull Up", "Barbell Row"), Start.rows(Start.tap(days, "Day 2: Back")));
    }
}
