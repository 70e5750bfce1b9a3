/*
 * Keeps string and double settings in one private preferences file of the application instance.
 * Doubles are written through putString as text, so both read paths end in getString.
 */
package com.dh.pandacar.xutils.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dh.pandacar.VehicleApp;

/**
 * The app's key/value store (SharedPreferences of the application). Doubles are kept as text, so
 * getString reads them too.
 */
public class PrefUtil {

    private static SharedPreferences prefs() {
        return VehicleApp.getInstance().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    /** The stored text, or null when the key was never written. */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void putString(String key, String value) {
        // apply changes the in-memory values at once and writes the file in the background.
        prefs().edit().putString(key, value).apply();
    }

    public static void putDouble(String key, double value) {
        putString(key, String.valueOf(value));
    }

    /** The stored number, or 0 when the key is missing or not a number. */
    public static double getDouble(String key) {
        try {
            // A missing key passes null to parseDouble. That exception is caught just like a bad
            // number's, giving 0.
            return Double.parseDouble(getString(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
