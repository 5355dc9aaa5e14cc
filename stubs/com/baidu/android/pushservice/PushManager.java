/*
 * Plain stand-in for Baidu push (a push service that can't be had here). startWork "binds" at once:
 * it makes a channel id and a user id for this app and key, and broadcasts the bind result to the
 * app's PushMessageReceiver, as the real service does after binding.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {

    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";

    public static void startWork(Context context, int loginType, String apiKey) {
        String seed = context.getPackageName() + "/" + apiKey;
        Intent intent = new Intent(ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_APP_ID, apiKey);
        intent.putExtra(PushMessageReceiver.EXTRA_USER_ID,
                Long.toString(Math.abs(seed.hashCode())));
        intent.putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID,
                UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", ""));
        context.sendBroadcast(intent);
    }
}
