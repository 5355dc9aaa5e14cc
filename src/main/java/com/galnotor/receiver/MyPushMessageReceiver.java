/*
 * Receives the result of binding to the push service. On success it sends the channel id and user
 * id for the saved terminal to the server through SetPushModel, and logs whether that request
 * succeeded.
 */
package com.galnotor.receiver;

import android.content.Context;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.galnotor.common.MyGlobal;
import com.galnotor.model.impl.SetPushModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.util.UtilLog;

/**
 * 百度推送绑定结果：把channelId和userId发送给服务器
 */
public class MyPushMessageReceiver extends PushMessageReceiver implements IModelComplete {
	private static final String TAG = "MyPushMessageReceiver";

	@Override
	public void onBind(Context context, int errorCode, String appid, String userId, String channelId,
			String requestId) {
		String terminalId = MyGlobal.getTerminalId(context);
		// The ids are sent only when binding succeeded and a terminal id has been saved; otherwise
		// nothing is sent.
		if (errorCode == 0 && !Util.isStringEmpty(terminalId)) {
			new SetPushModel(this).doSet(terminalId, channelId, userId);
		}
	}

	@Override
	public void onCompleted(boolean isSuccessful) {
		UtilLog.log(TAG, "SetBaiduPush: " + isSuccessful);
	}
}
