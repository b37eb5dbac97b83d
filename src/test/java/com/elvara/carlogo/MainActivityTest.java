/*
 * Plays rounds of MainActivity under Robolectric and checks scoring, attempts, the rate prompt,
 * the shared interstitial and where a round ends. play() reaches the round through First's Play
 * button so the round gets the intent First builds; pick() reads the private rightAnswer by
 * reflection and clicks a fitting enabled button. Results are read from the views, the next
 * started intent, the score table through stored(), and the "Preferences" flag that setRated()
 * writes.
 */
package com.elvara.carlogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts a round as First's Play does. */
    private MainActivity play() {
        First first = Robolectric.buildActivity(First.class).setup().get();
        first.findViewById(R.id.play).performClick();
        // Reusing the captured intent keeps whatever extras First put on it.
        Intent play = shadowOf(first).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, play).setup().get();
    }

    private List<Button> buttons(MainActivity round) {
        List<Button> buttons = new ArrayList<>();
        // Answer buttons sit in two rows; both are gathered in order so pick() can scan all of
        // them.
        for (int id : new int[] {R.id.layout1, R.id.layout2}) {
            LinearLayout row = round.findViewById(id);
            for (int i = 0; i < row.getChildCount(); i++) buttons.add((Button) row.getChildAt(i));
        }
        return buttons;
    }

    /** Clicks the button showing the right answer, or a wrong one still enabled. */
    private void pick(MainActivity round, boolean right) throws Exception {
        // rightAnswer is private, so reflection is how the test learns the right text; the field
        // name must follow any rename in MainActivity.
        Field field = MainActivity.class.getDeclaredField("rightAnswer");
        field.setAccessible(true);
        String answer = (String) field.get(round);
        for (Button button : buttons(round)) {
            // With right true this matches the answer text, with right false any other text;
            // disabled buttons are skipped since a wrong pick disables its button.
            if (button.isEnabled() && button.getText().toString().equals(answer) == right) {
                button.performClick();
                return;
            }
        }
        // Reached when nothing fits, for example when every wrong button is already disabled.
        throw new AssertionError("no button to pick");
    }

    private boolean stored(int points) {
        // Opens the same "BASE" database, version 1, and looks for any row whose RECORD equals the
        // score.
        Cursor cursor = new sql(App.getInstance(), "BASE", null, 1).getReadableDatabase()
                .query(sql.TABLE_NAME, null, "RECORD = ?", new String[] {String.valueOf(points)}, null, null, null);
        return cursor.getCount() > 0;
    }

    private void setRated() {
        // commit() writes at once, so the flag is set before the next round reads it.
        App.getInstance().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit().putBoolean("key", true).commit();
    }

    @Test
    public void rightPickScoresAndMovesOnWhileWrongPickCostsAnAttempt() throws Exception {
        MainActivity round = play();
        assertEquals("Question \n1/80", ScreensTest.text(round, R.id.question));
        assertEquals("Attempt \n3/3", ScreensTest.text(round, R.id.attempt));
        Object logo = ((ImageView) round.findViewById(R.id.imageView)).getDrawable();

        // One right pick gives 100 points and moves from question 1 to 2 with a different logo
        // drawable.
        pick(round, true);
        assertEquals("Point \n100", ScreensTest.text(round, R.id.points));
        assertEquals("Question \n2/80", ScreensTest.text(round, R.id.question));
        assertNotSame(logo, ((ImageView) round.findViewById(R.id.imageView)).getDrawable());

        // A wrong pick keeps question 2/80, drops attempts from 3 to 2, and disables the picked
        // button at alpha 0.
        pick(round, false);
        Button hidden = null;
        for (Button button : buttons(round)) if (!button.isEnabled()) hidden = button;
        assertEquals(0f, hidden.getAlpha(), 0f);
        assertEquals("Attempt \n2/3", ScreensTest.text(round, R.id.attempt));
        assertEquals("Question \n2/80", ScreensTest.text(round, R.id.question));
    }

    @Test
    public void thirdWrongPickStoresTheScoreAndOpensRateGameThenEndGameOnceRated() throws Exception {
        MainActivity round = play();
        pick(round, true);
        // Three wrong picks use all 3 attempts; unrated, the round saves 100 and finishes into
        // rateGame carrying those points.
        for (int i = 0; i < 3; i++) pick(round, false);
        assertTrue(stored(100));
        Intent next = shadowOf(round).getNextStartedActivity();
        assertEquals(rateGame.class.getName(), next.getComponent().getClassName());
        assertEquals(100, next.getIntExtra("points", -1));
        assertTrue(round.isFinishing());

        // Once rated, the same ending goes to endGame, here with 0 points since nothing was
        // answered right.
        setRated();
        round = play();
        for (int i = 0; i < 3; i++) pick(round, false);
        next = shadowOf(round).getNextStartedActivity();
        assertEquals(endGame.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("points", -1));
    }

    @Test
    public void ratePromptAtQuestion32StoresTheFlagAndOpensTheStorePage() throws Exception {
        MainActivity round = play();
        // 30 right picks reach question 31 with no dialog; the 31st reaches question 32, where the
        // prompt appears.
        for (int i = 0; i < 30; i++) pick(round, true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        pick(round, true);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());

        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the click posted, so the stored flag and the started
        // intent can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.getInstance().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getBoolean("key", false));
        FirstTest.assertStorePage(shadowOf(round).getNextStartedActivity());
    }

    @Test
    public void sharedInterstitialIsShownAtQuestion21() throws Exception {
        final int[] shown = {0};
        MainActivity round = play();
        // Set after play(), this listener replaces the current one; show() calls onAdClosed at
        // once, so the counter equals the number of shows.
        App.getInstance().getInterstitial().setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0]++;
            }
        });
        // 19 right picks reach question 20 with no ad; the 20th reaches question 21 and shows it
        // once.
        for (int i = 0; i < 19; i++) pick(round, true);
        assertEquals(0, shown[0]);
        pick(round, true);
        assertEquals(1, shown[0]);
    }

    @Test
    public void eightiethRightAnswerStoresTheScoreAndOpensCompleteGame() throws Exception {
        // The run is that of a player who has already rated.
        setRated();
        MainActivity round = play();
        for (int i = 0; i < 80; i++) pick(round, true);
        // 80 right picks at 100 each give 8000, which must be in the score table.
        assertTrue(stored(8000));
        assertEquals(completeGame.class.getName(), ScreensTest.started(round));
        assertTrue(round.isFinishing());
    }
}
