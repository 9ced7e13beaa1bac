/*
 * Startup screen: it prepares the web view pool with one pre-built holder, applies QbSdk loader
 * settings and then routes by the login flag stored in MMKV. With the flag set it posts to
 * businessUser/autoLogin and leaves the outcome to the Splash consumers. Otherwise it opens the
 * login route and finishes.
 */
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

import com.google.gson.JsonObject;
import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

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
        WebViewPool webViewPool = WebViewPool.Holder.INSTANCE;
        // Both pool lists are replaced with new empty ones on every run, dropping whatever the
        // pool held before.
        webViewPool.webViewCache = new CopyOnWriteArrayList<>();
        webViewPool.webViewList = new ArrayList<>();

        // The holder is built on a MutableContextWrapper over the application context, whose base
        // context can be replaced later, instead of on this activity.
        MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(BaseApplication.getApplication().getApplicationContext());
        WebViewHolder webViewHolder = new WebViewHolder(mutableContextWrapper);
        webViewPool.webViewCache.add(webViewHolder);

        HashMap<String, Object> tbsParam = new HashMap<>();
        tbsParam.put("use_speedy_classloader", true);
        tbsParam.put("use_dexloader_service", true);

        QbSdk.initTbsSettings(tbsParam);

        BarUtils.setStatusBarColor(this, androidx.core.content.ContextCompat.getColor(this, R.color.colorWhite));

        // Any exception from MMKV, routing or the auto-login setup is only printed, and the splash
        // then stays open without navigating.
        try {
            //获取登录标识
            boolean isLogin = MMKV.defaultMMKV().decodeBool("isLogin");
            if (isLogin) {
                loadUserInfo();
            } else {
                // Without the flag, the login route opens and the splash finishes, so Back does
                // not return to it.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/Login").navigation();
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
        // The stored user's id is sent as the mobile field.
        String mobile = MMKV.defaultMMKV().decodeParcelable("user", User.UserInfoBean.class).getUserId();
        String clientid = PushManager.getInstance().getClientid(this);
        JsonObject params = new JsonObject();
        params.addProperty("mobile", mobile);
        params.addProperty("regId", clientid);
        params.addProperty("sourceId", "YOUR_SOURCE_ID");
        RxHttpJsonParam request = RxHttp.postJson("businessUser/autoLogin");
        request.addAll(params);
        request.asResponse(User.class).as(com.rxjava.rxlife.RxLife.asOnMain(this))
                .subscribe(new SplashLoginSuccessConsumer(this), new SplashLoginErrorConsumer(this));
    }

}
