/*
 * Uploads image data as a string parameter to the "ImageUpload" call and hands the parsed
 * UploadImageBean to callers through getResponse once the IModelComplete listener has been told
 * the result.
 */
package com.galnotor.model.impl;

import com.galnotor.beans.response.UploadImageBean;
import com.galnotor.model.interfaces.BaseModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.http.SoapHttpClient;

import java.util.HashMap;

/**
 * 上传图片
 *
 */
public class UploadImageModel extends BaseModel {

	private UploadImageBean mResponse;

	public UploadImageBean getResponse() {
		return mResponse;
	}

	public UploadImageModel(IModelComplete complete) {
		mComplete = complete;

		mHttpClient = new SoapHttpClient(this);
	}

	public void doUpload(String strImageData) {
		HashMap<String, String> params = new HashMap<>();
		// strImageData is sent as it is under the key "imageURL"; nothing here encodes or checks
		// it.
		params.put("imageURL", strImageData);
		params.put("ac", "YOUR_ACCESS_CODE");
		mHttpClient.post("ImageUpload", UploadImageBean.class, params);
	}

	@Override
	protected void onResponseSuccess(Object obj) {
		mResponse = (UploadImageBean) obj;
		onComplete(true);
	}

	@Override
	protected void onResponseFailed(int errCode, String errMessage) {
		onComplete(false);
	}

}
