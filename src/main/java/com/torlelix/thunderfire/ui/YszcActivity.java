/*
 * Shows a web page in a pooled web view under a title bar. initView loads url and sets title
 * directly, so the ARouter injector must fill them from the "htmlUrl" and "title" extras before it
 * runs. Otherwise the page loads a null url and the title is empty.
 */
package com.torlelix.thunderfire.ui;

import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.view.TitleBar;

import app.WebViewPool;
import app.base.BaseActivity;
import app.web.WebViewHolder;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/my/ysZc")
public class YszcActivity extends BaseActivity {
    public String title;
    public String url;
    public TitleBar titleBar;
    public FrameLayout container;
    public WebViewHolder webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yszc;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        container = findViewById(R.id.content_layout);
        // Takes a pooled web view and binds it to this activity's context
        webView = WebViewPool.getInstance().getWebView(this);
        webView.setInitialScale(100);
        // Index 0 places the web view first among the content layout's children, so any other
        // children draw above it.
        container.addView(webView, 0);
        webView.loadUrl(url);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleText(title);
    }
}
