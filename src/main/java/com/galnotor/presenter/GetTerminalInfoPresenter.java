/*
 * Fetches details of one terminal: getTerminalInfo shows a loading dialog and starts
 * GetTerminalInfoModel, and onCompleted takes the first entry of the reply list, publishes it in
 * MyGlobal.sTerminal and hands it to the view.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.TerminalInfoBean;
import com.galnotor.beans.response.GetTerminalInfoBean;
import com.galnotor.common.MyGlobal;
import com.galnotor.model.impl.GetTerminalInfoModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IGetTerminalInfoView;
import com.dorratec.view.ALiteLoadingDialog;

import java.util.ArrayList;

/**
 * 获取打卡机信息
 *
 */
public class GetTerminalInfoPresenter implements IModelComplete {

	private static final String TAG = "GetTerminalInfoPresenter";

	private Context mContext;
	private IGetTerminalInfoView mView;
	private GetTerminalInfoModel mModel;

	public GetTerminalInfoPresenter(Context context, IGetTerminalInfoView view) {
		mContext = context;
		mView = view;
		mModel = new GetTerminalInfoModel(this);
	}

	/**
	 * 获取打卡机信息
	 * 
	 * @param terminalId
	 *            打卡机id
	 */
	public void getTerminalInfo(String terminalId) {
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doGetTerminalInfo(terminalId, "YOUR_ACCESS_CODE");
	}

	@Override
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if (!isSuccessful) {
			// A failed request shows a toast only; the view hears nothing and MyGlobal.sTerminal
			// keeps its prior value.
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
		} else {
			GetTerminalInfoBean response = mModel.getTerminal();
			TerminalInfoBean bean = null;
			if (response != null) {
				ArrayList<TerminalInfoBean> list = response.getDs();
				if (list != null && list.size() > 0) {
					// Only the first entry counts; a missing reply, a null list or an empty list
					// all leave bean null and lead to onGetTerminalInfoFailed.
					bean = list.get(0);
				}
			}
			if (bean != null) {
				// Stored globally before the view is told, so code run from
				// onGetTerminalInfoSuccess sees the new terminal.
				MyGlobal.sTerminal = bean;
				mView.onGetTerminalInfoSuccess(bean);
			} else {
				mView.onGetTerminalInfoFailed();
			}
		}
	}

}
