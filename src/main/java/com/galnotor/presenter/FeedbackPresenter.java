/*
 * Submits user feedback with a contact through FeedbackModel; feedback shows a loading dialog, and
 * onCompleted hides it and calls onFeedbackSuccess only for a reply with statue 200.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.impl.FeedbackModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IFeedbackView;
import com.dorratec.view.ALiteLoadingDialog;

/**
 * 意见反馈
 *
 */
public class FeedbackPresenter implements IModelComplete {

	private Context mContext;
	private IFeedbackView mView;
	private FeedbackModel mModel;

	public FeedbackPresenter(Context context, IFeedbackView view) {
		mContext = context;
		mView = view;
		mModel = new FeedbackModel(this);
	}

	/**
	 * 意见反馈
	 * 
	 * @param userid
	 * @param msg
	 * @param contact
	 */
	public void feedback(String userid, String msg, String contact) {
		// The dialog is closed only in onCompleted, so it stays up until the model reports back.
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doFeedback(userid, msg, contact);
	}

	@Override
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if (!isSuccessful) {
			// A failed request ends with a toast alone; the view's failure callback is kept for
			// replies that are missing or not 200.
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
		} else {
			ResponseBaseBean response = mModel.getResponse();
			if (response != null && 200 == response.getStatue()) {
				mView.onFeedbackSuccess();
			} else {
				mView.onFeedbackFailed();
			}
		}
	}

}
