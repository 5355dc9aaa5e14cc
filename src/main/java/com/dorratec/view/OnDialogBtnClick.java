/*
 * Callback base for dialog OK buttons; the default does nothing.
 */
package com.dorratec.view;

import android.app.AlertDialog;
import android.view.View;

public class OnDialogBtnClick {
	public void onDialogBtnClick(View v,AlertDialog alertDialog){
	}
}
