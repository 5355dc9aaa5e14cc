/*
 * Sets the SIM number for a terminal via SetSIMModel. A loading dialog stays up from set until the
 * model calls back into onCompleted.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.impl.SetSIMModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.ISetLSIMView;
import com.dorratec.view.ALiteLoadingDialog;

public class SetSIMPresenter implements IModelComplete {

	private SetSIMModel mModel;
	private ISetLSIMView mView;
	private Context mContext;
	
	public SetSIMPresenter(Context context,ISetLSIMView view) {
		mContext = context;
		mView = view;
		mModel = new SetSIMModel(this);
	}
	
	
	
	public void set(String terminalId,String sim) {
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doSet(terminalId,sim);
	}
	
	
	/**
	 * There are three outcomes. A failed call gives only a toast, a response with status 200 gives
	 * onSetSIMSuccess, and a null response or any other status gives onSetSIMFailed.
	 */
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if(!isSuccessful) {
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
		} else {
			ResponseBaseBean response = mModel.getResponse();
			if(response != null && 200 == response.getStatue()) {
				mView.onSetSIMSuccess();
			} else {
				mView.onSetSIMFailed();
			}
		}
	}
	
}
