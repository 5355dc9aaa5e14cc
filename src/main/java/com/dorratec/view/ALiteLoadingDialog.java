/*
 * Shows one app-wide modal loading dialog, a square centred window with a spinning image and
 * optional message. showDialog measures the screen once, dismisses any dialog still showing, then
 * builds and shows a new one. hideDialog dismisses it and clears the shared static dialog and
 * handler. While it shows, the dialog consumes touch presses and most keys; when built as
 * cancelable, Back first sends CLOSE_PRO to the caller's handler and then hides the dialog.
 */
package com.dorratec.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvinia.dorratec.R;

public class ALiteLoadingDialog extends Dialog{

	/**
	 * What-code sent to the caller's handler when the user closes a cancelable dialog with Back.
	 */
	public static final int CLOSE_PRO = 66585;
	private static final String TAG = "ALiteLoadingDialog";

	/**
	 * The one dialog tracked at a time; showDialog replaces it and hideDialog nulls it.
	 */
	private static ALiteLoadingDialog sDialog = null;
	
	/**
	 * Window edge length in pixels, computed on the first showDialog call; -1 means not yet
	 * measured.
	 */
	private static int sWidth = -1;
	private static Handler sHandler = null;
	
	private Context mContext = null;
	private String mMsg = null;
	private int mResourceId = 0;
	
	private ImageView mIvLoading = null;
	private TextView mTvMsg= null;
	private boolean mCanCanceled = false; 
	
	private ALiteLoadingDialog(Context context) {
		super(context, R.style.sy_dialog_loading);
		mContext = context;
	}
	
	private ALiteLoadingDialog(Context context, String msg, int resourceId, boolean canCanceled, Handler handler){
		super(context, R.style.sy_dialog_loading);
		mContext = context;
		mMsg = msg;
		mResourceId = resourceId;
		mCanCanceled = canCanceled;
		sHandler = handler;
		setContentView(R.layout.dialog_loading);
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        if(localLayoutParams != null)
        {
        	localLayoutParams.gravity = Gravity.CENTER; 
        	// Width and height both use sWidth, so the window is square; while sWidth is still -1
        	// this is the MATCH_PARENT value.
        	localLayoutParams.width  = sWidth;
        	localLayoutParams.height = sWidth;
        }
        
        mIvLoading = (ImageView) findViewById(R.id.img_loading);
        mTvMsg = (TextView)findViewById(R.id.tv_loading);
		if(mMsg != null && !"".equals(mMsg))
		{
	        mTvMsg.setText(msg);
		}
		if(resourceId != 0){
			mIvLoading.setImageResource(resourceId);
		}
		Animation loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.animation_loading); 
		mIvLoading.startAnimation(loadingAnimation);  
		
		setCancelable(mCanCanceled);// true设置为可以用中断拖住返回结束对话框
	}
	
	public static void showDialog(Context context, String msg, int resourceId, boolean canCanceled, Handler handler){
		
        // The context must be an Activity on this first measurement, since it is cast to read the
        // display metrics.
        if(sWidth == -1){
			DisplayMetrics dm = new DisplayMetrics();  
			if(context != null){
				((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
				// The screen width divided by 3.5 and truncated: a 1080-pixel-wide screen gives
				// 308.
				sWidth = (int)(dm.widthPixels/3.5);
			}
        }
		
		// The previous dialog is dismissed first so a repeated call does not stack a second one.
		if(sDialog != null && sDialog.isShowing()){
			sDialog.dismiss();
		}
		sDialog = new ALiteLoadingDialog(context, msg, resourceId, canCanceled, handler);
		try {
			if(sDialog != null)
			{
				sDialog.show();	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void hideDialog(){
		if(sDialog != null){
			sDialog.dismiss();
		}
		sDialog = null;
		sHandler = null;
	}

	private static void setsWidth(int sWidth) {
		ALiteLoadingDialog.sWidth = sWidth;
	} 

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) { 
	    if (event.getAction() == KeyEvent.ACTION_DOWN) 
	    {  				 
	        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK)
	        {
	        	if(mCanCanceled)
	        	{
	        		// The handler is notified before hideDialog runs, because hideDialog clears
	        		// sHandler.
	        		if(sHandler != null)
	        		{
	        			sHandler.sendEmptyMessage(CLOSE_PRO);		
	        		}
	        		ALiteLoadingDialog.hideDialog();
	        	}
	        	else
	        	{
	        		return true;	
	        	}
	        }
	        else if(event.getKeyCode() != KeyEvent.KEYCODE_HOME)
	        {
	        	// Swallow every other key press except HOME while loading
	        	return true;
	        }
	    }

	    return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Consuming each press before super means a tap outside the window never reaches the
		// dialog's cancel-on-touch handling.
		if(ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
	
}
