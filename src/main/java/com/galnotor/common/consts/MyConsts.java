/*
 * Holds app-wide numeric limits, here the maximum safe area range.
 */
package com.galnotor.common.consts;

public class MyConsts {
    private static final String TAG = "MyConsts";


    public static final int MAX_SAFE_AREA_RANGE = 5000;


}
