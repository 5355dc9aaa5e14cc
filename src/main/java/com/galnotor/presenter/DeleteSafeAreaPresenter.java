/*
 * Deletes a safe area by fence id through DeleteSafeAreaModel, showing a loading dialog while the
 * request runs and hiding it in onCompleted before reporting to the view.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.impl.DeleteSafeAreaModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IDeleteSafeAreaView;
import com.dorratec.view.ALiteLoadingDialog;

/**
 * 删除安全区
 *
 */
public class DeleteSafeAreaPresenter implements IModelComplete {

	private Context mContext;
	private IDeleteSafeAreaView mView;
	private DeleteSafeAreaModel mModel;

	public DeleteSafeAreaPresenter(Context context, IDeleteSafeAreaView view) {
		mContext = context;
		mView = view;
		mModel = new DeleteSafeAreaModel(this);
	}

	public void delete(String fenceid) {
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doDelete(fenceid);
	}

	@Override
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if (!isSuccessful) {
			// On request failure only a toast is shown; the view gets neither
			// onDeleteSafeAreaSuccess nor onDeleteSafeAreaFailed.
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
		} else {
			ResponseBaseBean response = mModel.getResponse();
			// A reply with statue 500, for example, goes to onDeleteSafeAreaFailed; only 200 is
			// success.
			if (response != null && 200 == response.getStatue()) {
				mView.onDeleteSafeAreaSuccess();
			} else {
				mView.onDeleteSafeAreaFailed();
			}
		}
	}
}
