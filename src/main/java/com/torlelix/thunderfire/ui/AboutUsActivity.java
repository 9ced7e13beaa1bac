/*
 * Shows the about screen and fills the app's version name into a string resource; all binding
 * happens in initData, and initView does nothing.
 */
package com.torlelix.thunderfire.ui;

import android.widget.TextView;

import com.torlelix.thunderfire.R;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import app.base.BaseActivity;

@Route(path = "/my/aboutUs")
public class AboutUsActivity extends BaseActivity {


    public TextView versionText;

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        versionText = findViewById(R.id.tv_version);
        // string_app_version is used as a String.format pattern, so it may take at most one
        // argument, the version name, or formatting throws.
        versionText.setText(String.format(getString(R.string.string_app_version), AppUtils.getAppVersionName()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {

    }
}
