/*
 * Shows the bound device's settings: it asks GetTerminalInfoPresenter for the current terminal's
 * info and, on success, fills the location-mode and SIM rows from the shared MyGlobal.sTerminal
 * rather than from the returned bean. Tapping a row opens SetLocationModelActivity or
 * SetSIMActivity with the current value in a Bundle. When either page comes back with RESULT_OK
 * the info is fetched again, so the rows show the change.
 */
package com.galnotor.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnotor.R;
import com.galnotor.beans.TerminalInfoBean;
import com.galnotor.common.MyGlobal;
import com.galnotor.presenter.GetTerminalInfoPresenter;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IGetTerminalInfoView;
import com.galnotor.view.views.TopBarView;

/**
 *
 * [设备设置、有绑定此设备]
 */
public class EquipmentSettingActivity extends BaseActivity implements IGetTerminalInfoView, View.OnClickListener {

    // 当前的设备位置上报模式
    private TextView mTvLocationModel;
    private TextView mTvSetSim;

    private GetTerminalInfoPresenter mGetPresenter;

    @Override
    protected int layoutId() {
        return R.layout.activity_equipment_setting;
    }

    @Override
    protected void initView() {
        mTopBarView=new TopBarView(this,findViewById(R.id.view_topbar),
                getResources().getString(R.string.equipment_setting),true,false);
        mTvLocationModel= (TextView) findViewById(R.id.tv_loation_model);
        mTvSetSim= (TextView) findViewById(R.id.tv_set_sim);
        LinearLayout lyLocationModel= (LinearLayout) findViewById(R.id.ly_loation_model);
        LinearLayout lySetSim= (LinearLayout) findViewById(R.id.ly_set_sim);
        lyLocationModel.setOnClickListener(this);
        lySetSim.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData(){
        // Created on the first load and reused for every later fetch, including the reload that
        // activityResult triggers.
        if(mGetPresenter==null){
            mGetPresenter=new GetTerminalInfoPresenter(this,this);
        }
        mGetPresenter.getTerminalInfo(MyGlobal.getTerminalId(this));
    }

    /**
     * Does nothing while MyGlobal.sTerminal is null; the SIM is shown as stored, while the mode
     * text goes through getSelectModel.
     */
    private void showInfo(){
        if(MyGlobal.sTerminal!=null){
            if(mTvLocationModel!=null){
                mTvLocationModel.setText(getSelectModel());
            }
            if(mTvSetSim!=null){
                mTvSetSim.setText(MyGlobal.sTerminal.getTerminalSIM());
            }
        }
    }

    /**
     * Maps the terminal remark to a location-mode label by exact string match against five values;
     * any other value, null included, falls through to an empty string, so a remark of "300"
     * leaves the label blank.
     */
    private String getSelectModel(){
        String model="";
        String remark=MyGlobal.sTerminal.getTerminalRemark();
        if("14400".equals(remark)){
            model=getResources().getString(R.string.location_manual);
            }else if("3600".equals(remark)){
            model=getResources().getString(R.string.location_model_60);
        }else if("1800".equals(remark)){
            model=getResources().getString(R.string.location_model_30);
        }else if("600".equals(remark)){
            model=getResources().getString(R.string.location_model_10);
        }else if("120".equals(remark)){
            model=getResources().getString(R.string.location_model_trace);
        }
        return model;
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
        Class<?> c=null;
        Bundle bundle;
        switch (v.getId()) {
            // The current remark goes under key "model" only when it is non-empty, so the next
            // page gets no key at all for an empty or missing remark.
            case R.id.ly_loation_model:
                c=SetLocationModelActivity.class;
                String remark=MyGlobal.sTerminal.getTerminalRemark();
                bundle=new Bundle();
                if(!Util.isStringEmpty(remark)){
                    bundle.putString("model",remark);
                }
                jumpToPage(c,bundle,true,2000,false);
                break;
            // Same pattern for the SIM page, with the stored SIM under key "sim".
            case R.id.ly_set_sim:
                c=SetSIMActivity.class;
                String sim=MyGlobal.sTerminal.getTerminalSIM();
                bundle=new Bundle();
                if(!Util.isStringEmpty(sim)){
                    bundle.putString("sim",sim);
                }
                jumpToPage(c,bundle,true,3000,false);
                break;
            case R.id.iv_top_bar_left:
                finish();
                break;
     }
    }

    /**
     * The request code is not checked, so either settings page returning RESULT_OK triggers the
     * same full reload, and any other result leaves the rows as they are.
     */
    @Override
    protected void activityResult(int requestCode, int resultCode, Intent data) {
        super.activityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            loadData();
        }
    }

    @Override
    public void onGetTerminalInfoSuccess(TerminalInfoBean terminalInfo) {
        showInfo();
    }

    @Override
    public void onGetTerminalInfoFailed() {

    }
}
