/*
 * Shows where an alarm happened. initData reads the serialized AlarmBean from the "alarm" extra
 * and copies its latitude, longitude, location text and GPS date into a GetTerminalLocationBean.
 * It then passes that bean, with show_buttons set to false, to a MapLocationGDFragment added to
 * ly_content. The fragment is added only when MyGlobal.isInChina() is true; otherwise the content
 * area stays empty.
 */
package com.galnotor.view.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.galnotor.R;
import com.galnotor.beans.AlarmBean;
import com.galnotor.beans.GetTerminalLocationBean;
import com.galnotor.common.MyGlobal;
import com.galnotor.view.fragments.MapLocationGDFragment;

/**
 * 查看警情的定位详情
 *
 */
public class MapLocationActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "MapLocationActivity";
	private AlarmBean mAlarm;

	@Override
	protected int layoutId() {
		return R.layout.activity_map_location;
	}
	
	@Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    	if (getIntent() != null && getIntent().hasExtra("alarm")) {
    		// mAlarm stays null without this extra, and the lines below read it unchecked, so
    		// callers must always supply "alarm".
    		mAlarm = (AlarmBean) getIntent().getSerializableExtra("alarm");
		}
    	
    	// Reshapes the alarm's position into the type the fragment receives under its "location"
    	// argument.
    	GetTerminalLocationBean location = new GetTerminalLocationBean();
    	location.setLat(mAlarm.getAlarmLatitude());
    	location.setLng(mAlarm.getAlarmLongitude());
    	location.setLocation(mAlarm.getAlarmLocation());
    	location.setDate(mAlarm.getAlarmGPSDate());
    	
    	if (MyGlobal.isInChina()) {
    		MapLocationGDFragment f = new MapLocationGDFragment();
    		Bundle bundle = new Bundle();
    		bundle.putBoolean("show_buttons", false);
    		bundle.putSerializable("location", location);
    		// Arguments are attached before the transaction adds the fragment, so they are
    		// available once it is created.
    		f.setArguments(bundle);
    		FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Added without a tag; this screen never looks the fragment up again.
            ft.add(R.id.ly_content, f);
            ft.commit();
    	}
    }
	
	@Override
	protected boolean keyBack() {
		// finish is called before the base handling, so the screen closes whatever the base
		// keyBack returns.
		finish();
		return super.keyBack();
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
	}

}
