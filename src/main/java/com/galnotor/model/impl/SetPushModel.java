/*
 * Sends a terminal's push channel id and user id to the "SetBaiduPush" call and reports success or
 * failure through the IModelComplete given to the constructor; the reply is kept for getResponse.
 */
package com.galnotor.model.impl;

import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.interfaces.BaseModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.http.SoapHttpClient;

import java.util.HashMap;

/**
 * 开启百度推送
 *
 */
public class SetPushModel extends BaseModel {

	private ResponseBaseBean mResponse;

	public ResponseBaseBean getResponse() {
		return mResponse;
	}

	public SetPushModel(IModelComplete complete) {
		mComplete = complete;

		mHttpClient = new SoapHttpClient(this);
	}

	public void doSet(String terminalid, String channelid, String userid) {
		HashMap<String, String> params = new HashMap<>();
		params.put("terminalid", terminalid);
		params.put("channelid", channelid);
		// The caller's userid goes out under the key "bd_user_id", not "userid".
		params.put("bd_user_id", userid);
		params.put("ac", "YOUR_ACCESS_CODE");
		mHttpClient.post("SetBaiduPush", ResponseBaseBean.class, params);
	}

	@Override
	protected void onResponseSuccess(Object obj) {
		mResponse = (ResponseBaseBean) obj;
		onComplete(true);
	}

	@Override
	protected void onResponseFailed(int errCode, String errMessage) {
		// Error details are dropped, and mResponse keeps whatever an earlier success stored.
		onComplete(false);
	}

}
