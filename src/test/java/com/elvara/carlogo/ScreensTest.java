/*
 * Checks the score table and the end, rate, complete and help screens under Robolectric. end()
 * starts a screen with a "points" extra as a finished round would; started() and text() are shared
 * with the other test classes to read the next started activity and a TextView's text. store()
 * seeds the score table and listed() reads it back through Table's adapter.
 */
package com.elvara.carlogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Starts an end screen with the intent that MainActivity gives it. */
    private <T extends Activity> T end(Class<T> screen, int points) {
        // The "points" key matches the extra MainActivityTest reads from the intents a round
        // starts.
        Intent intent = new Intent(App.getInstance(), screen).putExtra("points", points);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String started(Activity from) {
        // getNextStartedActivity() removes the intent it returns, so each call sees the next
        // start; with none queued it gives null and getComponent() throws.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void store(int... records) {
        SQLiteDatabase db = new sql(App.getInstance(), "BASE", null, 1).getWritableDatabase();
        for (int record : records) {
            ContentValues values = new ContentValues();
            // Every seeded row gets the same POSITION; only RECORD differs.
            values.put(sql.POSITION, "fr3");
            values.put(sql.RECORD, record);
            db.insert(sql.TABLE_NAME, null, values);
        }
    }

    private String listed(int... records) {
        // Rows add to those stored earlier in the same test: the second table check sees twelve
        // rows, 100 to 1200, and must show only the top ten, dropping 200 and 100.
        store(records);
        ListView list = Robolectric.buildActivity(Table.class).setup().get().findViewById(R.id.activity_table);
        StringBuilder rows = new StringBuilder();
        // Each item's string form is joined by spaces and the trailing space trimmed, giving for
        // example "500 200".
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.append(list.getAdapter().getItem(i)).append(' ');
        return rows.toString().trim();
    }

    @Test
    public void scoreTableListsTheStoredScoresHighestFirstAtMostTen() {
        // Stored lowest first but listed highest first.
        assertEquals("500 200", listed(200, 500));
        assertEquals("1200 1100 1000 900 800 700 600 500 400 300",
                listed(300, 1200, 100, 700, 1100, 900, 400, 1000, 600, 800));
    }

    @Test
    public void endScreenShowsTheScoreAndItsButtonsStartAgainOrTheMenu() {
        endGame screen = end(endGame.class, 700);
        // startsWith leaves room for any text after the score.
        assertTrue(text(screen, R.id.scored).startsWith("You scored 700 pts!"));
        screen.findViewById(R.id.again).performClick();
        assertEquals(MainActivity.class.getName(), started(screen));
        screen.findViewById(R.id.menu).performClick();
        // Each click queues one start, read back in click order.
        assertEquals(First.class.getName(), started(screen));
    }

    @Test
    public void rateScreenStoresTheFlagAndOpensTheStorePage() {
        rateGame screen = end(rateGame.class, 300);
        assertTrue(text(screen, R.id.scoredRate).startsWith("You scored 300 pts !"));
        assertTrue(text(screen, R.id.textRate).contains("please rate it"));
        screen.findViewById(R.id.againRate).performClick();
        assertEquals(MainActivity.class.getName(), started(screen));

        screen.findViewById(R.id.menuRate).performClick();
        // This menu button stores the rated flag under "key" and opens the store page rather than
        // First.
        assertTrue(App.getInstance().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getBoolean("key", false));
        FirstTest.assertStorePage(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void completeScreenShowsItsMessageAndMenuOpensFirst() {
        completeGame screen = Robolectric.buildActivity(completeGame.class).setup().get();
        assertTrue(text(screen, R.id.win).startsWith("All the Car Logo guessed"));
        screen.findViewById(R.id.menuComplete).performClick();
        assertEquals(First.class.getName(), started(screen));
    }

    @Test
    public void helpShowsTheRules() {
        Help help = Robolectric.buildActivity(Help.class).setup().get();
        ViewGroup content = help.findViewById(android.R.id.content);
        // The rules are expected in the first child of the content view, as a TextView.
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("80 questions"));
    }
}
