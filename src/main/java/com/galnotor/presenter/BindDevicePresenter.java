/*
 * Binds the app to a terminal found by IMEI. getTerminal shows a loading dialog and asks
 * BindDeviceModel for the terminal. onCompleted takes the first terminal in the reply, stores its
 * id globally and in preferences, then tells the view. A failed request only shows a toast, while
 * an empty or missing list reports onBindFailed.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.TerminalBean;
import com.galnotor.beans.response.GetTerminalBean;
import com.galnotor.common.MyGlobal;
import com.galnotor.common.consts.ShareConsts;
import com.galnotor.model.impl.BindDeviceModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.PreferencesUtil;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IBindDeviceView;
import com.dorratec.view.ALiteLoadingDialog;

import java.util.ArrayList;

/**
 * 绑定打卡机
 *
 */
public class BindDevicePresenter implements IModelComplete {

	private static final String TAG = "BindDevicePresenter";

	private Context mContext;
	private IBindDeviceView mView;
	private BindDeviceModel mModel;

	public BindDevicePresenter(Context context, IBindDeviceView view) {
		mContext = context;
		mView = view;
		mModel = new BindDeviceModel(this);
	}

	/**
	 * 绑定打卡机
	 * 
	 * @param imei
	 */
	public void getTerminal(String imei) {
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doGetTerminal(imei, "YOUR_ACCESS_CODE");
	}

	@Override
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if (!isSuccessful) {
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
		} else {
			GetTerminalBean response = mModel.getTerminal();
			TerminalBean bean = null;
			if (response != null) {
				ArrayList<TerminalBean> list = response.getDs();
				if (list != null && list.size() > 0) {
					// Only the first entry is used; any further terminals in the list are ignored.
					bean = list.get(0);
				}
			}
			if (bean != null) {
				String terminalId = bean.getTerminalID();
				// The id is saved in memory and in preferences before onBindSuccess, so the view
				// can already read it.
				MyGlobal.setTerminalId(terminalId);
				PreferencesUtil.saveString(mContext, ShareConsts.TERMINAL_ID, terminalId);
				mView.onBindSuccess();
			} else {
				mView.onBindFailed();
			}
		}
	}

}
