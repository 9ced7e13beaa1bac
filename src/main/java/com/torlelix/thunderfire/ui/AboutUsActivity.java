package com.torlelix.thunderfire.ui;

import android.widget.TextView;

import com.torlelix.thunderfire.R;

import g.a.a.a.b.d_2;
import g.j.a.g_2;
import app.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {


    public TextView versionText;

    @Override
    public void initData() {
        g_2 immersionBar = g_2.l(this);
        immersionBar.j(true, 0.2f);
        immersionBar.e();
        versionText = findViewById(R.id.tv_version);
        versionText.setText(String.format(getString(R.string.string_app_version), d_2.k()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {

    }
}
