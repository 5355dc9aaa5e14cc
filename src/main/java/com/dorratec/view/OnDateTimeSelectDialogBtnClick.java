/*
 * Callback base for the date-range dialog's OK button; the default does nothing.
 */
package com.dorratec.view;

import android.app.AlertDialog;
import android.view.View;

public class OnDateTimeSelectDialogBtnClick {
	/**
	 * sModel is today, yest, before_yest, last_hour, custom or null.
	 */
	public void onDialogBtnClick(View v,String sModel,String startTime,String endTime,AlertDialog alertDialog){
	}
}
