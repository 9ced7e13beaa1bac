package com.torlelix.thunderfire;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.igexin.sdk.PushManager;
import com.tencent.mmkv.MMKV;
import com.torlelix.thunderfire.dict.DictStatic;

import app.base.BaseApplication;
import app.common.util.ToastUtils;
import app.interceptor.ErrorMessageInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;

/**
 * Sets up the app-wide singletons on start: toasts, storage, routing, HTTP, push and the
 * dictionary.
 */
public class TFireApplication extends BaseApplication {

    public static DictStatic dictStatic;

    @Override
    public void onCreate() {
        super.onCreate();
        // This comes first so that any later step that shows a toast has a context.
        ToastUtils.appContext = this;
        // MMKV must be initialized before any defaultMMKV() call anywhere in the app.
        MMKV.initialize(this);
        initRouter();
        // Every request gets 10-second connect and read timeouts and passes through the error
        // interceptor.
        RxHttpPlugins.init(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new ErrorMessageInterceptor())
                .build());
        PushManager.getInstance().initialize(this);
        // Read once from assets and kept statically for the whole process.
        dictStatic = DictStatic.readUsersFromAssets(this, "dict.json");
    }

    /**
     * 路由表：没有编译期注册插件，按分组注册arouter-compiler生成的路由；ARouter自己的服务分组要在init之前注册
     */
    private void initRouter() {
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            ARouter.init(this);
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            new ARouter$$Root$$app().loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                // Each generated group class must have a public no-argument constructor.
                ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked so startup stops instead of running with routes missing.
            throw new IllegalStateException(e);
        }
    }
}
