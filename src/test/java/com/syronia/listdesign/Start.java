package com.syronia.listdesign;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric plays the device. It launches MainActivity as the launcher would, taps
 * in turn each text given in -Dtaps (comma separated), and prints each row of the last screen.
 * Run with: mvn -q test -Dtest=Start [-Dtaps="Week 2,Day 3: Legs"]
 * The tests use its steps to drive the app as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity activity = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // An unset property splits to one empty string, which is skipped. trim allows spaces after
        // commas.
        for (String text : System.getProperty("taps", "").split(",")) {
            if (!text.isEmpty()) {
                activity = tap(activity, text.trim());
            }
        }
        for (String row : rows(activity)) {
            System.out.println(row);
        }
    }

    /** Starts the activity that the intent names, as the system would. */
    public static Activity launch(Intent intent) {
        try {
            // Robolectric builds by class, so the class named in the intent's component is loaded.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup runs create, start and resume. Idling runs posted work so the list rows exist
            // before rows() reads them.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of each row of the screen's list. */
    public static List<String> rows(Activity activity) {
        ViewGroup list = (ViewGroup) activity.findViewById(android.R.id.list);
        List<String> rows = new ArrayList<String>();
        // Only rows laid out as children are counted, so rows off screen are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // ArrayAdapter rows are TextViews themselves. Level1Adapter rows carry their text in
            // quiz_question.
            TextView text = (TextView) (row instanceof TextView ? row : row.findViewById(R.id.quiz_question));
            rows.add(text.getText().toString());
        }
        return rows;
    }

    /** Taps the first view that shows the text, then opens the screen that the tap started, if any. */
    public static Activity tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches part of the text, ignoring case, so "Lower the bar" finds a
        // longer row. No match throws here.
        View view = found.get(0);
        // This climbs to a clickable view or a ListView row. A row must go through
        // performItemClick so onListItemClick runs and the check toggles.
        while (!view.isClickable() && !(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof ListView) {
            ListView list = (ListView) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // null means the tap opened nothing and the caller stays on this screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? activity : launch(next);
    }
}
