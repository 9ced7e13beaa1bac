/*
 * Shows one web page in a pooled web view; the address is the htmlUrl passed in, for example by
 * the complaint list on the assessment result screen.
 */
package com.torlelix.thunderfire.ui;

import android.widget.FrameLayout;

import com.torlelix.thunderfire.R;
import com.alibaba.android.arouter.facade.annotation.Route;

import app.WebViewPool;
import app.base.BaseActivity;
import app.web.WebViewHolder;

import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/feed/AssessResultWeb")
public class AssessResultWebActivity extends BaseActivity {


    public String htmlUrl;
    public WebViewHolder webView;
    public FrameLayout container;


    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        container = findViewById(R.id.layout_web);
        webView = WebViewPool.Holder.INSTANCE.getWebView(this);
        // Index 0 places the web view beneath the container's other children.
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
