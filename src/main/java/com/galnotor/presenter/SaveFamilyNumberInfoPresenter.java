/*
 * Saves one family-number record and reports the result to a view. save raises a loading dialog
 * and hands the bean and update flag to a SaveFamilyNumberInfoModel, which holds this presenter as
 * its completion listener. onCompleted then closes that dialog and routes the outcome.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.FamilyNumberBean;
import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.impl.SaveFamilyNumberInfoModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.ISaveFamilyNumberInfoView;
import com.dorratec.view.ALiteLoadingDialog;

public class SaveFamilyNumberInfoPresenter implements IModelComplete {

	private SaveFamilyNumberInfoModel mModel;
	private ISaveFamilyNumberInfoView mView;
	private Context mContext;
	
	public SaveFamilyNumberInfoPresenter(Context context, ISaveFamilyNumberInfoView saveFamilyNumberInfoView) {
		mContext = context;
		mView = saveFamilyNumberInfoView;
		mModel = new SaveFamilyNumberInfoModel(this);
	}
	
	public void save(FamilyNumberBean familyNumber, boolean isUpdate) {
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doSave(familyNumber, isUpdate);
	}	


	/**
	 * A failed call only shows a toast and never reaches the view. A completed call counts as
	 * saved only when the model holds a response with status 200. A null response or any other
	 * status goes to the failed callback.
	 */
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if(!isSuccessful) {
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
		} else {	
			ResponseBaseBean response = mModel.getResponse();
			if(response != null && 200 == response.getStatue()){
				mView.onSaveFamilyNumberInfoSuccess();
			} else {
				mView.onSaveFamilyNumberInfoFailed();
			}
		}
	}

	


}
