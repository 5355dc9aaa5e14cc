/*
 * Saves a terminal's info through SaveTerminalInfoModel and tells the view how it went. save shows
 * a loading dialog and passes the bean to the model. The model was built with this presenter as
 * its IModelComplete listener, so onCompleted can hide the dialog and choose a callback.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.TerminalInfoBean;
import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.impl.SaveTerminalInfoModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.ISaveTerminalInfoView;
import com.dorratec.view.ALiteLoadingDialog;

public class SaveTerminalInfoPresenter implements IModelComplete {

	private SaveTerminalInfoModel mModel;
	private ISaveTerminalInfoView mView;
	private Context mContext;
	
	public SaveTerminalInfoPresenter(Context context, ISaveTerminalInfoView saveTerminalInfoView) {
		mContext = context;
		mView = saveTerminalInfoView;
		mModel = new SaveTerminalInfoModel(this);
	}
	
	public void save(TerminalInfoBean info) {
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doSave(info);
	}	


	/**
	 * Status 200 on a non-null response counts as saved. A null response or any other status calls
	 * saveTerminalInfoFailed, and a failed call only shows the toast.
	 */
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if(!isSuccessful) {
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
			
		} else {	
			ResponseBaseBean response = mModel.getResponse();
			if(response != null && 200 == response.getStatue()){
				mView.saveTerminalInfoSuccess();
			} else {
				mView.saveTerminalInfoFailed();
			}
		}
	}

}
