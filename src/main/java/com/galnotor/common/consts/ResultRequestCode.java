/*
 * Request code used when a scan is started for a result.
 */
package com.galnotor.common.consts;

public class ResultRequestCode {

    public static final int REQUEST_FOR_SCAN = 1001;
}
