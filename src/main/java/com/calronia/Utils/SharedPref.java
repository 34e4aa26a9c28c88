/*
 * Reads the user's stored values from the private UserPrefs preferences, and the device id that
 * Api sends with each request.
 */
package com.calronia.Utils;

import android.content.Context;
import android.provider.Settings;

public class SharedPref {
    public static final String ID = "ID";

    public static String getString(Context context, String key) {
        // An unset key gives an empty string, so Api.post then sends an empty user_id.
        return context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString(key, "");
    }

    // The device's id, sent as the IMEI header.
    public static String getEMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
