/*
 * Sets a terminal's location mode through SetLocationModelModel. set shows a loading dialog and
 * passes the terminal id and mode string unchanged. The model calls back onCompleted on this
 * presenter, which hides the dialog and picks the view callback.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.impl.SetLocationModelModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.ISetLocationModelView;
import com.dorratec.view.ALiteLoadingDialog;

public class SetLocationModelPresenter implements IModelComplete {

	private SetLocationModelModel mModel;
	private ISetLocationModelView mView;
	private Context mContext;
	
	public SetLocationModelPresenter(Context context, ISetLocationModelView setLocationModelView) {
		mContext = context;
		mView = setLocationModelView;
		mModel = new SetLocationModelModel(this);
	}
	
	
	
	public void set(String terminalId, String sMode) {
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doSet(terminalId, sMode);
	}
	
	
	/**
	 * A failed call shows a toast and leaves the view untouched. Otherwise status 200 on a
	 * non-null response is success, and everything else, a null response included, is failure.
	 */
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if(!isSuccessful) {
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
		} else {
			ResponseBaseBean response = mModel.getResponse();
			if(response != null && 200 == response.getStatue()) {
				mView.onSetLocationModeSuccess();
			} else {
				mView.onSetLocationModeFailed();
			}
		}
	}
	
}
