/*
 * Settings menu whose three rows open the about page, open the feedback page, or call
 * MyGlobal.tryExit. The top bar's left icon closes the screen.
 */
package com.galnotor.view.activities;

import android.view.View;
import android.widget.LinearLayout;

import com.galnotor.R;
import com.galnotor.common.MyGlobal;
import com.galnotor.view.views.TopBarView;

public class SystemSettingActivity extends BaseActivity implements View.OnClickListener{

	@Override
	protected int layoutId() {
		return R.layout.activity_system_setting;
	}

	@Override
	protected void initView() {
		mTopBarView = new TopBarView(this, findViewById(R.id.view_topbar), getResources().getString(R.string.sys_settings), true, false);
		
		LinearLayout lyAbout = (LinearLayout) findViewById(R.id.ly_about);
		LinearLayout lyFeedback = (LinearLayout) findViewById(R.id.ly_feed_back);
		LinearLayout lyExit = (LinearLayout) findViewById(R.id.ly_exit);
		
		// All three rows share this activity as their listener, so onClick tells them apart by
		// view id.
		lyAbout.setOnClickListener(this);
		lyFeedback.setOnClickListener(this);
		lyExit.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		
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
		int id = v.getId();
		
		switch (id) {
		case R.id.ly_about:
			jumpToPage(AboutActivity.class);
			break;
			
		case R.id.ly_feed_back:
			jumpToPage(FeedbackActivity.class);
			break;
		case R.id.ly_exit:
			// Exit is handed to MyGlobal.tryExit with this activity as context; this branch does
			// not call finish itself.
			MyGlobal.tryExit(this);
			break;
			
		case R.id.iv_top_bar_left:
			finish();
			break;

		default:
			break;
		}
		
	}

}
