/*
 * Edits the SIM number of the current terminal. initData pre-fills the field from the "sim" extra.
 * Tapping the top bar's right title validates the text and hands it to a presenter that is created
 * on first use. The presenter answers through onSetSIMSuccess, which returns RESULT_OK and closes,
 * or through onSetSIMFailed, which only shows a toast.
 */
package com.galnotor.view.activities;

import android.view.View;
import android.widget.EditText;

import com.galnotor.R;
import com.galnotor.common.MyGlobal;
import com.galnotor.presenter.SetSIMPresenter;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.ISetLSIMView;
import com.galnotor.view.views.TopBarView;

public class SetSIMActivity extends BaseActivity
	implements ISetLSIMView, View.OnClickListener{

	private SetSIMPresenter mPresenter;
	
	private EditText mEtSim;
	
	@Override
	protected int layoutId() {
		return R.layout.activity_set_sim;
	}

	@Override
	protected void initView() {
		mTopBarView = new TopBarView(this, findViewById(R.id.view_topbar), 
				getResources().getString(R.string.set_sim), true, false);
		
		mTopBarView.setRightTitle(getResources().getString(R.string.save));
		
		mEtSim = (EditText) findViewById(R.id.et_sim);
	}

	@Override
	protected void initData() {
		if(getIntent() != null && getIntent().hasExtra("sim")){
			String sim = getIntent().getStringExtra("sim");
			// An empty extra leaves the field as laid out rather than clearing it.
			if(!Util.isStringEmpty(sim)){
				mEtSim.setText(sim);
			}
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
		int id = v.getId();
		
		switch (id) {
		case R.id.iv_top_bar_left:
			finish();
			break;
			
		case R.id.tv_top_bar_right:
			trySaveSim();
			break;
		}
	}
	
	private void trySaveSim(){
		
		String sim = mEtSim.getText().toString();
		
		// Empty input is rejected with a toast and no request is made. Other text is sent exactly
		// as typed, without trimming.
		if(Util.isStringEmpty(sim)){
			Util.showToast(this, getResources().getString(R.string.empty_sim));
		}else{	
			if(mPresenter == null){
				mPresenter = new SetSIMPresenter(this, this);
			}
			
			mPresenter.set(MyGlobal.getTerminalId(this), sim);
		}
	}

	@Override
	public void onSetSIMSuccess() {
		Util.showToast(this, getResources().getString(R.string.set_sim_success));
		
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onSetSIMFailed() {
		Util.showToast(this, getResources().getString(R.string.set_sim_failed));
	}
}
