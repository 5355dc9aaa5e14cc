/*
 * Returns a decoded code to the caller as the "imei" extra with RESULT_OK. If no code is found, it
 * opens BindDeviceBySIMActivity without finishing itself.
 */
package com.galnotor.view.activities;

import android.content.Intent;

import com.dalmeren.scan.UIScan;

public class UIQrScan extends UIScan {

	private static final String TAG = "UIQrScan";
	
	@Override
	protected void onScanResult(String result) {
		Intent intent = new Intent();
		intent.putExtra("imei", result);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onBack() {
		super.onBack();
		finish();
	}

	@Override
	protected void cantFindCode() {
		Intent intent = new Intent();
		intent.setClass(this, BindDeviceBySIMActivity.class);
		startActivity(intent);
	}
}
