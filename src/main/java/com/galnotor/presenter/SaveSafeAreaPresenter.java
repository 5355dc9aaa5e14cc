/*
 * Sends a safe-area definition to the model and turns the model's completion into view callbacks.
 * saveArea shows a loading dialog and passes all six strings unchanged to SaveSafeAreaModel. That
 * model reports back through onCompleted on this presenter.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.impl.SaveSafeAreaModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.ISaveSafeAreaView;
import com.dorratec.view.ALiteLoadingDialog;

public class SaveSafeAreaPresenter implements IModelComplete {
	private static final String TAG = "SaveSafeAreaPresenter";

	private SaveSafeAreaModel mModel;
	private ISaveSafeAreaView mView;
	private Context mContext;
	
	public SaveSafeAreaPresenter(Context context, ISaveSafeAreaView view) {
		mContext = context;
		mView = view;
		mModel = new SaveSafeAreaModel(this);
	}
	
	public void saveArea(String areaname,String radius,String lng,String lat,String terminalid,String fenceid) {
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doSaveArea(areaname,radius,lng,lat,terminalid,fenceid);
	}	
	
	/**
	 * The dialog is hidden first in every case. A failed call ends with a toast and no view
	 * callback. A finished call needs a non-null response with status 200 for saveAreaSuccess;
	 * otherwise saveAreaFailed is called.
	 */
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if(!isSuccessful) {
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
		} else {
			ResponseBaseBean response = mModel.getResponse();
			if(response != null && 200 == response.getStatue()) {
				mView.saveAreaSuccess();
			} else {
				mView.saveAreaFailed();
			}
		}
	}
}
