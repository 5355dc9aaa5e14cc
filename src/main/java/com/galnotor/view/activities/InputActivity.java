/*
 * Lets the user edit one text value and hand it back to the calling screen. initView builds the
 * top bar with a save label and finds the edit field, and initData then fills the title, hint and
 * text from the "title" and "content" intent extras. onClick either closes the screen or calls
 * trySaveInput, which returns the non-empty text as a "content" extra with RESULT_OK.
 */
package com.galnotor.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galnotor.R;
import com.galnotor.util.Util;
import com.galnotor.view.views.TopBarView;

public class InputActivity extends BaseActivity implements View.OnClickListener {

	private EditText mEtInput;
	private String mTitle;
	private String mContent;
	
	@Override
	protected int layoutId() {
		return R.layout.activity_input;
	}

	@Override
	protected void initView() {
		// Must run before initData, which writes into mTopBarView and mEtInput.
		mTopBarView = new TopBarView(this, findViewById(R.id.view_topbar), "", true, false);
		mTopBarView.setRightTitle(getResources().getString(R.string.save));
		mEtInput = (EditText) findViewById(R.id.et_input);
	}

	@Override
	protected void initData() {
		if (getIntent() != null && getIntent().hasExtra("title")) {
			mTitle = getIntent().getStringExtra("title");
		}
		if (getIntent() != null && getIntent().hasExtra("content")) {
			mContent = getIntent().getStringExtra("content");
		}
		// Hint and prefilled text are applied only when a title arrived; content sent without a
		// title is stored but never shown.
		if (!Util.isStringEmpty(mTitle)) {
			mTopBarView.setTitle(mTitle);
			mEtInput.setHint(mTitle);
			mEtInput.setText(mContent);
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
		case R.id.iv_top_bar_left:
			// Finishing without setResult leaves Android's default RESULT_CANCELED for the caller.
			finish();
			break;
		case R.id.tv_top_bar_right:
			trySaveInput();
			break;
		default:
			break;
		}
	}
	
	private void trySaveInput() {
		String content = mEtInput.getText().toString();
		// Empty input keeps the screen open with a toast, so the caller never receives an empty
		// "content".
		if (Util.isStringEmpty(content)) {
			Util.showToast(this, getResources().getString(R.string.no_content));
		}
		else {
			Intent intent = new Intent();
			intent.putExtra("content", content);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

}
