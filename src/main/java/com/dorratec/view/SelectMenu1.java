/*
 * Shows a list of strings in a centred popup over a dimmed activity window and passes the tapped
 * string to an OnMenuItemSelect callback. The popup, list and adapter are built on the first
 * showPopupWindow call and reused on later calls. The adapter reads the same list object the
 * caller passed in, so changes to that list appear when rows are next drawn. The window is dimmed
 * to 0.4 alpha while the popup is shown, and the dismiss listener sets it back to 1.
 */
package com.dorratec.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvinia.dorratec.R;

import java.util.ArrayList;

/**
 * 自定义弹出框封装
 */
public class SelectMenu1 {
	/**
	 * Held by reference, not copied. A null list gives an empty popup because the adapter then
	 * reports zero rows.
	 */
	private ArrayList<String> mList = null;// 数据Array
	/**
	 * Shared by every getView call and overwritten on each one, so it only points at the row being
	 * bound at that moment.
	 */
	private ViewHolder mHolder;// 布局文件元素
	private LayoutInflater minflater;
	private Activity activity = null;
	private PopupWindow mPopupWindow = null;
	private OnMenuItemSelect mSelector;// 接口回调

	/***
	 * 初始化 Select菜单
	 * @param activity 上下文
	 * @param datas 数据Array
	 * @param selector  接口回调
	 */
	public SelectMenu1(Activity activity, ArrayList<String> datas,OnMenuItemSelect selector) {
		this.activity = activity;
		this.mList = datas;
		minflater = LayoutInflater.from(activity);
		mSelector = selector;
	}

	/** 显示popupWindow */
	public void showPopupWindow(View parent) {
		// Built only once. Later calls skip this block and show the same window, adapter and click
		// listener again.
		if (mPopupWindow == null) {
			LinearLayout mLLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_select_menu1, null);
			ListView mOpt = (ListView) mLLayout.findViewById(R.id.lv_opt);
			final MyAdapter adapter = new MyAdapter();
			mOpt.setAdapter(adapter);
			mOpt.setItemsCanFocus(true);
			// 点击进行监听回传数据
			mOpt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
					// The callback gets the row's string before dismiss runs, and dismiss in turn
					// fires the listener that restores brightness.
					String type = (String) adapter.getItem(position);
					adapter.notifyDataSetChanged();
					mSelector.onSelect(type);
					mPopupWindow.dismiss();
				}
			});

			int width = ViewGroup.LayoutParams.WRAP_CONTENT;
			int height = ViewGroup.LayoutParams.WRAP_CONTENT;
			mPopupWindow = new PopupWindow(mLLayout, width, height, true);
		}
		// 设置默认动画
		mPopupWindow.setAnimationStyle(R.style.PopupWindow_Animation_Dialog);
		// 设置背景
		ColorDrawable cd = new ColorDrawable(activity.getResources().getColor(R.color.popupwindow_bg_color));
		mPopupWindow.setBackgroundDrawable(cd);

		// 显示期间调暗窗口
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// Alpha 0.4 dims the whole activity window, not just the area behind the popup.
		lp.alpha = 0.4f;
		activity.getWindow().setAttributes(lp);
		// 设置点击窗口外边窗口消失
		mPopupWindow.setOutsideTouchable(true);
		// 设置此参数获得焦点
		mPopupWindow.setFocusable(true);
		mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		mPopupWindow.update();
		// 关闭时恢复窗口亮度
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Undoes the 0.4 dimming. A new listener is set on each show and replaces the old
				// one, so only the latest one runs.
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.alpha = 1f;
				activity.getWindow().setAttributes(lp);
			}
		});
	}


	class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Reports zero rows when no list was given, so the ListView shows nothing.
			return mList != null ? mList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mList != null ? mList.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row reuses its tagged holder. Only new rows are inflated and searched for
			// the text view.
			if (convertView == null) {
				mHolder = new ViewHolder();
				convertView = minflater.inflate(R.layout.item_select_menu, null);
				mHolder.mTvItem = (TextView) convertView.findViewById(R.id.tv_select_menu_item);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) convertView.getTag();
			}
			// Reads mList directly. This works because getCount returns a positive count only when
			// the list is non-null.
			String item = mList.get(position);
			mHolder.mTvItem.setText(item);
			return convertView;
		}
	}

	class ViewHolder {
		public TextView mTvItem;
	}
}
