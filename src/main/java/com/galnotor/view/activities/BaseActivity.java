/*
 * Base for the app's screens that fixes the creation order and routes lifecycle, result and key
 * events to subclass hooks. onCreate inflates layoutId(), registers the activity with
 * MyApplication.instance, then calls initView before initData, so subclasses may rely on views
 * existing when initData runs. onDestroy unregisters before calling destroy(). The jumpToPage
 * overloads wrap Intent launching with FLAG_ACTIVITY_CLEAR_TOP, and onKeyDown offers the back key
 * to keyBack before keyDown.
 */
package com.galnotor.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.galnotor.application.MyApplication;
import com.galnotor.util.UtilLog;
import com.galnotor.view.views.TopBarView;

public abstract class BaseActivity extends FragmentActivity {

    private static final String TAG = "BaseActivity";

    /**
     * Set by subclasses in initView.
     */
    protected TopBarView mTopBarView;

    /**
     * When true, exceptions from keyDown are logged and swallowed instead of propagating.
     */
    private boolean mIsTryCatch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A layout failure is only printed, so initView still runs and its findViewById calls may
        // then return null.
        try {
            setContentView(layoutId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registration is skipped when the application instance is not yet set.
        if (MyApplication.instance != null) {
            MyApplication.instance.addActivity(this);
        }

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (MyApplication.instance != null) {
            MyApplication.instance.removeActivity(this);
        }

        destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        resume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        activityResult(requestCode, resultCode, data);
    }

    protected void activityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Activityのレイアウトを設定
     *
     * @return 設定型のレイアウトID
     */
    protected abstract int layoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void destroy();

    protected abstract void pause();

    protected abstract void resume();

    /**
     * ページ遷移
     *
     * @param cls        遷移先のクラス
     * @param bundle     パラメータ
     * @param isReturn   結果を受け取るか否か
     * @param returnCode
     */
    public void jumpToPage(Class<?> cls, Bundle bundle, boolean isReturn, int returnCode, boolean isFinish) {
        if (cls != null) {
            Intent intent = new Intent();
            intent.setClass(this, cls);
            // Activities above an existing instance of the target in the task are closed instead
            // of a new copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (bundle != null)
                intent.putExtras(bundle);
            // With isReturn the result comes back through activityResult under returnCode; for
            // example, BindDeviceActivity passes REQUEST_FOR_SCAN.
            if (isReturn) {
                startActivityForResult(intent, returnCode);
            } else {
                startActivity(intent);
            }

            if (isFinish) {
                finish();
            }

        }
    }

    /**
     * 遷移用のIntentを作成し、指定に応じて現在のページを終了する
     *
     * @param cls       遷移先のクラス
     * @param bundle    パラメータ
     * @param isFinish
     * @param curCls    現在のクラス
     * @param isCurFinish
     */
    protected void jumpToPage(Class<?> cls, Bundle bundle, boolean isFinish, Class<?> curCls, boolean isCurFinish) {
        if (cls != null) {
            Intent intent = new Intent();
            intent.setClass(this, cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (bundle != null)
                intent.putExtras(bundle);
            startActivity(intent);
            if (isFinish) {
                finish();
            }
            // Either flag finishes this activity after the new one is started.
            if (isCurFinish) {
                finish();
            }
        }
    }

    /**
     * ページに遷移する
     *
     * @param cls     遷移先のクラス
     * @param bundle  パラメータ
     * @param isReset 現在のページを終了するか否か
     */
    public void jumpToPage(Class<?> cls, Bundle bundle, boolean isReset) {
        // Never asks for a result; isReset finishes the current page after starting the target.
        jumpToPage(cls, bundle, false, 0, isReset);
    }

    protected void jumpToPage(Class<?> cls) {
        jumpToPage(cls, null, false, 0, false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is offered to keyBack first; returning true consumes it and skips keyDown and the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (keyBack()) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        if (mIsTryCatch) {
            try {
                if (keyDown(keyCode, event)) {
                    return true;
                }
                UtilLog.log(TAG, "keyDown()");
            } catch (Exception e) {
                UtilLog.log(TAG, "onKeyDown: " + e.getLocalizedMessage() + e.getMessage());
            }
        } else {
            if (keyDown(keyCode, event)) {
                return true;
            }
            UtilLog.log(TAG, "keyDown()");
        }
        // Reached when no hook consumed the key, so the framework default, such as closing on
        // back, still applies.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * キーイベント
     *
     * @param keyCode
     * @param event
     * @return
     */
    protected boolean keyDown(int keyCode, KeyEvent event) {
        return false;
    }

    protected boolean keyBack() {
        return false;
    }


}
