/*
 * Warning detail screen: it takes warnId from the route extras, clears the saved warnId in MMKV
 * and posts the id to warn/queryById, handing the WarnInfo reply to WarnInfoConsumer. A new intent
 * to a running instance injects the id again and repeats the query.
 */
package com.torlelix.thunderfire.ui;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.WarnInfo;
import com.tencent.mmkv.MMKV;
import com.gyf.immersionbar.ImmersionBar;
import com.rxjava.rxlife.RxLife;

import app.base.BaseActivity;
import app.ui.callbacks.WarnInfoConsumer;
import app.ui.callbacks.WarnInfoErrorConsumer;


import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

@Route(path = "/warn/WarnInfo")
public class WarnInfoActivity extends BaseActivity {
    public static final int DEFAULT_CODE;

    public TextView titleView;
    public TextView timeView;
    public TextView warnTypeView;
    public TextView addressView;
    public TextView contentView;
    public WarnInfo.RecordsBean currentRecord;
    public String warnId;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_warn_info;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before inject, because inject reads extras from getIntent();
        // otherwise the old id would be queried again.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        initData();
    }

    @Override
    public void initData() {
        // 清空保存的告警ID
        MMKV.defaultMMKV().encode("warnId", "");

        // Uses the injected warnId as it stands at call time, which is why onNewIntent injects
        // before calling this.
        String id = this.warnId;
        RxHttpFormParam request = RxHttp.postForm("warn/queryById");
        request.add("id", id);
        request.asResponse(WarnInfo.class).as(RxLife.asOnMain(this))
                .subscribe(new WarnInfoConsumer(this), WarnInfoErrorConsumer.INSTANCE);


    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();


        titleView = findViewById(R.id.title);
        timeView = findViewById(R.id.time);
        warnTypeView = findViewById(R.id.warn_type);
        addressView = findViewById(R.id.address);
        contentView = findViewById(R.id.warn_content);


    }


}
