/*
 * Requests a terminal's location: getTerminalLocation shows a loading dialog and starts
 * GetTerminalLocationModel, and onCompleted hides it and passes the parsed GetTerminalLocationBean
 * to the view, or reports failure.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.GetTerminalLocationBean;
import com.galnotor.model.impl.GetTerminalLocationModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IGetTerminalLocationView;
import com.dorratec.view.ALiteLoadingDialog;

/**
 * 获取打卡机的位置信息
 *
 */
public class GetTerminalLocationPresenter implements IModelComplete {

	private static final String TAG = "GetTerminalLocationPresenter";

	private Context mContext;
	private IGetTerminalLocationView mView;
	private GetTerminalLocationModel mModel;

	public GetTerminalLocationPresenter(Context context, IGetTerminalLocationView view) {
		mContext = context;
		mView = view;
		mModel = new GetTerminalLocationModel(this);
	}

	/**
	 * 获取打卡机的位置信息
	 * 
	 * @param terminalId
	 */
	public void getTerminalLocation(String terminalId) {
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doGetTerminalLocation(terminalId, "YOUR_ACCESS_CODE");
	}

	@Override
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if (!isSuccessful) {
			// A failed request ends with a toast and no view callback; onLocationFailed is used
			// only when the request completes without a parsed bean.
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
		} else {
			GetTerminalLocationBean bean = mModel.getTerminalLocation();
			// The bean is passed on without checking any status field.
			if (bean != null) {
				mView.onLocationSuccess(bean);
			} else {
				mView.onLocationFailed();
			}
		}
	}
}
