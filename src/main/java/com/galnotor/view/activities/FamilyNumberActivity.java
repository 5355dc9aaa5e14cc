/*
 * Lists the family numbers stored for the current terminal in a pull-to-refresh list and lets the
 * user add, edit, delete or mark one as guardian. Loading goes through GetFamilyNumberPresenter on
 * every resume and on each pull. Tapping a row opens a three-item popup: its choice either opens
 * FamilyNumberSaveActivity with that row's bean or calls the delete or set-guardian presenter with
 * its phone ID. Those presenters report back through the callbacks at the end, which show a toast
 * and, on success, reload the list. Returning from the save page also reloads, because resume
 * fetches again.
 */
package com.galnotor.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galnotor.R;
import com.galnotor.beans.FamilyNumberBean;
import com.galnotor.common.MyGlobal;
import com.galnotor.presenter.DeleteFamilyNumberPresenter;
import com.galnotor.presenter.GetFamilyNumberPresenter;
import com.galnotor.presenter.SetGuardianPresenter;
import com.galnotor.util.Util;
import com.galnotor.view.adapters.FamilyNumberAdapter;
import com.galnotor.view.interfaces.IDeleteFamilyNumberView;
import com.galnotor.view.interfaces.IGetFamilyNumberView;
import com.galnotor.view.interfaces.ISetGuadianView;
import com.galnotor.view.views.TopBarView;
import com.dorratec.view.OnMenuItemSelect;
import com.dorratec.view.SelectMenu1;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 亲情号码,已添加号码列表
 */
public class FamilyNumberActivity extends BaseActivity implements IGetFamilyNumberView, IDeleteFamilyNumberView,ISetGuadianView, View.OnClickListener {
    private static final String TAG="FamilyNumberActivity";
    private PullToRefreshListView mLvFamilyNumber;
    private FamilyNumberAdapter mAdapter;
    /**
     * Replaced by a new popup on each row tap.
     */
    private SelectMenu1 mPopMenu;
    // 获取亲情号码列表的
    private GetFamilyNumberPresenter mPresenter;
    private DeleteFamilyNumberPresenter mDeletePresenter;
    private SetGuardianPresenter mSetGuardianPresenter;


    @Override
    protected int layoutId() {
        return R.layout.activity_family_number;
    }

    @Override
    protected void initView() {
        mTopBarView = new TopBarView(this, findViewById(R.id.view_topbar),
                getResources().getString(R.string.family_number),true,false);
        mTopBarView.setRightIcon(R.mipmap.ic_add);

        mLvFamilyNumber= (PullToRefreshListView) findViewById(R.id.lv_family_number);
        // Pull-down passes true and pull-up passes false to loadData, which forwards the flag
        // together with the terminal ID to the presenter.
        mLvFamilyNumber.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(false);
            }
        });
        mLvFamilyNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                // List positions are offset by one from adapter indexes, so position 0 is ignored
                // and tapping position 3 reads adapter item 2; a null item also stops here.
                if(p<1){
                    return;
                }
                final FamilyNumberBean bean= (FamilyNumberBean) mAdapter.getItem(p-1);
                if(bean==null){
                    return;
                }
                // Choices are matched by comparing the tapped label with the same string resources
                // used to build the list below, so the labels and these checks must stay in step.
                OnMenuItemSelect select=new OnMenuItemSelect() {
                    @Override
                    public void onSelect(String item) {
                    if(item.equals(getResources().getString(R.string.edit))){
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("family_number",bean);
                        // The whole bean goes under "family_number", which
                        // FamilyNumberSaveActivity reads to enter edit mode.
                        jumpToPage(FamilyNumberSaveActivity.class,bundle,false);
                    }else if(item.equals(getResources().getString(R.string.delete))){
                        tryDelete(bean.getPhoneID());
                    }else if(item.equals(getResources().getString(R.string.set_guardian))){
                        trySetGuardian(bean.getPhoneID());
                    }

                    }
                };
                ArrayList<String> list=new ArrayList<>();
                list.add(getResources().getString(R.string.edit));
                list.add(getResources().getString(R.string.delete));
                list.add(getResources().getString(R.string.set_guardian));

                mPopMenu=new SelectMenu1(FamilyNumberActivity.this,list,select);
                mPopMenu.showPopupWindow(mLvFamilyNumber);
            }
        });
    }

    // 设置为监护号码
    private void trySetGuardian(String phoneId){
        // Created on first use; the result arrives in onSetGuadianSuccess or onSetGuadianFailed.
        if(mSetGuardianPresenter==null){
            mSetGuardianPresenter=new SetGuardianPresenter(this,this);
        }
        mSetGuardianPresenter.set(phoneId);
    }

    private void tryDelete(String phoneId){
        // Created on first use; the result arrives in the delete callbacks further down.
        if(mDeletePresenter==null){
            mDeletePresenter=new DeleteFamilyNumberPresenter(this,this);
        }
        mDeletePresenter.delete(phoneId);
    }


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
        // Fetching here rather than in initData reloads the list each time the page returns to the
        // front, including after the save page finishes.
        loadData(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.iv_top_bar_right:
                trySaveFamilyNumber();
                break;
        }
    }

    private void trySaveFamilyNumber(){
        // An empty Bundle carries no "family_number" extra, so the save page treats this as a new
        // entry.
        Class<?> c=FamilyNumberSaveActivity.class;
        Bundle bundle=new Bundle();
        jumpToPage(c,bundle,false);
}

    // 获取亲情号码列表,成功
    @Override
    public void onGetFamilyNumberSuccess(ArrayList<FamilyNumberBean> list) {
        // The adapter is built once, with the first list. Later calls only notifyDataSetChanged,
        // so the adapter keeps the list object it was built with, and the list passed on later
        // calls is not handed to it.
        if(mAdapter==null){
            mAdapter=new FamilyNumberAdapter(this,list);
            mLvFamilyNumber.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
        // Ends the pull animation here and in the failure callback, so the indicator stops whether
        // the load succeeds or fails.
        mLvFamilyNumber.onRefreshComplete();
    }

    // 获取亲情号码列表,失败
    @Override
    public void onGetFamilyNumberFailed() {
        mLvFamilyNumber.onRefreshComplete();
    }

    private void loadData(boolean isRefresh){
        // Created on first use and shared by the resume load and both pull directions.
        if(mPresenter==null){
            mPresenter=new GetFamilyNumberPresenter(this,this);
        }
        mPresenter.getFamilyNumberList(isRefresh, MyGlobal.getTerminalId(this));
    }

    // 删除亲情号码,成功
    @Override
    public void onDeleteFamilyNumberSuccess() {
        // After a successful delete, the list is fetched again from the start, with isRefresh set
        // to true.
        Util.showToast(this,getResources().getString(R.string.delete_family_nubmer_success));
        // 重新获取,
        loadData(true);
    }

    // 删除亲情号码,失败
    @Override
    public void onDeleteFamilyNumberFailed() {
        Util.showToast(this,getResources().getString(R.string.delete_family_nubmer_failed));
    }


    // 设置为监护号码，成功
    @Override
    public void onSetGuadianSuccess() {
        // As with delete, a successful guardian change reloads the list from the start so the new
        // guardian shows.
        Util.showToast(this,getResources().getString(R.string.set_guardian_success));
        // 重新获取,
        loadData(true);
    }

    // 设置为监护号码，失败
    @Override
    public void onSetGuadianFailed() {
        Util.showToast(this,getResources().getString(R.string.set_guardian_failed));
    }
}
