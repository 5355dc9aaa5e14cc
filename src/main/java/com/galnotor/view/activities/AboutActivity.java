/*
 * Shows a fixed about page in a WebView with JavaScript on and caching off, covering each page
 * load with a loading dialog. The WebView is found in initView before initData configures and
 * loads it, an order that BaseActivity guarantees.
 */
package com.galnotor.view.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galnotor.R;
import com.galnotor.view.views.TopBarView;
import com.dorratec.view.ALiteLoadingDialog;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private WebView mWvAbout;

    private final String URL_ABOUT = "http://www.aboutpage.example/item/adly/index.htm";

    @Override
    protected int layoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {

        mTopBarView = new TopBarView(this, findViewById(R.id.view_topbar), getResources().getString(R.string.about), true, false);

        mWvAbout = (WebView) findViewById(R.id.wv_about);
    }

    @Override
    protected void initData() {

        WebSettings settings = mWvAbout.getSettings();

        // Fallback charset for pages that do not declare their own.
        settings.setDefaultTextEncodingName("utf-8");

        // 启用JavaScript
        settings.setJavaScriptEnabled(true);

        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Shows the dialog when a load starts and hides it when the load finishes, so the page is
        // covered while loading.
        mWvAbout.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                ALiteLoadingDialog.hideDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                ALiteLoadingDialog.showDialog(AboutActivity.this, "", 0, false, null);
            }
        });

        mWvAbout.loadUrl(URL_ABOUT);
    }

    /**
     * Nothing to release; the lifecycle hooks exist only because BaseActivity declares them
     * abstract.
     */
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

        // Only the top bar's left icon is handled; it closes this page.
        switch (v.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;

            default:
                break;
        }

    }
}
