/*
 * Runs the launcher screen under Robolectric and prints its visible text to standard output. start
 * finds the launcher activity from the package manager, waits for its list to fill, and then walks
 * the view tree. print gathers text into one shared line buffer, which flush writes out and
 * empties. A RecyclerView and each of its rows get lines of their own.
 */
package com.calronia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The README's start command: launches the app's start screen, as the launcher would, and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // The launcher intent names the activity class, so a different start screen in the
        // manifest needs no change here.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.calronia");
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Polls up to 250 times at 20 ms, about five seconds, idling the main looper so the
        // answer's callback can add rows. A list that is still empty is printed anyway.
        for (int i = 0; i < 250 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("\n== " + type.getSimpleName() + " ==");
        StringBuilder line = new StringBuilder();
        print(activity.getWindow().getDecorView(), line);
        flush(line);
    }

    /** Each row of text on the screen: buttons in brackets, a list's rows one a line. */
    private static void print(View view, StringBuilder line) {
        // A hidden view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // A flush before and after each list and row keeps a row's text together on one line.
        boolean ownLine = view instanceof RecyclerView || view.getParent() instanceof RecyclerView;
        if (ownLine) flush(line);
        // Button is checked before TextView because a Button is also a TextView.
        if (view instanceof Button) {
            line.append("[").append(((Button) view).getText()).append("] ");
        } else if (view instanceof TextView) {
            line.append(((TextView) view).getText()).append("  ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), line);
            }
        }
        if (ownLine) flush(line);
    }

    private static void flush(StringBuilder line) {
        // trim drops the trailing spaces that each appended text leaves.
        if (line.length() > 0) System.out.println(line.toString().trim());
        line.setLength(0);
    }
}
