/*
 * Shows the splash layout and lets the presenter choose the next screen. Every resume calls
 * didFinish, and the presenter answers with launchMain, launchBindDevice or stopLaunch.
 */
package com.galnotor.view.activities;

import android.os.Handler;

import com.galnotor.R;
import com.galnotor.presenter.SplashPresenter;
import com.galnotor.view.interfaces.ISplashView;

public class SplashActivity extends BaseActivity implements ISplashView {
	
	private static final String TAG = "SplashActivity";
	
	private SplashPresenter presenter;

	@Override
	protected int layoutId() {
		return R.layout.activity_splash;
	}

	@Override
	protected void initView() {
		
	}

	@Override
	protected void initData() {
		presenter = new SplashPresenter(this, this);
	}

	@Override
	protected void destroy() {
		
	}

	@Override
	protected void pause() {
		
	}

	@Override
	protected void resume() {
		if(presenter != null){
			presenter.didFinish();
		}
	}

	@Override
	public void launchMain() {
		// The no-argument Handler binds to the calling thread's looper, and the jump waits 2000 ms
		// so the splash stays visible. launchBindDevice uses the same delay.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				jumpToPage(MainActivity.class, null, true);
			}
		}, 2000);
	}

	@Override
	public void launchBindDevice() {
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				jumpToPage(BindDeviceActivity.class, null, true);
			}
		}, 2000);
	}

	@Override
	public void stopLaunch() {
		finish();
	}
}
