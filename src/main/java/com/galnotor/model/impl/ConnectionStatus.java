/*
 * Answers the network check by delegating to the shared utility, keeping callers behind the
 * connection status interface.
 */
package com.galnotor.model.impl;

import android.content.Context;

import com.galnotor.model.interfaces.IConnectionStatus;
import com.galnotor.util.Util;

public class ConnectionStatus implements IConnectionStatus {
    private static final String TAG = "ConnectionStatus";

    @Override
    public boolean isNetOk(Context context) {
        return Util.isNetworkAvailable(context);
    }
}
