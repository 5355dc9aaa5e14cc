/*
 * Uploads one image, given as a string, through UploadImageModel and hands the resulting URL to
 * the view. upload shows a loading dialog, which onCompleted hides when the model reports back.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.response.UploadImageBean;
import com.galnotor.model.impl.UploadImageModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IUploadImageView;
import com.dorratec.view.ALiteLoadingDialog;

public class UploadImagePresenter implements IModelComplete {

	private UploadImageModel mModel;
	private IUploadImageView mView;
	private Context mContext;
	
	public UploadImagePresenter(Context context,IUploadImageView view) {
		mContext = context;
		mView = view;
		mModel = new UploadImageModel(this);
	}
	
	
	
	public void upload(String strImageData) {
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doUpload(strImageData);
	}
	
	
	/**
	 * On status 200 with a non-null response, the view gets the URL from that response. A null
	 * response or another status calls onUploadImageFailed, and a failed call only shows a toast.
	 */
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if(!isSuccessful) {
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
		} else {
			UploadImageBean response = mModel.getResponse();
			if(response != null && 200 == response.getStatue()) {
				mView.onUploadImageSuccess(response.getUrl());
			} else {
				mView.onUploadImageFailed();
			}
		}
	}
	
}
