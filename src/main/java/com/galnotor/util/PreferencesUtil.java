/*
 * Reads and writes strings in one private preferences file named "galnotor".
 */
package com.galnotor.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {
    private static final String TAG = "PreferencesUtil";

    private static final String PREFERENCES_NAME = "galnotor";

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() writes to disk in the background, but the new value can be read back at once.
        getPreferences(context).edit().putString(key, value).apply();
    }
}
