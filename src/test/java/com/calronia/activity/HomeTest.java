/*
 * Checks Home's onResume rule through a real launch. With no stored target, a new match is written
 * and the wickets are cleared. A stored non-zero target keeps its score, balls and wickets. The
 * test also checks that the game answer filled the first player row and set the game id.
 */
package com.calronia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.calronia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeStartsANewMatchWhenNoneRunsAndKeepsARunningOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences match = context.getSharedPreferences(SpinActivity1.MY_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences wickets = context.getSharedPreferences(SpinActivity1.MY_WICKETS, Context.MODE_PRIVATE);
        // A leftover wicket that the new match must clear.
        wickets.edit().putString("3", "3").commit();

        HomePageActivity home = Screens.launchHome();
        int target = match.getInt("myTarget", 0);
        // The random target from onResume lies between 30 and 71.
        assertTrue(target >= 30 && target < 72);
        assertEquals(0, match.getInt("myScore", -1));
        assertEquals(12, match.getInt("myballs", 0));
        assertEquals("", wickets.getString("3", ""));
        assertEquals("Arjun Rao", Screens.text(Screens.rows(home).getChildAt(0), R.id.txtPlayerName));
        assertEquals("7", HomePageActivity.gameID);

        // A running match: target 40 is non-zero, so the second launch must leave everything as it
        // was.
        match.edit().putInt("myTarget", 40).putInt("myScore", 25).putInt("myballs", 4).commit();
        wickets.edit().putString("3", "3").commit();
        Screens.launchHome();
        assertEquals(40, match.getInt("myTarget", 0));
        assertEquals(25, match.getInt("myScore", 0));
        assertEquals(4, match.getInt("myballs", 0));
        assertEquals("3", wickets.getString("3", ""));
    }
}
