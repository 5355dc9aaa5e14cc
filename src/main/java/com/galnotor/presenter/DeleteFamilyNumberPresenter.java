/*
 * Deletes a family number by id: delete shows a loading dialog and starts DeleteFamilyNumberModel,
 * and onCompleted, called back by that model, hides the dialog and maps the result to the view.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.impl.DeleteFamilyNumberModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IDeleteFamilyNumberView;
import com.dorratec.view.ALiteLoadingDialog;

/**
 * 删除亲情号码
 *
 */
public class DeleteFamilyNumberPresenter implements IModelComplete {

	private Context mContext;
	private IDeleteFamilyNumberView mView;
	private DeleteFamilyNumberModel mModel;

	public DeleteFamilyNumberPresenter(Context context, IDeleteFamilyNumberView view) {
		mContext = context;
		mView = view;
		mModel = new DeleteFamilyNumberModel(this);
	}

	/**
	 * 删除亲情号码
	 * 
	 * @param id
	 */
	public void delete(String id) {
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doDelete(id);
	}

	@Override
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if (!isSuccessful) {
			// A failed request shows only a toast; neither view callback runs.
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
		} else {
			ResponseBaseBean response = mModel.getResponse();
			// Success needs both a parsed reply and a statue of 200; any other status, or no
			// reply, counts as failure.
			if (response != null && 200 == response.getStatue()) {
				mView.onDeleteFamilyNumberSuccess();
			} else {
				mView.onDeleteFamilyNumberFailed();
			}
		}
	}

}
