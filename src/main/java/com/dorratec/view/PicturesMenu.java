/*
 * Shows a bottom popup with camera, gallery and cancel buttons for choosing a picture. The popup
 * is built on the first show and reused after that. Every show dims the host activity's window to
 * 40% alpha, and the dismiss listener restores full opacity. Camera and gallery hand off to
 * PictureTools and then dismiss the popup; cancel only dismisses it.
 */
package com.dorratec.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.welvinia.dorratec.R;

public class PicturesMenu {
	private Activity activity = null;

	private PopupWindow mPopupWindow = null;
	
	public PicturesMenu(Activity activity){
		this.activity = activity;	
	}
	
	public void showPopupWindow(View myView) {
		// Built lazily so repeated calls reuse one popup and its listeners. The last constructor
		// argument makes it focusable, so it receives key events such as back.
		if (mPopupWindow == null) {
			LinearLayout contentView = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_picture, null);
			MyClickListerner myClick = new MyClickListerner();
			contentView.findViewById(R.id.btn_photograph).setOnClickListener(myClick);
			contentView.findViewById(R.id.btn_gallery).setOnClickListener(myClick);
			contentView.findViewById(R.id.btn_cancel).setOnClickListener(myClick);
			mPopupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		}
		
		mPopupWindow.setAnimationStyle(R.style.PopupWindow_Animation_Bottom);
		ColorDrawable cd = new ColorDrawable(activity.getResources().getColor(R.color.popupwindow_bg_color));
		// The background drawable lets outside touches dismiss the popup together with
		// setOutsideTouchable.
		mPopupWindow.setBackgroundDrawable(cd);
		
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// Dims the whole activity window. onDismiss restores it to 1, and that listener is set
		// again on each show, replacing the previous one.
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
	
	class MyClickListerner implements OnClickListener{

		@Override
		public void onClick(View v) {
			// Each branch dismisses the popup only if it exists and is showing.
			if(v.getId()==R.id.btn_photograph){
				PictureTools.openCameraIntent(activity);
				if (mPopupWindow != null) {
					if (mPopupWindow.isShowing())
						mPopupWindow.dismiss();
				}
			}
			else if(v.getId()==R.id.btn_gallery){
				PictureTools.openAlbumIntent(activity);
				if (mPopupWindow != null) {
					if (mPopupWindow.isShowing())
						mPopupWindow.dismiss();
				}
			}
			else if(v.getId()==R.id.btn_cancel){
				if (mPopupWindow != null) {
					if (mPopupWindow.isShowing())
						mPopupWindow.dismiss();
				}
			}
		}
		
	}
}
