/*
 * Preference key under which the terminal id is stored and read.
 */
package com.galnotor.common.consts;

public class ShareConsts {
    private static final String TAG = "ShareConsts";

    public static final String TERMINAL_ID = "imei";
}
