/*
 * Drives the app from a fresh MainActivity through Start's helpers, picking week, day and exercise
 * by their row text, then checks what the description and favourites screens show.
 */
package com.syronia.listdesign;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Descriptions and favourites, reached from the launcher as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test launches its own MainActivity.
     */
    private final Activity main = Start.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

    private Activity description(String week, String day, String exercise) {
        // Each tap returns the screen that it started, so nesting three taps walks week, then day,
        // then exercise.
        return Start.tap(Start.tap(Start.tap(main, week), day), exercise);
    }

    @Test
    public void descriptionShowsEnglishHindiAndTips() {
        List<String> rows = Start.rows(description("Week 1", "Day 1: Chest", "Bench Press"));
        assertEquals(1, rows.size());
        // (?s) lets .* cross line breaks, so the single row must hold the English text, the Hindi
        // text and the tips, in that order.
        assertTrue(rows.get(0).matches("(?s)English.*Lower the bar.*Hindi.*बार को छाती.*Tips.*Keep your feet flat\\."));
        // An exercise without description rows shows an empty list.
        assertEquals(Collections.emptyList(), Start.rows(description("Week 2", "Day 4: Shoulders", "Lateral Raise")));
    }

    @Test
    public void favouritesAreEmptyBeforeAnythingIsMarked() {
        assertEquals(Collections.emptyList(), Start.rows(Start.tap(main, "Favourites")));
    }

    @Test
    public void markingAndUnmarkingAFavourite() {
        // Tapping the row toggles its check, which ContentActivity stores as a favourite.
        Start.tap(description("Week 1", "Day 1: Chest", "Bench Press"), "Lower the bar");
        Activity favourites = Start.tap(main, "Favourites");
        assertEquals(Arrays.asList("Bench Press"), Start.rows(favourites));

        Activity again = Start.tap(favourites, "Bench Press");
        // Reopened from favourites, the row comes up checked from its stored flag.
        assertTrue(((ListView) again.findViewById(android.R.id.list)).isItemChecked(0));
        Start.tap(again, "Lower the bar");
        // The favourites screen still shows its old rows; resuming it by hand and idling the
        // looper makes onResume read the now-empty favourites again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(favourites);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), Start.rows(favourites));
    }
}
