/*
 * Loads a terminal's safe areas into a list kept across calls: getAreas records whether this is a
 * refresh, and onCompleted empties the list for a refresh and appends the reply's areas before
 * passing the same list to updateList.
 */
package com.galnotor.presenter;

import android.content.Context;

import com.galnotor.R;
import com.galnotor.beans.SafeArea;
import com.galnotor.beans.response.GetAreaListBean;
import com.galnotor.model.impl.GetAreasModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IGetSafeAreaListView;
import com.dorratec.view.ALiteLoadingDialog;

import java.util.ArrayList;

/**
 * 获取安全区域
 *
 */
public class GetAreaListPresenter implements IModelComplete {

	private Context mContext;
	private IGetSafeAreaListView mView;
	private GetAreasModel mModel;
	private ArrayList<SafeArea> mAreas = new ArrayList<>();
	private boolean mIsRefresh = true;

	public GetAreaListPresenter(Context context, IGetSafeAreaListView view) {
		mContext = context;
		mView = view;
		mModel = new GetAreasModel(this);
	}

	/**
	 * 获取安全区
	 * 
	 * @param terminalId
	 *            打卡机ID
	 * @param isRefresh
	 *            是否刷新
	 */
	public void getAreas(String terminalId, boolean isRefresh) {
		mIsRefresh = isRefresh;
		ALiteLoadingDialog.showDialog(mContext, "", 0, false, null);
		mModel.doGetAreas(terminalId, "YOUR_ACCESS_CODE");
	}

	@Override
	public void onCompleted(boolean isSuccessful) {
		ALiteLoadingDialog.hideDialog();
		// On request failure the list is left as it is and the view is not called.
		if (!isSuccessful) {
			Util.showToast(mContext, mContext.getResources().getString(R.string.get_response_failed));
		} else {
			// The clear happens before the reply is checked, so a refresh whose reply is null
			// empties the list yet reports getAreasFailed instead of updateList.
			if (mIsRefresh) {
				mAreas.clear();
			}
			GetAreaListBean areas = mModel.getGetArea();
			if (areas != null) {
				ArrayList<SafeArea> list = areas.getDs();
				if (list != null && list.size() > 0) {
					mAreas.addAll(list);
				}
				mView.updateList(mAreas);
			} else {
				mView.getAreasFailed();
			}
		}
	}

}
