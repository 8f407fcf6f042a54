/*
 * Loads the "URL" extra into a WebView with JavaScript on. The title bar follows each title the
 * page reports. The hardware back key steps back through the page history before it leaves the
 * screen.
 */
package com.albetec.jxz.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.RuleActivityCon;
import com.albetec.jxz.presenter.RuleActivityPre;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;

/**
 * Shows the page of the "URL" extra, with the page's title in the title bar.
 */
public class WebviewActivity extends BaseActivity<RuleActivityCon.View, RuleActivityCon.Presenter>
        implements RuleActivityCon.View, View.OnClickListener {

    /**
     * Read again by onKeyDown to decide whether back goes through page history.
     */
    private WebView webView;

    @Override
    public RuleActivityCon.Presenter createPresenter() {
        return new RuleActivityPre(this);
    }

    @Override
    public RuleActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_webview;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        findViewById(R.id.iv_back).setOnClickListener(this);
        final TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.webView);
        // JavaScript is off by default in a WebView, so pages that need it would fail without
        // this.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called again on each page load, so the title follows navigation inside the view.
                tvTitle.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // The title-bar back icon closes the screen at once, unlike the hardware back key.
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key; with no history left, the default back handling runs
        // and the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
