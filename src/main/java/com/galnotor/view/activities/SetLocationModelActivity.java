/*
 * Lets the user pick one of five reporting intervals with radio buttons, then sends the chosen
 * value in seconds to the presenter for the current terminal. initData selects the button matching
 * the incoming "model" extra before it attaches the change listener. After that, each change of
 * selection calls trySaveModel at once; there is no save button. The presenter is created on the
 * first save and reports back through onSetLocationModeSuccess or onSetLocationModeFailed. Success
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.galnotor.view.activities;

import android.view.View;
import android.widget.RadioGroup;

import com.galnotor.R;
import com.galnotor.common.MyGlobal;
import com.galnotor.presenter.SetLocationModelPresenter;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.ISetLocationModelView;
import com.galnotor.view.views.TopBarView;

public class SetLocationModelActivity extends BaseActivity 
	implements ISetLocationModelView, View.OnClickListener{

	private RadioGroup mRadioGroup;
	private SetLocationModelPresenter mPresenter;

	@Override
	protected int layoutId() {
		return R.layout.activity_setlocation_model;
	}

	@Override
	protected void initView() {
		mTopBarView  = new TopBarView(this, findViewById(R.id.view_topbar), 
				getResources().getString(R.string.set_location_model), true, false);
		
		mRadioGroup = (RadioGroup) findViewById(R.id.rg_location_model);
	}

	@Override
	protected void initData() {
		int checkId = R.id.radio_manual;
		
		if(getIntent() != null && getIntent().hasExtra("model")){
			String model = getIntent().getStringExtra("model");
			checkId = getCheckedId(model);
		}
		
		// The listener is attached only after this check, so selecting the initial button does not
		// trigger trySaveModel.
		mRadioGroup.check(checkId);
		
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				trySaveModel();
			}
		});
	}

	/**
	 * Works as the inverse of the switch in trySaveModel, mapping a seconds string to a button id.
	 * A null or unknown value, such as "300", falls back to radio_manual, the same as "14400".
	 */
	private int getCheckedId(String model){
		int currentModel = R.id.radio_manual;
		if("14400".equals(model)){
			currentModel = R.id.radio_manual;
		}else if("3600".equals(model)){
			currentModel = R.id.radio_model_60;
		}else if("1800".equals(model)){
			currentModel = R.id.radio_location_model_30;
		}else if("600".equals(model)){
			currentModel = R.id.radio_location_model_10;
		}else if("120".equals(model)){
			currentModel = R.id.radio_location_model_trace;
		}
		
		return currentModel;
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

		default:
			break;
		}
	}
	
	private void trySaveModel(){
		// If the checked id matches none of the cases, this stays 0 and "0" is sent.
		int seconds = 0;
		
		int selectId = mRadioGroup.getCheckedRadioButtonId();
		
		switch (selectId) {
		case R.id.radio_manual:
			seconds = 14400;
			break;
			
		case R.id.radio_model_60:
			seconds = 3600;
			break;
			
		case R.id.radio_location_model_30:
			seconds = 1800;
			break;
			
		case R.id.radio_location_model_10:
			seconds = 600;
			break;
			
		case R.id.radio_location_model_trace:
			seconds = 120;
			break;
			
		default:
			break;
		}
		
		if(mPresenter == null){
			mPresenter = new SetLocationModelPresenter(this, this);
		}
		// The seconds are sent as a decimal string; for example, radio_location_model_10 gives
		// "600".
		mPresenter.set(MyGlobal.getTerminalId(this), seconds + "");
	}

	@Override
	public void onSetLocationModeSuccess() {
		Util.showToast(this, getResources().getString(R.string.set_model_success));
		
		// On failure nothing here finishes, so the screen stays open and the user can choose
		// again.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onSetLocationModeFailed() {
		Util.showToast(this, getResources().getString(R.string.set_model_failed));
	}
}
