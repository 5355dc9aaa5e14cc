/*
 * Asks SetGuarianModel to set a guardian by phone id, showing a loading dialog while it runs. In
 * onCompleted it maps the model's result to the view's success or failed callback.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.impl.SetGuarianModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.ISetGuadianView;
import com.dorratec.view.ALiteLoadingDialog;

public class SetGuardianPresenter implements IModelComplete {

	private SetGuarianModel mModel;
	private ISetGuadianView mView;
	private Context mContext;
	
	public SetGuardianPresenter(Context context,ISetGuadianView view) {
		mContext = context;
		mView = view;
		mModel = new SetGuarianModel(this);
	}
	
	
	
	public void set(String phoneId) {
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doSet(phoneId);
	}
	
	
	/**
	 * Only a non-null response with status 200 means success. A failed call gets a toast instead
	 * of any view callback.
	 */
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if(!isSuccessful) {
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
		} else {
			ResponseBaseBean response = mModel.getResponse();
			if(response != null && 200 == response.getStatue()) {
				mView.onSetGuadianSuccess();
			} else {
				mView.onSetGuadianFailed();
			}
		}
	}
	
}
