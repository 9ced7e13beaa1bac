package com.torlelix.thunderfire.ui;

import android.widget.FrameLayout;

import com.torlelix.thunderfire.R;

import app.WebViewProvider;
import app.base.BaseActivity;
import app.web.WebViewHolder;

import g.j.a.g_2;

public class AssessResultWebActivity extends BaseActivity {


    public String htmlUrl;
    public WebViewHolder webView;
    public FrameLayout container;


    @Override
    public void initData() {
        g_2 immersionBar = g_2.l(this);
        immersionBar.j(true, 0.2f);
        immersionBar.e();
        container = findViewById(R.id.layout_web);
        webView = WebViewProvider.SingletonHolder.INSTANCE.getWebView(this);
        container.addView(webView, 0);
        webView.loadUrl(htmlUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_assess_result_web;
    }

    @Override
    public void initView() {
    }
}
