/*
 * Writes debug-level log lines through android.util.Log under the given tag.
 */
package com.galnotor.util;

import android.util.Log;

public class UtilLog {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
