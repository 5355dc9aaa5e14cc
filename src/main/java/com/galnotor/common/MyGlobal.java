/*
 * Keeps process-wide terminal state and the exit flow. The terminal id is read lazily from shared
 * preferences and cached in a static field, and setTerminalId changes only that cache.
 * clearTerminalInfo drops both cached values and overwrites the stored id. tryExit asks the user
 * to confirm before handing off to the application instance.
 */
package com.galnotor.common;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.galnotor.R;
import com.galnotor.application.MyApplication;
import com.galnotor.beans.TerminalInfoBean;
import com.galnotor.common.consts.ShareConsts;
import com.galnotor.util.PreferencesUtil;
import com.dorratec.view.DialogUtil;
import com.dorratec.view.OnDialogBtnClick;

public class MyGlobal {
    private static final String TAG = "MyGlobal";

    private static String sTerminalId = null;

    public static TerminalInfoBean sTerminal;

    /**
     * Reads preferences only while the cache is null, so an id set through setTerminalId comes
     * back without a storage read; with no stored id, the null default is returned.
     */
    public static String getTerminalId(Context context) {
        if(sTerminalId == null) {
            sTerminalId = PreferencesUtil.readString(context, ShareConsts.TERMINAL_ID, null);
        }

        return sTerminalId;
    }

    public static boolean isInChina() {
        return true;
    }





    public static void setTerminalId(String id) {
        sTerminalId = id;
    }

    public static void tryExit(final Context context) {
        DialogUtil.showTipDialog(context, context.getResources().getString(R.string.tip), context.getResources()
                .getString(R.string.if_exit_app), new OnDialogBtnClick() {

            @Override
            public void onDialogBtnClick(View v, AlertDialog dialog) {
                super.onDialogBtnClick(v, dialog);
                dialog.dismiss();
                doExit();
            }
        }, true);
    }

    private static void doExit() {
        if (MyApplication.instance != null) {
            MyApplication.instance.exitApp();
        }
    }

    /**
     * Nulling the cache makes the next getTerminalId read preferences again.
     */
    public static void clearTerminalInfo(Context context) {
        sTerminal = null;
        sTerminalId = null;
        PreferencesUtil.saveString(context, ShareConsts.TERMINAL_ID, "");
    }
}
