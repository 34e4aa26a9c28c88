package com.calronia.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import javax.net.ssl.HttpsURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Test helpers: the app's screens as it starts them, and the back-end stand-in's rows. */
class Screens {

    /** Runs the main looper until the condition holds, while the stand-in answers. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Home, started by the manifest's launcher intent, with the game loaded. */
    static HomePageActivity launchHome() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.calronia");
        HomePageActivity home = (HomePageActivity) start(intent);
        waitFor(() -> rows(home).getChildCount() > 0);
        return home;
    }

    /** The activity that an intent names, started and resumed. */
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that a tap on view starts from activity. */
    static Activity open(Activity activity, View view) throws Exception {
        view.performClick();
        return start(shadowOf(activity).getNextStartedActivity());
    }

    static RecyclerView rows(Activity activity) {
        return activity.findViewById(com.calronia.R.id.recyclerView);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A table of the back-end stand-in, read as the app reads a list. */
    static JSONArray backend(String table) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://api.example/PPL/api1/" + table).openConnection();
        try (InputStream in = connection.getInputStream()) {
            String body = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            return new JSONObject(body).getJSONArray("data");
        }
    }
}
