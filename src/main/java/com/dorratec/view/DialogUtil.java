/*
 * Builds and shows the app's dialogs: a tip dialog with an optional cancel button, a text-input
 * dialog, a date-range dialog, and bottom-anchored wheel pickers for dates and times. Each method
 * inflates its own layout and shows an AlertDialog or Dialog. Its buttons either close the dialog
 * or pass control to an OnDialogBtnClick or OnDateTimeSelectDialogBtnClick callback, which then
 * owns dismissal. The wheel methods open a dialog through showWheelDialog and hand it to
 * AbWheelUtil. The date-range dialog opens the five-column wheel when either of its time fields is
 * tapped.
 */
package com.dorratec.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorratec.view.wheel.AbWheelUtil;
import com.dorratec.view.wheel.AbWheelView;
import com.welvinia.dorratec.R;

import java.util.Calendar;

public class DialogUtil {
	private static final String TAG = "DialogUtil";

	/**
	 * 显示提示对话框
	 * @param mContext
	 * @param dialog_title 对话框标题
	 * @param dialog_content 对话框内容
	 * @param okListener 对话框确认按钮监听 为null则直接结束对话框
	 * @param showCancel 是否显示取消按钮
	 */
	public static void showTipDialog(Context mContext,String dialog_title,String dialog_content,final OnDialogBtnClick okListener,boolean showCancel){
		// Inflates with a null parent so the child views can be looked up and filled before the
		// dialog exists.
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(R.layout.dialog_tip_layout, null);
		
		final Button okBtn = (Button)dialogView.findViewById(R.id.btn_tip_dialog_ok);
		Button cancelBtn = (Button)dialogView.findViewById(R.id.cancelBtn);
		TextView tvSep = (TextView)dialogView.findViewById(R.id.tv_dialog_sep);
		//设置标题
		TextView textView_dialog_title = (TextView)dialogView.findViewById(R.id.textView_dialog_title);
		// A null title hides the title view entirely instead of showing empty text.
		if(dialog_title != null){
			textView_dialog_title.setVisibility(View.VISIBLE);
			textView_dialog_title.setText(dialog_title);
		}
		else{
			textView_dialog_title.setVisibility(View.GONE);
		}
		
		TextView textView_dialog_content = (TextView)dialogView.findViewById(R.id.textView_dialog_content);
		textView_dialog_content.setText(dialog_content);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		final AlertDialog alertDialog = builder.create();
		// Not cancelable, so the back key and outside taps leave the dialog open and only its
		// buttons close it.
		alertDialog.setCancelable(false);
		alertDialog.show();
		// Set after show() because AlertDialog installs its own layout when first shown, which
		// would replace a content view set earlier.
		alertDialog.getWindow().setContentView(dialogView);
		
		// The separator view is shown and hidden together with the cancel button.
		if(showCancel){
			cancelBtn.setVisibility(View.VISIBLE);
			tvSep.setVisibility(View.VISIBLE);
		}
		else{
			cancelBtn.setVisibility(View.GONE);
			tvSep.setVisibility(View.GONE);
		}
		
		okBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With a listener the dialog stays open: the listener receives the OK button and
				// the dialog and must dismiss it itself. With no listener, OK just closes the
				// dialog.
				if(okListener != null){
					okListener.onDialogBtnClick(okBtn, alertDialog);
				}
				else{
					alertDialog.dismiss();
				}
			}
		});
		
		cancelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
	}
	
	/**
	 * 显示带输入框的对话框
	 * @param mContext
	 * @param tip 输入框提示文字
	 * @param defaultInput 编辑框默认的显示值
	 * @param okListener 按钮回调
	 */
	@SuppressWarnings("deprecation")
	public static void showEditDialog(Context mContext,String tip,String defaultInput,final OnDialogBtnClick okListener){
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(R.layout.dialog_edit, null);
		
		// Dialog width is the screen width minus 32dp. For example, a 1080px screen at density 3
		// gives 1080 - 96 = 984px, and the height set below is two thirds of that, 656px.
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int dialogWidth = width - dip2px(mContext, 32);
        
		final Button okBtn = (Button)dialogView.findViewById(R.id.btn_tip_dialog_ok);
		final EditText etInput = (EditText)dialogView.findViewById(R.id.et_dialog_input);
		TextView tvTip = (TextView)dialogView.findViewById(R.id.tv_input_name);
		
		// Tip text is replaced only when both the view and the tip exist. A null or empty default
		// input leaves the EditText as inflated.
		if(tvTip!=null && tip != null){
			tvTip.setText(tip);
		}
		if(defaultInput != null && !"".equals(defaultInput)){
			etInput.setText(defaultInput);
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		final AlertDialog alertDialog = builder.create();
		// The cast requires mContext to be an Activity; any other Context throws
		// ClassCastException.
		alertDialog.setView(((Activity)mContext).getLayoutInflater().inflate(R.layout.dialog_edit, null));
		// Cancelable, so the back key or an outside tap closes this dialog without calling the
		// listener.
		alertDialog.setCancelable(true);
		alertDialog.show();
		alertDialog.getWindow().setContentView(dialogView);

		// The size is applied to the window attributes after show() and setContentView, once the
		// window holds the final content.
		Window dialogWindow = alertDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = dialogWidth;// 宽度
		lp.height = dialogWidth*2/3; // 高度
		dialogWindow.setAttributes(lp);

		okBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(okListener != null){
					// The listener gets the EditText rather than the button so it can read the
					// typed text. It must dismiss the dialog itself.
					okListener.onDialogBtnClick(etInput, alertDialog);
				}
				else{
					alertDialog.dismiss();
				}
			}
		});
	}
	
	/**
	 * 显示时间选择对话框
	 * @param mContext
	 * @param okListener 按钮回调
	 */
	@SuppressLint("NewApi")
	public static void showDateSelectDialog(final Context mContext,final OnDateTimeSelectDialogBtnClick okListener){
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = null;
		try {
			dialogView = inflater.inflate(R.layout.dialog_date_select_layout, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final Button okBtn = (Button)dialogView.findViewById(R.id.btn_tip_dialog_ok);
		Button cancelBtn = (Button)dialogView.findViewById(R.id.cancelBtn);
		final LinearLayout lyCustom = (LinearLayout)dialogView.findViewById(R.id.ly_custom);
		final RadioButton radioToday = (RadioButton)dialogView.findViewById(R.id.radio_today);
		final RadioButton radioYestoday = (RadioButton)dialogView.findViewById(R.id.radio_yestoday);
		final RadioButton radioBeforeYestoday = (RadioButton)dialogView.findViewById(R.id.radio_before_yestoday);
		final RadioButton radioLastHour = (RadioButton)dialogView.findViewById(R.id.radio_last_hour);
		final RadioButton radioCustom = (RadioButton)dialogView.findViewById(R.id.radio_custom);
		final TextView tvStartTime = (TextView)dialogView.findViewById(R.id.tv_select_start_time);
		final TextView tvEndTime = (TextView)dialogView.findViewById(R.id.tv_select_end_time);
		
		// Tapping either time field opens the five-column wheel dialog on top of this one and
		// passes it that field.
		tvStartTime.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DialogUtil.initWheelTimeFive(mContext, tvStartTime);
			}
		});
		tvEndTime.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DialogUtil.initWheelTimeFive(mContext, tvEndTime);
			}
		});
		// The preset options hide the custom start/end panel; only the custom option shows it.
		radioToday.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(radioToday.isChecked()){
					lyCustom.setVisibility(View.GONE);
				}
			}
		});
		radioYestoday.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				lyCustom.setVisibility(View.GONE);
			}
		});
		radioBeforeYestoday.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				lyCustom.setVisibility(View.GONE);
			}
		});
		radioLastHour.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				lyCustom.setVisibility(View.GONE);
			}
		});
		radioCustom.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(radioCustom.isChecked()){
					lyCustom.setVisibility(View.VISIBLE);
				}
			}
		});
		
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		final AlertDialog alertDialog = builder.create();
		// As in the tip dialog, the content view is replaced after show().
		alertDialog.show();
		alertDialog.getWindow().setContentView(dialogView);
		
		cancelBtn.setVisibility(View.VISIBLE);
		
		okBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(okListener != null){
					// Maps the checked option to a mode key, which stays null if no option is
					// checked. Start and end text are sent in every mode, so a preset still
					// carries whatever the two fields hold.
					String model = null;
					if(radioToday.isChecked()){
						model="today";
					}
					else if(radioYestoday.isChecked()){
						model = "yest";
					}
					else if(radioBeforeYestoday.isChecked()){
						model = "before_yest";
					}
					else if(radioLastHour.isChecked()){
						model = "last_hour";
					}
					else if(radioCustom.isChecked()){
						model = "custom";
					}

					String startTime = tvStartTime.getText().toString();
					String endTime = tvEndTime.getText().toString();
					okListener.onDialogBtnClick(okBtn,model, startTime, endTime, alertDialog);
				}
				else{
					alertDialog.dismiss();
				}
			}
		});
		
		cancelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
	}
	
	public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds non-negative values to the nearest pixel. For
        // example, 15dp at density 1.5 is 22.5 + 0.5 = 23px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);

    }
    public static int sp2px(Context context, float spValue) {
       // Uses scaledDensity, which includes the user's font-size setting, and rounds the same way
       // as dip2px.
       final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
       return (int) (spValue * fontScale + 0.5f);
    }
	
	/**
	 * 日期选择控件 年月日
	 * @param context
	 * @param dateTv 要转载时间的控件
	 */
	public static void initWheelDefaultDate(Context context,TextView dateTv){
		
		// The year passed on is fifty years before the current one. Calendar.MONTH is zero-based,
		// so March (2) becomes 3.
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR) - 50;
		int month = calendar.get(Calendar.MONTH) +1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
        
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;
		try {
			view = inflater.inflate( R.layout.layout_wheel_three, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final AbWheelView mWheelViewY = (AbWheelView) view.findViewById(R.id.wheelView1);
		final AbWheelView mWheelViewM = (AbWheelView) view.findViewById(R.id.wheelView2);
		final AbWheelView mWheelViewD = (AbWheelView) view.findViewById(R.id.wheelView3);
		Button confirmBtn = (Button)view.findViewById(R.id.btn_confirm);
		Button cancelBtn = (Button)view.findViewById(R.id.btn_cancel);
		
		// All three wheels get the same centre-selection drawable.
		mWheelViewY.setCenterSelectDrawable(context.getResources().getDrawable(R.drawable.wheel_select));
		mWheelViewM.setCenterSelectDrawable(context.getResources().getDrawable(R.drawable.wheel_select));
		mWheelViewD.setCenterSelectDrawable(context.getResources().getDrawable(R.drawable.wheel_select));
		
		// showWheelDialog shows the dialog first. The shown dialog, the wheels, both buttons and
		// the target TextView then go to AbWheelUtil.
		AbWheelUtil.initWheelDefaultDatePicker(showWheelDialog(context,view),dateTv,mWheelViewY, mWheelViewM, mWheelViewD,
				confirmBtn,cancelBtn,year,month,day,year,120, true);
	}
	
	/**
	 * 初始化滚动时间选择控件（三列：月日、时、分）
	 * @param context
	 * @param timeTv
	 */
	public static void initWheelTime(Context context,TextView timeTv){
		View timeView = null;
		try {
			timeView = LayoutInflater.from(context).inflate(R.layout.layout_wheel_three,
					null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reuses the three-wheel layout; wheelView1 to wheelView3 are passed as the month-day,
		// hour and minute columns.
		final AbWheelView wheelViewMD = (AbWheelView) timeView.findViewById(R.id.wheelView1);
		final AbWheelView wheelViewHH = (AbWheelView) timeView.findViewById(R.id.wheelView2);
		final AbWheelView wheelViewMM = (AbWheelView) timeView.findViewById(R.id.wheelView3);
		Button confirmBtn = (Button)timeView.findViewById(R.id.btn_confirm);
		Button cancelBtn = (Button)timeView.findViewById(R.id.btn_cancel);
		
		wheelViewMD.setCenterSelectDrawable(context.getResources().getDrawable(R.drawable.wheel_select));
		wheelViewHH.setCenterSelectDrawable(context.getResources().getDrawable(R.drawable.wheel_select));
		wheelViewMM.setCenterSelectDrawable(context.getResources().getDrawable(R.drawable.wheel_select));
		
		// Unlike initWheelDefaultDate, fixed literal values are passed here instead of values read
		// from the calendar.
		AbWheelUtil.initWheelTimePicker(showWheelDialog(context,timeView),timeTv,wheelViewMD, wheelViewHH, wheelViewMM, confirmBtn,cancelBtn,
				2014,1,1,10,0,true);
	}
	
	/**
	 * 初始化滚动时间选择控件（年月日时分）
	 * @param context
	 * @param timeTv
	 */
	public static void initWheelTimeFive(Context context,TextView timeTv){
		View timeView = null;
		try {
			timeView = LayoutInflater.from(context).inflate(R.layout.layout_wheel_five,
					null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// wheelView1 to wheelView5 are passed to AbWheelUtil in year, month, day, hour, minute
		// order.
		final AbWheelView wheelViewY = (AbWheelView) timeView.findViewById(R.id.wheelView1);
		final AbWheelView wheelViewM = (AbWheelView) timeView.findViewById(R.id.wheelView2);
		final AbWheelView wheelViewD = (AbWheelView) timeView.findViewById(R.id.wheelView3);
		final AbWheelView wheelViewHH = (AbWheelView) timeView.findViewById(R.id.wheelView4);
		final AbWheelView wheelViewMM = (AbWheelView) timeView.findViewById(R.id.wheelView5);
		Button confirmBtn = (Button)timeView.findViewById(R.id.btn_confirm);
		Button cancelBtn = (Button)timeView.findViewById(R.id.btn_cancel);
		
		wheelViewY.setCenterSelectDrawable(context.getResources().getDrawable(R.drawable.wheel_select));
		wheelViewM.setCenterSelectDrawable(context.getResources().getDrawable(R.drawable.wheel_select));
		wheelViewD.setCenterSelectDrawable(context.getResources().getDrawable(R.drawable.wheel_select));
		wheelViewHH.setCenterSelectDrawable(context.getResources().getDrawable(R.drawable.wheel_select));
		wheelViewMM.setCenterSelectDrawable(context.getResources().getDrawable(R.drawable.wheel_select));
		
		AbWheelUtil.initWheelTimePickerFive(showWheelDialog(context,timeView),timeTv,wheelViewY,wheelViewM,wheelViewD,wheelViewHH, wheelViewMM, confirmBtn,cancelBtn,
				2014,1,1,10,0,true);
	}
	
	
	/**
	 * 对话框位置相关的设置
	 * @param mDialog
	 * @param gravity
	 */
	public static void setDialogLayoutParams(Dialog mDialog,int gravity){
		Window dialogWindow = mDialog.getWindow();
		// With BOTTOM gravity the dialog window sits at the bottom edge of the screen.
		dialogWindow.setGravity(gravity);
		mDialog.setCanceledOnTouchOutside(false); // 设置点击屏幕Dialog不消失
	}
	
	/**
	 * 在底部显示滚轮对话框
	 * @param context
	 * @param view 对话框内容
	 * @return 已显示的对话框
	 */
	public static Dialog showWheelDialog(Context context,View view){
		
		// The wheel style goes through the constructor because a Dialog's theme cannot be changed
		// after creation.
		Dialog mDialog=new Dialog(context, R.style.dialog_style_for_wheel);
		setDialogLayoutParams(mDialog, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		
		// Content is laid out at full width with wrapped height. The dialog is returned already
		// showing, so callers only attach behaviour.
		mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mDialog.show();
		
		return mDialog;
	}
}
