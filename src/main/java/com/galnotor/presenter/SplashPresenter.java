/*
 * Decides where the app goes after the splash screen. didFinish checks the network, then whether a
 * terminal id was saved. It then either stops, opens device binding, or fetches that terminal's
 * info through GetTerminalInfoModel. When the model reports back, onCompleted stores the first
 * returned terminal in MyGlobal.sTerminal and opens the main screen, or else stops the launch.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.TerminalInfoBean;
import com.galnotor.beans.response.GetTerminalInfoBean;
import com.galnotor.common.MyGlobal;
import com.galnotor.common.consts.ShareConsts;
import com.galnotor.model.impl.ConnectionStatus;
import com.galnotor.model.impl.GetTerminalInfoModel;
import com.galnotor.model.interfaces.IConnectionStatus;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.PreferencesUtil;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.ISplashView;
import com.dorratec.view.ALiteLoadingDialog;

import java.util.ArrayList;

public class SplashPresenter implements IModelComplete {
	private static final String TAG = "SplashPresenter";
	
	private Context mContext;
	private ISplashView mSplashView;
	private GetTerminalInfoModel mModel;
	/**
	 * Created lazily on the first didFinish call rather than in the constructor.
	 */
	private IConnectionStatus mConnectionStatus;

	public SplashPresenter(Context context,ISplashView view) {
		mContext = context;
		mSplashView = view;
		mModel = new GetTerminalInfoModel(this);
	}
	
	public void didFinish() {
		if (null == mConnectionStatus) {
			mConnectionStatus = new ConnectionStatus();
		}
		// The network check comes first, so with no connection neither the bind check nor the
		// fetch runs.
		if(!mConnectionStatus.isNetOk(mContext)) {
			Util.showToast(mContext, mContext.getString(R.string.no_net_connection));
			mSplashView.stopLaunch();
		}else if(hasBindDevice()) {
			getTerminalInfo();
		} else {
			mSplashView.launchBindDevice();
		}
	}
	
	/**
	 * Reloads MyGlobal's terminal id from preferences on every call, using null when none was
	 * stored. An id that Util.isStringEmpty rejects means no device is bound.
	 */
	public boolean hasBindDevice() {
		MyGlobal.setTerminalId(PreferencesUtil.readString(mContext, ShareConsts.TERMINAL_ID, null));
		String terminalId = MyGlobal.getTerminalId(mContext);
		if(Util.isStringEmpty(terminalId)) {
			return false;
		}
		return true;
	}
	
	
	private void getTerminalInfo() {
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doGetTerminalInfo(MyGlobal.getTerminalId(mContext),"YOUR_INTERFACE_KEY");
	}
	
	

	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if(!isSuccessful) {
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
			mSplashView.stopLaunch();
		} else {
			GetTerminalInfoBean terminal = mModel.getTerminal();
			TerminalInfoBean terminalInfo = null;
			if(terminal != null) {
				ArrayList<TerminalInfoBean> ds = terminal.getDs();
				// Only the first entry of ds is used; a missing or empty list leaves terminalInfo
				// null.
				if(ds != null && ds.size() > 0) {
					terminalInfo = ds.get(0);
				}
			}
			// The terminal is stored globally before launchMain. With no terminal, the user sees
			// the no-connection message and the launch stops.
			if(terminalInfo != null) {
				MyGlobal.sTerminal = terminalInfo;
				mSplashView.launchMain();
			}else {
				Util.showToast(mContext, mContext.getString(R.string.no_net_connection));
				mSplashView.stopLaunch();
			}
		}
		
	}
	
}
