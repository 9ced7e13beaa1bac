package com.torlelix.thunderfire.ui;

import android.content.MutableContextWrapper;

import com.igexin.sdk.PushManager;
import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.User;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;

import app.WebViewPool;
import app.base.BaseActivity;
import app.base.BaseApplication;
import app.ui.callbacks.SplashLoginErrorConsumer;
import app.ui.callbacks.SplashLoginSuccessConsumer;
import app.web.WebViewHolder;

import g.i.c.t;
import g.j.a.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import o.d.g.v;
import o.d.g.z;

public class SplashActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The pool's lists are replaced on every run, so any earlier cached holders are dropped
        // before one fresh holder is added.
        WebViewPool webViewPool = WebViewPool.Holder.INSTANCE;
        webViewPool.webViewCache = new CopyOnWriteArrayList<>();
        webViewPool.webViewList = new ArrayList<>();

        // Built on the application context inside a MutableContextWrapper, so the pooled WebView
        // does not hold this activity and its base context can be swapped later.
        MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(BaseApplication.getApplication().getApplicationContext());
        WebViewHolder webViewHolder = new WebViewHolder(mutableContextWrapper);
        webViewPool.webViewCache.add(webViewHolder);

        HashMap<String, Object> tbsParam = new HashMap<>();
        tbsParam.put("use_speedy_classloader", true);
        tbsParam.put("use_dexloader_service", true);

        QbSdk.initTbsSettings(tbsParam);

        k_2.P(this, f.j.b.a.b(this, R.color.colorWhite));

        try {
            //获取登录标识
            boolean isLogin = MMKV.d().a("isLogin");
            if (isLogin) {
                loadUserInfo();
            } else {
                // Not logged in: go to the login route and finish, so Back does not return to the
                // splash.
                g.a.a.a.e.a.b().a("/login/Login").b();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 自动登录加载
     */
    public void loadUserInfo() {
        // Expects a stored "user" whenever isLogin is true. A missing entry makes getUserId()
        // throw here.
        String mobile = MMKV.d().b("user", User.UserInfoBean.class).getUserId();
        String clientid = PushManager.getInstance().getClientid(this);
        t params = new t();
        params.h("mobile", mobile);
        params.h("regId", clientid);
        params.h("sourceId", "YOUR_SOURCE_ID");
        z request = v.i("businessUser/autoLogin");
        request.j(params);
        ((g.o.a.e_2) request.d(User.class).b(g.m.a.a.n1.b.f(this)))
                .a(new SplashLoginSuccessConsumer(this), new SplashLoginErrorConsumer(this), h.a.m.b.a.b_3, h.a.m.b.a.c);
    }

}
