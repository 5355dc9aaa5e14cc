/*
 * Plain stand-in for Baidu push's PushMessageReceiver: hands the bind result that PushManager
 * broadcasts to onBind.
 */
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    static final String EXTRA_APP_ID = "app_id";
    static final String EXTRA_USER_ID = "user_id";
    static final String EXTRA_CHANNEL_ID = "channel_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast becomes an onBind with error code 0 and a null request id here, while
        // the real receiver dispatches each message by its kind.
        onBind(context, 0, intent.getStringExtra(EXTRA_APP_ID), intent.getStringExtra(EXTRA_USER_ID),
                intent.getStringExtra(EXTRA_CHANNEL_ID), null);
    }

    public abstract void onBind(Context context, int errorCode, String appid, String userId,
                                String channelId, String requestId);
}
