/*
 * Drives the title bar inside a given root view. It finds the title, the left and right icons, the
 * right text and the two icon labels by id, then changes their text, images and visibility. The
 * full constructor attaches one click listener to the left icon, the right icon and the right
 * text, so one handler serves all three. Every method that can change an icon's visibility ends
 * with showLabels, which shows or hides each label exactly as its icon is. The right slot shows
 * either an icon or a text: setRightIcon hides the text and setRightTitle hides the icon.
 */
package com.galnotor.view.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnotor.R;
import com.galnotor.util.Util;

public class TopBarView {
	private static final String TAG = "TopBarView";
	private View mView;
	private TextView mTvTitle;
	private ImageView mIvLeft;  
	private ImageView mIvRight;
	private TextView mTvRight;
	private TextView mTvLeftLabel;
	private TextView mTvRightLabel;
	
	public TopBarView(View.OnClickListener onClickListener,View root, String title, boolean showLeftIcon, boolean showRightIcon) {
		this(root, title);
		if(onClickListener!= null && mIvLeft != null){
			mIvLeft.setOnClickListener(onClickListener);
		}
		if(onClickListener!= null && mIvRight != null){
			mIvRight.setOnClickListener(onClickListener);
		}
		if(onClickListener!= null && mTvRight != null){
			mTvRight.setOnClickListener(onClickListener);
		}
		// A false flag leaves the icon's layout-defined visibility as it is rather than hiding it.
		if(showLeftIcon){
			mIvLeft.setVisibility(View.VISIBLE);
		}
		if(showRightIcon){
			mIvRight.setVisibility(View.VISIBLE);
		}
		showLabels();
	}
	
	public TopBarView(View root, String title) {
		mView = root;
		mTvTitle = (TextView) root.findViewById(R.id.tv_top_bar_title);
		if(!Util.isStringEmpty(title)){
			mTvTitle.setText(title);
		}
		mIvLeft = (ImageView) root.findViewById(R.id.iv_top_bar_left);
		mIvRight = (ImageView) root.findViewById(R.id.iv_top_bar_right);
		mTvRight = (TextView)root.findViewById(R.id.tv_top_bar_right);
		mTvLeftLabel = (TextView) root.findViewById(R.id.tv_top_bar_left_label);
		mTvRightLabel = (TextView) root.findViewById(R.id.tv_top_bar_right_label);
	}
	
	public void showLeft(boolean isShow){
		if(mIvLeft != null)
		{
			// GONE rather than INVISIBLE, so the hidden icon frees its space in the bar.
			mIvLeft.setVisibility(isShow ? View.VISIBLE : View.GONE);
		}
		showLabels();
	}
	
	public void showRight(boolean isShow){
		if(mIvRight != null){
			mIvRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
		}
		if(mTvRight != null){
			mTvRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
		}
		showLabels();
	}
	
	public void setTitle(String title){
		if(!Util.isStringEmpty(title) && mTvTitle != null){
			mTvTitle.setText(title);
		}
	}
	
	public void setLeftIcon(int id){
		// -1 keeps the current image and only resyncs the labels.
		if(id != -1){
			if(mIvLeft.getVisibility() != View.VISIBLE){
				mIvLeft.setVisibility(View.VISIBLE);
			}
			mIvLeft.setImageResource(id);
		}
		showLabels();
	}
	
	
	public void setRightIcon(int id){
		if(id != -1){
			if(mTvRight != null){
				mTvRight.setVisibility(View.GONE);
			}
			if(mIvRight.getVisibility() != View.VISIBLE){
				mIvRight.setVisibility(View.VISIBLE);
			}
			mIvRight.setImageResource(id);
		}
		showLabels();
	}
	
	public void setRightTitle(String str){
		if(mIvRight != null){
			mIvRight.setVisibility(View.GONE);
		}
		// An empty string leaves the old text and its visibility unchanged, although the icon is
		// already hidden.
		if(mTvRight != null&&!Util.isStringEmpty(str)){
			mTvRight.setVisibility(View.VISIBLE);
			mTvRight.setText(str);
		}
		showLabels();
	}
	
	/** each image button's word shows with it */
	private void showLabels() {
		mTvLeftLabel.setVisibility(mIvLeft.getVisibility());
		mTvRightLabel.setVisibility(mIvRight.getVisibility());
	}
}
