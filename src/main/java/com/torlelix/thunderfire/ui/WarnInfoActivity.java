package com.torlelix.thunderfire.ui;

import android.content.Intent;
import android.widget.TextView;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.WarnInfo;
import com.tencent.mmkv.MMKV;

import app.base.BaseActivity;
import app.ui.callbacks.WarnInfoConsumer;
import app.ui.callbacks.WarnInfoErrorConsumer;

import g.j.a.g_2;

import o.d.g.e_2;
import o.d.g.v;

/**
 * Shows one warning, loaded by the warnId supplied in the intent extras.
 */
public class WarnInfoActivity extends BaseActivity {
    public static final int DEFAULT_CODE;

    public TextView titleView;
    public TextView timeView;
    public TextView warnTypeView;
    public TextView addressView;
    public TextView contentView;
    public WarnInfo.RecordsBean warnInfo;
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
        // setIntent must come first, so the later reads of getIntent(), including the warnId
        // injection, see the new extras rather than the old ones.
        setIntent(intent);
        g.a.a.a.e.a.b().c(this);
        // Reloads for the new warning; this also clears the stored warnId again.
        initData();
    }

    @Override
    public void initData() {
        // 清空保存的告警ID
        MMKV.d().f("warnId", "");

        String id = this.warnId;
        v request = v.h("warn/queryById");
        ((e_2) request.a_4).q("id", id);
        ((g.o.a.e_2) request.d(WarnInfo.class).b(g.m.a.a.n1.b.f(this)))
                .a(new WarnInfoConsumer(this), WarnInfoErrorConsumer.INSTANCE, h.a.m.b.a.b_3, h.a.m.b.a.c);


    }

    @Override
    public void initView() {
        g_2 statusBar = g_2.l(this);
        statusBar.j(true, 0.2f);
        statusBar.e();


        titleView = findViewById(R.id.title);
        timeView = findViewById(R.id.time);
        warnTypeView = findViewById(R.id.warn_type);
        addressView = findViewById(R.id.address);
        contentView = findViewById(R.id.warn_content);


    }


}
