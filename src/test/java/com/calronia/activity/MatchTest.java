/*
 * Drives the spin screen from Home through whole matches, checking the match and wicket
 * preferences and the rows the back end records. Each test opens a player row of a Home started by
 * the launcher intent, so Home's onResume rule runs first; running seeds a match that this rule
 * keeps. getCurrentItem is called with a landing angle to score one ball without spinning the
 * wheel. The wicket, last-ball and winning paths are then checked through the stored values,
 * dialogs and started screens that follow.
 */
package com.calronia.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.calronia.R;
import com.calronia.Utils.Api;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    /**
     * The same named preferences that the screens read and write, so tests seed and check the
     * match through them directly.
     */
    SharedPreferences match;
    SharedPreferences wickets;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        match = context.getSharedPreferences(SpinActivity1.MY_PREFS_NAME, Context.MODE_PRIVATE);
        wickets = context.getSharedPreferences(SpinActivity1.MY_WICKETS, Context.MODE_PRIVATE);
    }

    // A score still on its way would be answered on the next test's screens.
    @After
    public void tearDown() {
        // An always-true filter cancels every request on the one shared queue.
        Api.queue(RuntimeEnvironment.getApplication()).cancelAll(request -> true);
    }

    /** The spin screen of the player in the given row of Home. */
    private SpinActivity1 openPlayer(HomePageActivity home, int row) throws Exception {
        // The row's position is the player's place in the game answer; the intent started by the
        // click is replayed as a real activity.
        return (SpinActivity1) Screens.open(home, Screens.rows(home).getChildAt(row));
    }

    private void running(int target, int score, int balls) {
        // Any non-zero target makes Home's onResume keep this match rather than start a new one.
        match.edit().putInt("myTarget", target).putInt("myScore", score).putInt("myballs", balls).commit();
    }

    @Test
    public void playAMatchFromHome() throws Exception {
        HomePageActivity home = Screens.launchHome();
        // Length of the log before the spin, so only the row this spin adds is checked.
        int logged = Screens.backend("score_log").length();
        SpinActivity1 spin = openPlayer(home, 1);
        assertEquals("Kabir Das", spin.txtPlayerName1.getText().toString());

        spin.findViewById(R.id.imgspin).performClick();
        // Set before the looper is idled, so the spin's end reads 30.
        spin.randPosition = 30; // the wheel stops on a single
        // Thirty seconds of main-looper clock let the wheel's timed steps run to their end.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, match.getInt("myScore", 0));
        assertEquals(11, match.getInt("myballs", 0));

        // The progress dialog closes once the score post is answered, so the log can be read after
        // that.
        Screens.waitFor(() -> !spin.progressDialog.isShowing());
        JSONArray log = Screens.backend("score_log");
        assertEquals(logged + 1, log.length());
        // Home's row 1 is player 2, and 7 is the game id from the game answer.
        assertEquals("2", log.getJSONObject(logged).getString("player_id"));
        assertEquals("1", log.getJSONObject(logged).getString("score"));
        assertEquals("7", log.getJSONObject(logged).getString("game_id"));
    }

    @Test
    public void landingAnglesGiveRunsExtrasAndWickets() throws Exception {
        // Twelve balls and a target of 60 keep the match running through every call below.
        running(60, 0, 12);
        HomePageActivity home = Screens.launchHome();
        SpinActivity1 spin = openPlayer(home, 2);

        spin.getCurrentItem(0); // the sector around 0: a single
        assertEquals("1", ShadowToast.getTextOfLatestToast());
        assertEquals(1, match.getInt("myScore", 0));
        assertEquals(11, match.getInt("myballs", 0));
        spin.getCurrentItem(90); // a four
        assertEquals(5, match.getInt("myScore", 0));
        assertEquals(10, match.getInt("myballs", 0));
        spin.getCurrentItem(180); // a wide: one run, no ball used
        spin.getCurrentItem(150); // a no ball: the same
        // 5 + 1 + 1 = 7 runs with 10 balls left, since extras use no ball.
        assertEquals(7, match.getInt("myScore", 0));
        assertEquals(10, match.getInt("myballs", 0));
        // The label reads target / score.
        assertEquals("60 / 7", spin.txt_totalspins.getText().toString());

        spin.getCurrentItem(60); // a wicket: the player is out and the screen closes with his dialog
        // The out player's id is stored under a key of its own.
        assertEquals("3", wickets.getString("3", ""));
        // Cancelling the out dialog closes the spin screen.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(getMainLooper()).idle();
        assertTrue(spin.isFinishing());

        // Back on Home he shows red, and a tap does not open him again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        shadowOf(getMainLooper()).idle();
        View row = Screens.rows(home).getChildAt(2);
        // The row's background is the red colour resource.
        assertEquals(home.getResources().getColor(R.color.red), ((ColorDrawable) row.getBackground()).getColor());
        row.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Already Out"));
        // The tap starts no screen and only shows the toast.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void lastBallBelowTheTargetEndsTheMatch() throws Exception {
        // One ball left at 10 of 50, so a single cannot reach the target.
        running(50, 10, 1);
        SpinActivity1 spin = openPlayer(Screens.launchHome(), 0);
        spin.getCurrentItem(30);
        // Target and balls are zeroed, which Home's onResume reads as no match.
        assertEquals(0, match.getInt("myTarget", -1));
        assertEquals(0, match.getInt("myballs", -1));
        assertTrue(spin.isFinishing());
    }

    @Test
    public void reachingTheTargetWinsAndStartsANewMatch() throws Exception {
        // One run short of 30 with balls left, so the single at 30 degrees wins.
        running(30, 29, 6);
        SpinActivity1 spin = openPlayer(Screens.launchHome(), 3);
        int earnings = Screens.backend("my_earning").length();
        spin.getCurrentItem(30);

        Dialog win = ShadowDialog.getLatestDialog();
        assertEquals("Your Amount Added In Wallet.", ((TextView) win.findViewById(R.id.txtCongoAmount)).getText().toString());
        win.findViewById(R.id.btnCancel).performClick();
        // Closing the win dialog starts Home.
        assertEquals(HomePageActivity.class.getName(), shadowOf(spin).getNextStartedActivity().getComponent().getClassName());

        // Waits for the new match's 12 balls, which are written after the win without blocking.
        Screens.waitFor(() -> match.getInt("myballs", 0) == 12);
        int target = match.getInt("myTarget", 0);
        assertTrue(target >= 30 && target < 72);
        assertEquals(0, match.getInt("myScore", -1));
        JSONArray earned = Screens.backend("my_earning");
        assertEquals(earnings + 1, earned.length());
        // The win adds exactly one earning row, with the remark Match won.
        assertEquals("Match won", earned.getJSONObject(earnings).getString("remark"));
    }
}
