package com.torlelix.thunderfire.ui;

import android.widget.FrameLayout;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.view.TitleBar;

import app.common.core.WebViewPool;
import app.common.core.base.BaseActivity;
import app.common.core.view.BaseWebView;
import h.k.a.g_2;

/**
 * Web page screen whose url and title arrive through the ARouter-injected fields before initView
 * runs.
 */
public class YszcActivity extends BaseActivity {
    public String title;
    public String url;
    public TitleBar titleBar;
    public FrameLayout container;
    public BaseWebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yszc;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        g_2.l(this).j(true, 0.2f).e();
        container = findViewById(R.id.content_layout);
        // Takes a pooled web view and binds it to this activity's context
        webView = WebViewPool.getInstance().getWebView(this);
        webView.setInitialScale(100);
        container.addView(webView, 0);
        webView.loadUrl(url);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleText(title);
    }
}
