/*
 * Binds a device from an IMEI typed by the user and follows the same presenter chain as
 * BindDeviceActivity. Submit validates the text, BindDevicePresenter binds it, then
 * GetTerminalInfoPresenter loads the stored terminal and the success view leads to MainActivity.
 * Unlike that screen it overrides neither keyBack nor keyDown, so back always takes the default
 * path.
 */
package com.galnotor.view.activities;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galnotor.R;
import com.galnotor.beans.TerminalInfoBean;
import com.galnotor.common.MyGlobal;
import com.galnotor.presenter.BindDevicePresenter;
import com.galnotor.presenter.GetTerminalInfoPresenter;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IBindDeviceView;
import com.galnotor.view.interfaces.IGetTerminalInfoView;
import com.galnotor.view.views.TopBarView;

public class BindDeviceBySIMActivity extends BaseActivity implements IBindDeviceView, IGetTerminalInfoView, View.OnClickListener {

    private LinearLayout mLySuccess;
    private EditText mEtImei;

    private BindDevicePresenter mPresenter;
    private GetTerminalInfoPresenter mGetTerminalPresenter;

    @Override
    protected int layoutId() {
        return R.layout.activity_bind_device_by_sim;
    }

    @Override
    protected void initView() {

        mTopBarView = new TopBarView(this, findViewById(R.id.view_topbar),
                getResources().getString(R.string.add_device), true, false);

        mEtImei = (EditText) findViewById(R.id.et_imei);

        mLySuccess = (LinearLayout) findViewById(R.id.layout_bind_success);

        Button btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);

    }

    /**
     * No setup beyond the views; show_back is not read here, so the back icon keeps the TopBarView
     * constructor setting.
     */
    @Override
    protected void initData() {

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

        switch (v.getId()){
            case R.id.btn_submit:{
                trySaveImei();
                break;
            }
            case R.id.iv_top_bar_left:{
                finish();
                break;
            }
            default:break;
        }

    }

    private void trySaveImei(){
        // An empty entry only prompts for input, and nothing is sent until text is present. The
        // text is passed on as typed, with no trimming or format check.
        String imei = mEtImei.getText().toString();
        if(Util.isStringEmpty(imei)){
            Util.showToast(this, getResources().getString(R.string.input_imei));
        } else {
            // 用Imei绑定设备
            if(!Util.isStringEmpty(imei)){
                if (mPresenter == null) {
                    // Created on the first submit and reused, so repeated submits share one
                    // presenter.
                    mPresenter = new BindDevicePresenter(this, this);
                }
                mPresenter.getTerminal(imei);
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

        // A failed bind closes the page, so the user must reopen it to try another IMEI.
        finish();

    }

    @Override
    public void onGetTerminalInfoSuccess(TerminalInfoBean terminalInfo) {

        if (mLySuccess != null) {
            mTopBarView.setTitle(getResources().getString(R.string.bind_device_success));
            mLySuccess.setVisibility(View.VISIBLE);

            // Success is shown for 1000 ms before MainActivity opens and this page finishes.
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
        Util.showToast(this, getResources().getString(R.string.bind_device_failed));
    }

}
