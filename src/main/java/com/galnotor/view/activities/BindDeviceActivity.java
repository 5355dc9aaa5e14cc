/*
 * Binds a device by scanning a code. The button opens UIQrScan for a result, the returned imei is
 * sent to BindDevicePresenter, and on success GetTerminalInfoPresenter fetches the stored
 * terminal's details before the success view shows and MainActivity opens. Each presenter is
 * created on first use and reused for later attempts. A bind failure closes the page, while a
 * failed info fetch only shows a toast and leaves the user here.
 */
package com.galnotor.view.activities;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galnotor.R;
import com.galnotor.beans.TerminalInfoBean;
import com.galnotor.common.MyGlobal;
import com.galnotor.common.consts.ResultRequestCode;
import com.galnotor.presenter.BindDevicePresenter;
import com.galnotor.presenter.GetTerminalInfoPresenter;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IBindDeviceView;
import com.galnotor.view.interfaces.IGetTerminalInfoView;
import com.galnotor.view.views.TopBarView;

public class BindDeviceActivity extends BaseActivity implements
        IBindDeviceView, IGetTerminalInfoView, View.OnClickListener {

    private LinearLayout mLySuccess;

    private BindDevicePresenter mPresenter;

    private GetTerminalInfoPresenter mGetTerminalPresenter;

    @Override
    protected int layoutId() {
        return R.layout.activity_bind_device;
    }

    @Override
    protected void initView() {

        mTopBarView = new TopBarView(this, findViewById(R.id.view_topbar), getResources().getString(R.string.add_device), true, false);

        mLySuccess = (LinearLayout) findViewById(R.id.layout_bind_success);

        Button btnGoAddDevice = (Button) findViewById(R.id.btn_go_add_device);
        btnGoAddDevice.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // The back icon is shown only when the caller passes show_back as true; otherwise it stays
        // as the TopBarView constructor left it.
        if (getIntent() != null) {
            if (getIntent().hasExtra("show_back")) {
                boolean showBack = getIntent().getBooleanExtra("show_back", false);
                if (showBack) {
                    mTopBarView.showLeft(true);
                }
            }
        }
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

        if (v.getId() == R.id.btn_go_add_device) {
            // Requests a result so the scanned value returns through activityResult with
            // REQUEST_FOR_SCAN; this page stays open meanwhile.
            jumpToPage(UIQrScan.class, null, true,
                    ResultRequestCode.REQUEST_FOR_SCAN, false);

        } else if (v.getId() == R.id.iv_top_bar_left) {
            finish();
        }

    }

    @Override
    protected void activityResult(int requestCode, int resultCode, Intent data) {
        // Ignored unless the scan returned RESULT_OK with data; an empty or missing imei extra is
        // dropped without any message.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case ResultRequestCode.REQUEST_FOR_SCAN: {
                        String imei = data.getStringExtra("imei");
                        if (!Util.isStringEmpty(imei)) {
                            if (mPresenter == null) {
                                mPresenter = new BindDevicePresenter(this, this);
                            }
                            mPresenter.getTerminal(imei);
                        }

                    }
                    break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onBindSuccess() {

        /* 绑定成功 */
        if (mGetTerminalPresenter == null) {
            mGetTerminalPresenter = new GetTerminalInfoPresenter(this, this);
        }

        // The bind callback carries no id, so the terminal id is read back from MyGlobal for the
        // info request.
        String terminalId = MyGlobal.getTerminalId(this);
        mGetTerminalPresenter.getTerminalInfo(terminalId);
    }

    @Override
    public void onBindFailed() {

        /* 绑定失败,关闭页面 */
        Util.showToast(this, "绑定失败");

        finish();

    }

    @Override
    protected boolean keyBack() {
        String terminalId = MyGlobal.getTerminalId(this);
        // With no stored terminal id, back exits the app through MyGlobal.tryExit and is consumed;
        // otherwise the default back handling closes the page.
        if (terminalId == null) {
            // 没有终端id了,退出应用
            MyGlobal.tryExit(this);
            return true;
        }

        return super.keyBack();
    }

    @Override
    public void onGetTerminalInfoSuccess(TerminalInfoBean terminalInfo) {

        if (mLySuccess != null) {
            mTopBarView.setTitle(getResources().getString(R.string.bind_device_success));
            mLySuccess.setVisibility(View.VISIBLE);

            // Shows the success state for 1000 ms, then opens MainActivity and finishes this page
            // through jumpToPage's isReset.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    jumpToPage(MainActivity.class, null, true);
                }
            }, 1000);
        }

    }

    @Override
    public void onGetTerminalInfoFailed() {
        // The page stays open, so the user can scan again.
        Util.showToast(this, getResources().getString(R.string.bind_device_failed));
    }
}
