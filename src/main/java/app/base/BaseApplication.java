/*
 * Application base that installs the default SmartRefreshLayout header and footer when the class
 * loads. In onCreate it stores itself as the global application and registers the activity
 * tracker.
 */
package app.base;

import android.app.Application;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Objects;

public class BaseApplication extends androidx.multidex.MultiDexApplication {

    /**
     * 设置默认的刷新头部和底部的构建
     */
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderCreator.INSTANCE);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshFooterCreator.INSTANCE);
    }

    public static Application application;


    public static Application getApplication() {
        // Throws NullPointerException with this message if called before onCreate has stored the
        // instance.
        return Objects.requireNonNull(application, "please extends BaseApplication or call setApplication.");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (BaseApplication.class) {
            BaseApplication.application = this;
            //初始化回调
            registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());


        }

    }
}
