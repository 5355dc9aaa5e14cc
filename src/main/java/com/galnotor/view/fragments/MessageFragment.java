/*
 * Lists alarm messages for the current terminal in a pull-to-refresh list. GetAlarmPresenter is
 * created on first use with the terminal id from MyGlobal, and it answers with updateList or
 * getAlarmsFailed; both end the refresh indicator. Every show of the fragment and every pull from
 * the top reload the list with isRefresh set to true.
 */
package com.galnotor.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galnotor.R;
import com.galnotor.beans.AlarmBean;
import com.galnotor.common.MyGlobal;
import com.galnotor.presenter.GetAlarmPresenter;
import com.galnotor.util.Util;
import com.galnotor.view.adapters.MessageAdapter;
import com.galnotor.view.interfaces.IGetAlarmsView;
import com.galnotor.view.views.TopBarView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class MessageFragment extends BaseFragment implements IGetAlarmsView, View.OnClickListener {

    private static final String TAG = "MessageFragment";
    
    private PullToRefreshListView mLvMessage;
    private MessageAdapter mAdapter;
    private GetAlarmPresenter mPresenter;
    
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_message, container, false);
        mTopBarView = new TopBarView(this, view.findViewById(R.id.view_topbar), getResources().getString(R.string.message), false, false);
        
        mLvMessage = (PullToRefreshListView) view.findViewById(R.id.lv_message);
        
        initListView();
        return view;
    }

    private void initListView() {
        //只允许下拉刷新
        mLvMessage.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mLvMessage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // true asks the presenter for a refresh from the start, the same value
                // fragmentShow uses.
                loadData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(false);
            }
        });
    }
    
    @Override
    protected void initData() {
        fragmentShow();
    }

    /**
     * Nothing is requested when no terminal id is stored; the presenter is built once and reused.
     */
    private void loadData(boolean isRefresh) {
        String id = MyGlobal.getTerminalId(getActivity());
        if(!Util.isStringEmpty(id)) {
            if(mPresenter == null) {
                mPresenter = new GetAlarmPresenter(getActivity(), this);
            }
            
            if(mPresenter != null) {
                mPresenter.getAlarms(isRefresh, id);
            }
        }
    }
    
    @Override
    protected void fragmentShow() {
        loadData(true);
    }

    @Override
    protected void fragmentHide() {}

    @Override
    protected void resume() {}
    
    @Override
    protected void stop() {}

    @Override
    public void onClick(View v) {
        
    }

    @Override
    public void updateList(ArrayList<AlarmBean> list) {
        // The adapter is built from the first list received; later calls only notify it of a
        // change and do not pass it the new list.
        if(mAdapter == null) {
            mAdapter = new MessageAdapter(getActivity(), list);
            mLvMessage.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        
        // Ends the pull-down indicator started by the user or by a refresh.
        mLvMessage.onRefreshComplete();
    }

    @Override
    public void getAlarmsFailed() {
        // On failure the list is left as it was, and only the indicator is stopped.
        mLvMessage.onRefreshComplete();
    }

}
