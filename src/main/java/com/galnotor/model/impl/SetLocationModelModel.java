/*
 * Sends a terminal's "second" setting to the "SetTime" call and reports the outcome to the
 * IModelComplete given to the constructor, keeping the parsed reply for getResponse.
 */
package com.galnotor.model.impl;

import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.interfaces.BaseModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.http.SoapHttpClient;

import java.util.HashMap;

/**
 * 打卡机调整上传频率
 *
 */
public class SetLocationModelModel extends BaseModel {

	/**
	 * Last reply parsed on success; stays null until one arrives and is not cleared by a later
	 * failure.
	 */
	private ResponseBaseBean mResponse;

	public ResponseBaseBean getResponse() {
		return mResponse;
	}

	public SetLocationModelModel(IModelComplete complete) {
		mComplete = complete;

		mHttpClient = new SoapHttpClient(this);
	}

	public void doSet(String terminalid, String second) {
		HashMap<String, String> params = new HashMap<>();
		params.put("terminalid", terminalid);
		params.put("second", second);
		params.put("ac", "YOUR_ACCESS_CODE");
		mHttpClient.post("SetTime", ResponseBaseBean.class, params);
	}

	@Override
	protected void onResponseSuccess(Object obj) {
		mResponse = (ResponseBaseBean) obj;
		onComplete(true);
	}

	@Override
	protected void onResponseFailed(int errCode, String errMessage) {
		// The error code and message are dropped; the listener only learns false.
		onComplete(false);
	}

}
