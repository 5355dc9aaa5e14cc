/*
 * Fetches a terminal's track between a start and an end date through GetTrackModel and routes the
 * reply: a loading dialog covers the request, and onCompleted chooses between a toast,
 * onGetTrackSuccess and onGetTrackFailed.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.TrackBean;
import com.galnotor.beans.response.GetTrackBean;
import com.galnotor.model.impl.GetTrackModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IGetTrackView;
import com.dorratec.view.ALiteLoadingDialog;

import java.util.ArrayList;

/**
 * 获取轨迹
 *
 */
public class GetTrackPresenter implements IModelComplete {

	private Context mContext;
	private IGetTrackView mView;
	private GetTrackModel mModel;

	public GetTrackPresenter(Context context, IGetTrackView view) {
		mContext = context;
		mView = view;
		mModel = new GetTrackModel(this);
	}

	/**
	 * 获取轨迹
	 * 
	 * @param terminalId
	 *            打卡机ID
	 * @param startDate
	 *            开始时间
	 * @param endDate
	 *            结束时间
	 */
	public void getTrack(String terminalId, String startDate, String endDate) {
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doGetTrack(terminalId, startDate, endDate, "YOUR_ACCESS_CODE");
	}

	@Override
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if (!isSuccessful) {
			// On request failure there is a toast only, and neither view callback runs.
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
		} else {
			GetTrackBean response = mModel.getTrackBean();
			if (response != null) {
				// A statue of 500 shows the track_not_found message and calls neither view method.
				if (500 == response.getStatue()) {
					Util.showToast(mContext, mContext.getResources().getString(R.string.track_not_found));
				} else {
					// Every other status, 200 or not, counts as success, and the list may be null
					// or empty, so onGetTrackSuccess must cope with both.
					ArrayList<TrackBean> list = response.getDs();
					mView.onGetTrackSuccess(list);
				}
			} else {
				mView.onGetTrackFailed();
			}
		}
	}

}
