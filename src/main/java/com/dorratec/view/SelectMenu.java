/*
 * Shows a bottom popup listing strings, highlights the selected one and reports a tap through
 * OnMenuItemSelect. The list, selector and initial selection come from the constructor.
 * mSelectItem is updated on each tap, so the highlight follows the latest choice when the popup is
 * shown again. As in PicturesMenu, the popup is built once, dims the activity window while open
 * and restores full opacity on dismiss.
 */
package com.dorratec.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.welvinia.dorratec.R;

import java.util.ArrayList;

public class SelectMenu {
	private Activity activity = null;

	private PopupWindow mPopupWindow = null;
	private ArrayList<String> mList;
	private LayoutInflater minflater;
	/**
	 * Reassigned on every getView call and used only for the row being bound.
	 */
	private ViewHolder mHolder;
	private OnMenuItemSelect mSelector;
	/**
	 * Compared with equals against each row's text; null highlights no row.
	 */
	private String mSelectItem = null;
	
	public SelectMenu(Activity activity,ArrayList<String> list,OnMenuItemSelect selector,String selectItem){
		this.activity = activity;	
		this.mList = list;
		minflater = LayoutInflater.from(activity);
		mSelector = selector;
		mSelectItem = selectItem;
	}
	
	public void showPopupWindow(View myView) {
		if (mPopupWindow == null) {
			LinearLayout contentView = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.layout_select_menu, null);
			ListView mOpt = (ListView)contentView.findViewById(R.id.lv_opt);
			final MyAdapter adapter = new MyAdapter();
			mOpt.setAdapter(adapter);
			mOpt.setItemsCanFocus(true);
			mOpt.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Records the choice and redraws the rows so the highlight moves, then
					// notifies the selector and closes the popup. The selector must be non-null.
					mSelectItem = (String)adapter.getItem(position);
					adapter.notifyDataSetChanged();
					mSelector.onSelect(mSelectItem);
					mPopupWindow.dismiss();
				}
			});
			contentView.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (mPopupWindow != null) {
						if (mPopupWindow.isShowing())
							mPopupWindow.dismiss();
					}
				}
			});
			// Focusable popup at full width, with height wrapping the list and cancel button.
			mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		}
		
		mPopupWindow.setAnimationStyle(R.style.PopupWindow_Animation_Bottom);
		ColorDrawable cd = new ColorDrawable(activity.getResources().getColor(R.color.popupwindow_bg_color));
		mPopupWindow.setBackgroundDrawable(cd);
		
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.4f;
		activity.getWindow().setAttributes(lp);
		
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.showAtLocation(myView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		mPopupWindow.update();
		
		mPopupWindow.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.alpha = 1f;
				activity.getWindow().setAttributes(lp);
			}
		});
		
	}
	
	class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// A null list shows an empty menu instead of failing.
			return mList != null ? mList.size() :0;
		}

		@Override
		public Object getItem(int position) {
			return mList != null ? mList.get(position) :null;
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are inflated once and then recycled. The holder stored in the tag saves
			// repeated findViewById calls on recycled rows.
			if (convertView == null) {
				mHolder = new ViewHolder();
				convertView = minflater.inflate(R.layout.item_select_menu, null);
				mHolder.mTvItem = (TextView)convertView.findViewById(R.id.tv_select_menu_item);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder)convertView.getTag();
			}
			
			// Items must be non-null because equals is called on the row text.
			String text = mList.get(position);
			mHolder.mTvItem.setText(text);
			// Both branches set the colour because a recycled row keeps whatever colour it was
			// last given.
			if(text.equals(mSelectItem)){
				mHolder.mTvItem.setTextColor(Color.rgb(0, 170, 208));
			}
			else{
				mHolder.mTvItem.setTextColor(Color.rgb(58, 58, 58));
			}
			
			return convertView;
		}

	}

	/**
	 * Holds a row's TextView; one holder is attached to each inflated row.
	 */
	class ViewHolder {
		public TextView mTvItem;
	}
}
