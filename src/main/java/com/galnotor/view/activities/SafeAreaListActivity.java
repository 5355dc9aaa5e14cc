/*
 * Lists the current terminal's safe areas, reloading them from GetAreaListPresenter every time the
 * screen resumes. Tapping a row opens SafeAreaDetailGDActivity with that area, and the top-bar add
 * icon opens it without an area. Both launches only happen when MyGlobal.isInChina() is true. A
 * "need_update" result, or a successful delete through DeleteSafeAreaPresenter, triggers another
 * reload.
 */
package com.galnotor.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galnotor.R;
import com.galnotor.beans.SafeArea;
import com.galnotor.common.MyGlobal;
import com.galnotor.presenter.DeleteSafeAreaPresenter;
import com.galnotor.presenter.GetAreaListPresenter;
import com.galnotor.util.Util;
import com.galnotor.view.adapters.SafeAreaAdapter;
import com.galnotor.view.interfaces.IDeleteSafeAreaView;
import com.galnotor.view.interfaces.IGetSafeAreaListView;
import com.galnotor.view.views.TopBarView;
import com.galnotor.view.views.slidelistview.DelSlideListView;
import com.galnotor.view.views.slidelistview.ListViewonSingleTapUpListenner;
import com.galnotor.view.views.slidelistview.OnDeleteListioner;

import java.util.ArrayList;

public class SafeAreaListActivity extends BaseActivity implements IGetSafeAreaListView, IDeleteSafeAreaView, OnDeleteListioner, ListViewonSingleTapUpListenner, View.OnClickListener {

    private static final String TAG = "SafeAreaListActivity";

    private SafeAreaAdapter mAdapter;
    private GetAreaListPresenter mPresenter;
    private DelSlideListView mLvArea;
    private DeleteSafeAreaPresenter mDelPresenter;

    @Override
    protected int layoutId() {
        return R.layout.activity_safe_area_list;
    }

    private void initListView() {
        mLvArea.setDeleteListioner(this);
        mLvArea.setSingleTapUpListenner(this);
        mLvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // Guards taps that arrive before any areas have loaded.
                ArrayList<SafeArea> list = mAdapter.getList();
                if (list == null || list.size() < 1) {
                    return;
                }

                SafeArea area = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("area", area);

                // Only the AMap-based detail screen exists, so outside China the tap does nothing.
                if (MyGlobal.isInChina()) {
                    jumpToPage(SafeAreaDetailGDActivity.class, bundle, true, 2000, false);
                }
            }
        });
    }

    @Override
    protected void initView() {
        mTopBarView = new TopBarView(this,
                findViewById(R.id.view_topbar),
                getResources().getString(R.string.safe_area),
                false,
                true);
        mTopBarView.setRightIcon(R.mipmap.ic_add);
        mTopBarView.showLeft(true);

        mLvArea = (DelSlideListView) findViewById(R.id.lv_safe);

        initListView();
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
        // Reloads on every resume, including the first, so initData has nothing to fetch.
        loadData(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.iv_top_bar_right:
                if (MyGlobal.isInChina()) {
                    jumpToPage(SafeAreaDetailGDActivity.class, null, true, 2000, false);
                }
                break;
        }
    }

    @Override
    public void updateList(ArrayList<SafeArea> list) {
        // The first result creates the adapter. Later calls only call notifyDataSetChanged, so the
        // list passed in then is not handed to the adapter.
        if (mAdapter == null) {
            mAdapter = new SafeAreaAdapter(this, list);
            mAdapter.setOnDeleteListioner(this);
            mLvArea.setAdapter(mAdapter);
        }
        else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getAreasFailed() {

    }

    /**
     * 加载圈地数据
     */
    private void loadData(boolean isRefresh) {
        if (mPresenter == null) {
            mPresenter = new GetAreaListPresenter(this, this);
        }

        // Passes the terminal ID and the refresh flag on; results arrive in updateList or
        // getAreasFailed.
        if (mPresenter != null) {
            mPresenter.getAreas(MyGlobal.getTerminalId(this), isRefresh);
        }
    }

    @Override
    protected void activityResult(int requestCode, int resultCode, Intent data) {
        super.activityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2000:
                    // Request 2000 is the one used for both detail launches. The detail screen
                    // sets RESULT_OK only in saveAreaSuccess, with an intent carrying this flag.
                    boolean needUpdate = data.getBooleanExtra("need_update", false);
                    if (needUpdate) {
                        loadData(true);
                    }
                    break;
            }
        }
    }

    @Override
    public void onSingleTapUp() {

    }

    @Override
    public boolean isCanDelete(int position) {
        return true;
    }

    @Override
    public void onDelete(int fenceId) {
        // Negative fence IDs are ignored. The row is removed from the list before the server
        // delete is sent; success reloads the list, and failure only shows a toast.
        if (fenceId >= 0) {
            mLvArea.deleteItem();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

            if (mDelPresenter == null) {
                mDelPresenter = new DeleteSafeAreaPresenter(this, this);
            }
            mDelPresenter.delete("" + fenceId);
        }
    }

    @Override
    public void onBack() {

    }


    @Override
    public void onDeleteSafeAreaSuccess() {
        loadData(true);
    }

    @Override
    public void onDeleteSafeAreaFailed() {
        Util.showToast(this, getResources().getString(R.string.delete_safe_area_failed));
    }
}
