/*
 * Sends a SIM number for a terminal to the "SetSIM" call, stores the parsed ResponseBaseBean on
 * success and then tells the IModelComplete listener whether the request succeeded.
 */
package com.galnotor.model.impl;

import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.interfaces.BaseModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.http.SoapHttpClient;

import java.util.HashMap;

/**
 * 设置SIM卡号
 *
 */
public class SetSIMModel extends BaseModel {

	private ResponseBaseBean mResponse;

	public ResponseBaseBean getResponse() {
		return mResponse;
	}

	public SetSIMModel(IModelComplete complete) {
		mComplete = complete;

		mHttpClient = new SoapHttpClient(this);
	}

	public void doSet(String terminalid, String sim) {
		HashMap<String, String> params = new HashMap<>();
		params.put("terminalid", terminalid);
		params.put("sim", sim);
		params.put("ac", "YOUR_ACCESS_CODE");
		mHttpClient.post("SetSIM", ResponseBaseBean.class, params);
	}

	@Override
	protected void onResponseSuccess(Object obj) {
		// Stored before onComplete so the listener can read it from getResponse inside its
		// callback.
		mResponse = (ResponseBaseBean) obj;
		onComplete(true);
	}

	@Override
	protected void onResponseFailed(int errCode, String errMessage) {
		onComplete(false);
	}

}
