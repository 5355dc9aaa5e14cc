/*
 * Drives the management tab. initViews inflates fg_manager, builds a TopBarView and sends taps on
 * eight entries through onClick to activity launches. When the fragment is first set up and each
 * time it is shown again, fragmentShow asks a GetTerminalInfoPresenter, created on first use, for
 * the current terminal's info. The presenter answers through onGetTerminalInfoSuccess, which fills
 * in the nickname and avatar, or through onGetTerminalInfoFailed, which shows a toast. The
 * user-info page is started for a result with request code 2000; a RESULT_OK reply with
 * need_update set to true triggers the same refresh.
 */
package com.galnotor.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnotor.R;
import com.galnotor.beans.TerminalInfoBean;
import com.galnotor.common.MyGlobal;
import com.galnotor.presenter.GetTerminalInfoPresenter;
import com.galnotor.util.Util;
import com.galnotor.view.activities.BindDeviceActivity;
import com.galnotor.view.activities.EquipmentInfoActivity;
import com.galnotor.view.activities.EquipmentSettingActivity;
import com.galnotor.view.activities.FamilyNumberActivity;
import com.galnotor.view.activities.HistoryTrackGDActivity;
import com.galnotor.view.activities.SafeAreaListActivity;
import com.galnotor.view.activities.SystemSettingActivity;
import com.galnotor.view.activities.UserInfoActivity;
import com.galnotor.view.interfaces.IGetTerminalInfoView;
import com.galnotor.view.views.TopBarView;
import com.dorratec.view.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 管理界面
 */
public class ManagerFragment extends BaseFragment implements IGetTerminalInfoView, View.OnClickListener {

	private static final String TAG = "ManagerFragment";

	/**
	 * Header views set in initViews and filled by the success callback.
	 */
	private TextView mTvUserName;
	private CircleImageView mIvAvatar;

	private DisplayImageOptions mDisplayOptions;

	private GetTerminalInfoPresenter mGetTerminalPresenter;

	@Override
	protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing container with false takes layout params from the container but leaves attaching
		// the view to the fragment framework.
		View view = inflater.inflate(R.layout.fg_manager, container, false);

		mTopBarView = new TopBarView(this, view.findViewById(R.id.view_topbar), getResources().getString(
				R.string.manage), false, false);

		TextView tvArea = (TextView) view.findViewById(R.id.tv_area);
		TextView tvHistory = (TextView) view.findViewById(R.id.tv_history);
		TextView tvFamily = (TextView) view.findViewById(R.id.tv_family_number);
		LinearLayout lyUserInfo = (LinearLayout) view.findViewById(R.id.ly_user_info);
		RelativeLayout ryEquipment = (RelativeLayout) view.findViewById(R.id.ry_equipment_info);
		TextView tvEquipmentSetting = (TextView) view.findViewById(R.id.tv_equipment_setting);
		TextView tvEquipmentAdd = (TextView) view.findViewById(R.id.tv_equipment_add);
		TextView tvSystemSetting = (TextView) view.findViewById(R.id.tv_system_setting);

		mTvUserName = (TextView) view.findViewById(R.id.tv_user_name);
		mIvAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar);

		tvArea.setOnClickListener(this);
		tvHistory.setOnClickListener(this);
		tvFamily.setOnClickListener(this);
		lyUserInfo.setOnClickListener(this);
		ryEquipment.setOnClickListener(this);
		tvEquipmentSetting.setOnClickListener(this);
		tvEquipmentAdd.setOnClickListener(this);
		tvSystemSetting.setOnClickListener(this);

		// Used by the success callback; initViews runs before initData, so the options already
		// exist when the first fetch returns.
		mDisplayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(
				true).build();

		return view;
	}

	@Override
	protected void initData() {
		// The first display goes through fragmentShow, so it fetches the terminal info the same
		// way a later re-show does.
		fragmentShow();
	}

	private void getTerminalInfo() {
		// The presenter is created once, bound to the activity at that moment, and reused for
		// later fetches.
		if (mGetTerminalPresenter == null) {
			mGetTerminalPresenter = new GetTerminalInfoPresenter(getActivity(), this);
		}
		// The terminal ID is read from MyGlobal on each fetch, so a changed device is picked up on
		// the next show.
		mGetTerminalPresenter.getTerminalInfo(MyGlobal.getTerminalId(getActivity()));

	}

	@Override
	protected void fragmentHide() {

	}

	@Override
	protected void fragmentShow() {
		getTerminalInfo();

	}

	@Override
	protected void resume() {

	}

	@Override
	protected void stop() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ly_user_info:
			// Started for a result with request code 2000, which activityResult checks to decide
			// whether to refresh; the current activity is kept.
			jumpToPage(UserInfoActivity.class, null, true, 2000, false);
			break;
		case R.id.tv_area:
			jumpToPage(SafeAreaListActivity.class);
			break;
		case R.id.tv_history:
			// History opens only when MyGlobal.isInChina() is true; otherwise the tap does
			// nothing.
			if (MyGlobal.isInChina()) {
				jumpToPage(HistoryTrackGDActivity.class);
			}
			break;
		case R.id.tv_family_number:
			jumpToPage(FamilyNumberActivity.class);
			break;
		case R.id.ry_equipment_info:
			jumpToPage(EquipmentInfoActivity.class);
			break;
		case R.id.tv_equipment_setting:
			jumpToPage(EquipmentSettingActivity.class);
			break;
		case R.id.tv_equipment_add:
			Bundle bundle = new Bundle();
			// Tells the bind page to show a back control; the host activity is not finished, so
			// the user can return here.
			bundle.putBoolean("show_back", true);
			jumpToPage(BindDeviceActivity.class, bundle, false);
			break;
		case R.id.tv_system_setting:
			jumpToPage(SystemSettingActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void onGetTerminalInfoSuccess(TerminalInfoBean terminalInfo) {
		// The nickname comes from MyGlobal.sTerminal, not from the bean passed in; when that is
		// null, the name view keeps its previous text.
		if (MyGlobal.sTerminal != null) {
			mTvUserName.setText(MyGlobal.sTerminal.getNickName());
		}

		// An empty image URL leaves the current avatar as it is rather than clearing it.
		String url = terminalInfo.getUserImage();
		if (!Util.isStringEmpty(url)) {
			ImageLoader.getInstance().displayImage(url, mIvAvatar, mDisplayOptions);
		}
	}

	@Override
	public void onGetTerminalInfoFailed() {
		// A failure only shows a toast; the header keeps whatever it showed before.
		Util.showToast(getActivity(), getResources().getString(R.string.get_terminal_info_failed));
	}

	@Override
	protected void activityResult(int requestCode, int resultCode, Intent data) {
		super.activityResult(requestCode, resultCode, data);
		// A refresh needs all four conditions: RESULT_OK, request code 2000, a non-null Intent,
		// and need_update true. A missing extra defaults to false, so no refresh happens.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 2000) {
				if (data != null) {
					boolean needUpdate = data.getBooleanExtra("need_update", false);
					if (needUpdate) {
						getTerminalInfo();
					}
				}

			}
		}
	}

}
