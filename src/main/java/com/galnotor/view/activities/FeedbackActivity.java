/*
 * Feedback screen that reads an advice field and a contact field, and sends them when the submit
 * button is tapped. An empty advice field shows a toast and sends nothing. Otherwise the text goes
 * to a FeedbackPresenter, which is created on the first valid submit. The presenter reports back
 * through onFeedbackSuccess or onFeedbackFailed.
 */
package com.galnotor.view.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galnotor.R;
import com.galnotor.common.MyGlobal;
import com.galnotor.presenter.FeedbackPresenter;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IFeedbackView;
import com.galnotor.view.views.TopBarView;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements IFeedbackView, View.OnClickListener {
    private FeedbackPresenter mPresenter;
    private EditText mEtAdvise;
    private EditText mEtContact;

    @Override
    protected int layoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        mTopBarView = new TopBarView(this, findViewById(R.id.view_topbar), getResources().getString(R.string.user_feedback), true, false);

        mEtAdvise = (EditText) findViewById(R.id.et_advise);
        mEtContact = (EditText) findViewById(R.id.et_contract);
        Button btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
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

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                trySubmitAdvise();
                break;

            // The top bar's left image closes the screen without submitting anything.
            case R.id.iv_top_bar_left:
                finish();
                break;
        }
    }

    /**
     * 尝试提交建议
     */
    private void trySubmitAdvise() {
        String sAdvise = mEtAdvise.getText().toString();
        String sContact = mEtContact.getText().toString();
        // Only the advice is checked here; an empty contact string is still passed on.
        if (Util.isStringEmpty(sAdvise)) {
            Util.showToast(this, getResources().getString(R.string.advise_and_contract_cant_empty));
        } else {
            // The presenter is built once and reused, so each later tap calls feedback again on
            // the same instance.
            if (mPresenter == null) {
                mPresenter = new FeedbackPresenter(this, this);
            }
            mPresenter.feedback(MyGlobal.getTerminalId(this), sAdvise, sContact);
        }
    }

    @Override
    public void onFeedbackSuccess() {
        // 提交成功
        Util.showToast(this, getResources().getString(R.string.submit_success));
        // The screen closes only on success; on failure the typed text stays so the user can
        // submit again.
        finish();
    }

    @Override
    public void onFeedbackFailed() {
        Util.showToast(this, getResources().getString(R.string.feed_back_failed));
    }
}
