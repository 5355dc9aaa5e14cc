/*
 * Loads a terminal's family numbers into a list that persists across calls; getFamilyNumberList
 * sets the refresh flag and starts the model, and onCompleted clears or appends and reports to the
 * view.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.FamilyNumberBean;
import com.galnotor.beans.response.GetFamilyNumberBean;
import com.galnotor.model.impl.GetFamilyNumberModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IGetFamilyNumberView;
import com.dorratec.view.ALiteLoadingDialog;

import java.util.ArrayList;

/**
 * 获取亲情号码列表
 *
 */
public class GetFamilyNumberPresenter implements IModelComplete {

	private Context mContext;
	private IGetFamilyNumberView mView;
	private GetFamilyNumberModel mModel;
	private ArrayList<FamilyNumberBean> mList = new ArrayList<>();
	private boolean mIsRefresh = false;

	public GetFamilyNumberPresenter(Context context, IGetFamilyNumberView view) {
		mContext = context;
		mView = view;
		mModel = new GetFamilyNumberModel(this);
	}

	/**
	 * 获取亲情号码列表
	 * 
	 * @param isRefresh
	 *            是否刷新
	 * @param terminalId
	 *            打卡机id
	 */
	public void getFamilyNumberList(boolean isRefresh, String terminalId) {
		mIsRefresh = isRefresh;
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doGetFamilyNumber(terminalId, "YOUR_ACCESS_CODE");
	}

	@Override
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		if (!isSuccessful) {
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
			// Unlike a bad reply, a failed request calls onGetFamilyNumberFailed after the toast.
			mView.onGetFamilyNumberFailed();
		} else {
			if (mIsRefresh) {
				mList.clear();
			}
			GetFamilyNumberBean responseBean = mModel.getResponse();
			if (responseBean != null) {
				// A non-200 status shows the server's message but adds nothing.
				if (200 == responseBean.getStatue()) {
					ArrayList<FamilyNumberBean> list = responseBean.getDs();
					if (list != null && list.size() > 0) {
						mList.addAll(list);
					}
				} else {
					Util.showToast(mContext, responseBean.getMsg());
				}
			}
			// Reached for every completed request, even with no reply or a non-200 status, so the
			// view then gets the list unchanged or just cleared. Example: a refresh with status
			// 500 clears the list, shows the message and passes an empty list.
			mView.onGetFamilyNumberSuccess(mList);
		}
	}

}
