/*
 * Shows the bound terminal's QR code image and SIM number, read once from MyGlobal.sTerminal in
 * initData, and lets the user unbind it. Unbinding asks for confirmation, clears the stored
 * terminal info and replaces this page with BindDeviceActivity.
 */
package com.galnotor.view.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnotor.R;
import com.galnotor.beans.TerminalInfoBean;
import com.galnotor.common.MyGlobal;
import com.galnotor.util.Util;
import com.galnotor.view.views.TopBarView;
import com.dorratec.view.DialogUtil;
import com.dorratec.view.OnDialogBtnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class EquipmentInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvQrcode;

    private TextView mTvSimNumber;

    private DisplayImageOptions mDisplayOptions;

    @Override
    protected int layoutId() {
        return R.layout.activity_equipment_info;
    }

    @Override
    protected void initView() {

        mTopBarView = new TopBarView(this, findViewById(R.id.view_topbar),
                getResources().getString(R.string.equipment_info), true, false);

        mIvQrcode = (ImageView) findViewById(R.id.iv_device_info_qrcode);

        mTvSimNumber = (TextView) findViewById(R.id.tv_device_info_sim_number);

        TextView tvUnBind = (TextView) findViewById(R.id.tv_unbind_device);
        tvUnBind.setOnClickListener(this);

        // Images are cached in memory and on disk and oriented by their EXIF data, so reopening
        // the page can reuse a cached code image.
        mDisplayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

    }

    @Override
    protected void initData() {
        updateUI();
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

        switch (v.getId()) {
            case R.id.iv_top_bar_left: {
                finish();
                break;
            }

            // Other ids fall through with no action.
            case R.id.tv_unbind_device:{

                tryUnbindDevice();

                break;
            }
        }

    }

    private void tryUnbindDevice(){

        // Unbinding happens only inside the dialog callback, after the dialog is dismissed.
        DialogUtil.showTipDialog(this,
                getResources().getString(R.string.tip),
                getResources().getString(R.string.if_unbind_equipment),
                new OnDialogBtnClick() {
                    @Override
                    public void onDialogBtnClick(View v, AlertDialog alertDialog) {
                        super.onDialogBtnClick(v, alertDialog);

                        alertDialog.dismiss();

                        doUnBind();

                    }
                },
                true);

    }


    private void doUnBind(){

        // Clears the stored info first, then opens BindDeviceActivity and finishes this page
        // through isReset.
        MyGlobal.clearTerminalInfo(this);
        jumpToPage(BindDeviceActivity.class,null,true);
    }

    private void updateUI(){
        // Read only here, so changes to sTerminal after the page opens are not shown until the
        // page is recreated.
        TerminalInfoBean terminalInfo = MyGlobal.sTerminal;

        // With no terminal, or with an empty image address or SIM, the matching view keeps its
        // layout default.
        if(terminalInfo != null){
            String qrCodeImage = terminalInfo.getOR_Code();
            if(!Util.isStringEmpty(qrCodeImage)){
                // The image string is passed to ImageLoader as the source to load into mIvQrcode.
                ImageLoader.getInstance().displayImage(qrCodeImage,mIvQrcode,mDisplayOptions);
            }

            String sim = terminalInfo.getTerminalSIM();
            if(!Util.isStringEmpty(sim)){
                mTvSimNumber.setText(sim);
            }
        }
    }
}
