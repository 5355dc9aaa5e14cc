/*
 * Runs the three-tab main screen, where each tab index from 0 to 2 pairs a tab frame, a label and
 * a tagged fragment in ly_main_center. setSelectTab resets every label to its normal icon and gray
 * text and hides any fragments already held. It then highlights the chosen label and either adds
 * its fragment on first use or shows the existing one, all in one transaction. initTabIcons must
 * run before the first setSelectTab, because the labels use its bounded drawables. initData starts
 * push work only when a terminal id is stored, and the back key goes to MyGlobal.tryExit.
 */
package com.galnotor.view.activities;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnotor.R;
import com.galnotor.common.MyGlobal;
import com.galnotor.util.Util;
import com.galnotor.view.fragments.ManagerFragment;
import com.galnotor.view.fragments.MapLocationGDFragment;
import com.galnotor.view.fragments.MessageFragment;
import com.baidu.android.pushservice.PushManager;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	private FrameLayout mFyTab0;
	private FrameLayout mFyTab1;
	private FrameLayout mFyTab2;
	private TextView mTvTab0;
	private TextView mTvTab1;
	private TextView mTvTab2;
	//实时跟踪
	private Fragment mFragmentTab0; 
	//消息
	private Fragment mFragmentTab1; 
	//管理
	private Fragment mFragmentTab2;
	
	/**
	 * -1 means nothing is selected yet, so the first setSelectTab(0) always runs; tapping the
	 * already current tab later does nothing.
	 */
	private int mCurrentSelect = -1;
	/**
	 * Fixed tags let findFragmentByTag recover a fragment the manager already holds, so a tab's
	 * fragment is added once and then only shown.
	 */
	private final String TAG_FRAGMENT0 = "fragment0";
	private final String TAG_FRAGMENT1 = "fragment1";
	private final String TAG_FRAGMENT2 = "fragment2";
	/**
	 * Slot i belongs to tab i: "normal" holds the unselected icons and "hot" holds the selected
	 * ones.
	 */
	private Drawable[] mDrawableNormal = new Drawable[3];
	private Drawable[] mDrawableHot = new Drawable[3];

	@Override
	protected int layoutId() {
		return R.layout.activity_main;
	}

	@Override
	protected void initView() {
		mFyTab0 = (FrameLayout) findViewById(R.id.fy_main_tab0);
		mFyTab1 = (FrameLayout) findViewById(R.id.fy_main_tab1);
		mFyTab2 = (FrameLayout) findViewById(R.id.fy_main_tab2);
		mTvTab0 = (TextView) findViewById(R.id.tv_main_tab0);
		mTvTab1 = (TextView) findViewById(R.id.tv_main_tab1);
		mTvTab2 = (TextView) findViewById(R.id.tv_main_tab2);
		mFyTab0.setOnClickListener(this);
		mFyTab1.setOnClickListener(this);
		mFyTab2.setOnClickListener(this);
		// Icons are loaded first because setSelectTab places them on the labels.
		initTabIcons();
		setSelectTab(0);
	}

	@Override
	protected void initData() {
		if (!Util.isStringEmpty(MyGlobal.getTerminalId(MainActivity.this))) {
			PushManager.startWork(getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");//API Key
		}
	}

	@Override
	protected void destroy() {
	}

	@Override
	protected void pause() {
	}

	@Override
	protected void resume() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fy_main_tab0:
			setSelectTab(0);
			break;
		case R.id.fy_main_tab1:
			setSelectTab(1);
			break;
		case R.id.fy_main_tab2:
			setSelectTab(2);
			break;
		}
	}
	
	private void setSelectTab(int index) {
		if (mCurrentSelect != index) {
			mCurrentSelect = index;
			FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction tc = fm.beginTransaction();
			// Hides whatever fragments the fields hold from earlier selections, so after commit
			// only the chosen tab's fragment is visible.
			resetTabs(tc);
			if (index == 0) {
            	mTvTab0.setCompoundDrawables(null, mDrawableHot[0], null, null);
            	mTvTab0.setTextColor(getResources().getColor(R.color.text_green));
            	// Example: the first tap on tab 0 finds no "fragment0", creates and adds it; a
            	// later tap finds it and shows it, so its state survives tab switches.
            	mFragmentTab0 = fm.findFragmentByTag(TAG_FRAGMENT0);
                if (mFragmentTab0 == null) {
                    // A new tab-0 fragment is created only when MyGlobal.isInChina() returns true.
                    if (MyGlobal.isInChina()) {
                    	mFragmentTab0 = new MapLocationGDFragment();
                    }
                    tc.add(R.id.ly_main_center, mFragmentTab0, TAG_FRAGMENT0);
                } else {
                    tc.show(mFragmentTab0);
                }
            } else if (index == 1) {
            	mTvTab1.setCompoundDrawables(null, mDrawableHot[1], null, null);
            	mTvTab1.setTextColor(getResources().getColor(R.color.text_green));
            	// Same pattern as tab 0 with tag "fragment1", creating a MessageFragment on first
            	// use.
            	mFragmentTab1 = fm.findFragmentByTag(TAG_FRAGMENT1);
            	if (mFragmentTab1 == null) {
            		mFragmentTab1 = new MessageFragment();
                    tc.add(R.id.ly_main_center, mFragmentTab1, TAG_FRAGMENT1);
                } else {
                    tc.show(mFragmentTab1);
                }
            } else if (index == 2) {
            	mTvTab2.setCompoundDrawables(null, mDrawableHot[2], null, null);
            	mTvTab2.setTextColor(getResources().getColor(R.color.text_green));
            	// Same pattern with tag "fragment2", creating a ManagerFragment on first use.
            	mFragmentTab2 = fm.findFragmentByTag(TAG_FRAGMENT2);
            	if (mFragmentTab2 == null) {
            		mFragmentTab2 = new ManagerFragment();
                    tc.add(R.id.ly_main_center, mFragmentTab2, TAG_FRAGMENT2);
                } else {
                    tc.show(mFragmentTab2);
                }
            }
            // A single commit applies the hides together with the add or show of the selected
            // fragment.
            tc.commit();
		}
	}
	
	private void initTabIcons() {
		mDrawableNormal[0] = getResources().getDrawable(R.mipmap.ic_home_nor);
		// setBounds is required because setCompoundDrawables draws with the drawable's existing
		// bounds; here they are set to the icon's minimum size.
		mDrawableNormal[0].setBounds(0, 0, mDrawableNormal[0].getMinimumWidth(), mDrawableNormal[0].getMinimumHeight());
		mDrawableNormal[1] = getResources().getDrawable(R.mipmap.ic_message_nor);
		mDrawableNormal[1].setBounds(0, 0, mDrawableNormal[1].getMinimumWidth(), mDrawableNormal[1].getMinimumHeight());
		mDrawableNormal[2] = getResources().getDrawable(R.mipmap.ic_manage_nor);
		mDrawableNormal[2].setBounds(0, 0, mDrawableNormal[2].getMinimumWidth(), mDrawableNormal[2].getMinimumHeight());
		mDrawableHot[0] = getResources().getDrawable(R.mipmap.ic_home_hot);
		mDrawableHot[0].setBounds(0, 0, mDrawableHot[0].getMinimumWidth(), mDrawableHot[0].getMinimumHeight());
		mDrawableHot[1] = getResources().getDrawable(R.mipmap.ic_message_hot);
		mDrawableHot[1].setBounds(0, 0, mDrawableHot[1].getMinimumWidth(), mDrawableHot[1].getMinimumHeight());
		mDrawableHot[2] = getResources().getDrawable(R.mipmap.ic_manage_hot);
		mDrawableHot[2].setBounds(0, 0, mDrawableHot[2].getMinimumWidth(), mDrawableHot[2].getMinimumHeight());
	}
	
	private void resetTabs(FragmentTransaction tc) {
		resetTabTextView();
		// With a null transaction only the labels are reset and no fragment is hidden.
		if (tc != null) {
			if (mFragmentTab0 != null) {
	            tc.hide(mFragmentTab0);
	        }
	        if (mFragmentTab1 != null) {
	            tc.hide(mFragmentTab1);
	        }
	        if (mFragmentTab2 != null) {
	            tc.hide(mFragmentTab2);
	        }
		}
	}
	
	/**
	 * Sets all three labels to the unselected look; setSelectTab then re-highlights only the
	 * chosen one.
	 */
	private void resetTabTextView() {
		mTvTab0.setCompoundDrawables(null, mDrawableNormal[0], null, null);
		mTvTab1.setCompoundDrawables(null, mDrawableNormal[1], null, null);
		mTvTab2.setCompoundDrawables(null, mDrawableNormal[2], null, null);
		mTvTab0.setTextColor(getResources().getColor(R.color.text_gray));
		mTvTab1.setTextColor(getResources().getColor(R.color.text_gray));
		mTvTab2.setTextColor(getResources().getColor(R.color.text_gray));
	}
	
	@Override
	protected boolean keyBack() {
		// Leaving is delegated to MyGlobal.tryExit, and true is returned without calling the base
		// keyBack.
		MyGlobal.tryExit(MainActivity.this);
		return true;
	}

}
