/*
 * Loads alarms for a terminal and keeps them in one list that grows across calls: a refresh call
 * empties it first, any other call appends the new page, and the same list object is handed to the
 * view each time.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.AlarmBean;
import com.galnotor.beans.response.GetAlarmsBean;
import com.galnotor.model.impl.GetAlarmModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IGetAlarmsView;
import com.dorratec.view.ALiteLoadingDialog;

import java.util.ArrayList;

/**
 * 获取报警
 *
 */
public class GetAlarmPresenter implements IModelComplete {

	private Context mContext;
	private IGetAlarmsView mView;
	private GetAlarmModel mModel;
	/**
	 * Created on the first completed request that returns a reply, and reused afterwards.
	 */
	private ArrayList<AlarmBean> mAlarms;
	private boolean mIsRefresh = true;

	public GetAlarmPresenter(Context context, IGetAlarmsView view) {
		mContext = context;
		mView = view;
		mModel = new GetAlarmModel(this);
	}

	/**
	 * 获取报警
	 * 
	 * @param isRefresh
	 *            是否刷新
	 * @param terminalId
	 *            打卡机id
	 */
	public void getAlarms(boolean isRefresh, String terminalId) {
		mIsRefresh = isRefresh;
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doGetAlarms(terminalId, "YOUR_ACCESS_CODE");
	}

	@Override
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if (!isSuccessful) {
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
			mView.getAlarmsFailed();
		} else {
			GetAlarmsBean response = mModel.getAlarms();
			if (response != null) {
				if (mAlarms == null) {
					mAlarms = new ArrayList<>();
				}
				// Example: a refresh returning 3 alarms leaves 3; a following non-refresh
				// returning 2 leaves 5; a refresh returning none leaves an empty list that is
				// still sent to updateList.
				if (mIsRefresh) {
					mAlarms.clear();
				}
				ArrayList<AlarmBean> list = response.getDs();
				if (list != null && list.size() > 0) {
					mAlarms.addAll(list);
				}
				mView.updateList(mAlarms);
			} else {
				mView.getAlarmsFailed();
			}
		}
	}
}
