/*
 * When the splash screen's login check fails, toasts the error, clears the stored login flag and
 * token, routes to /login/Login and finishes the splash activity.
 */
package app.ui.callbacks;

import com.torlelix.thunderfire.ui.SplashActivity;
import com.tencent.mmkv.MMKV;

import app.common.util.ToastUtils;

public final class SplashLoginErrorConsumer implements io.reactivex.functions.Consumer<Object> {
    public final SplashActivity activity;

    public SplashLoginErrorConsumer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
        // false and an empty token match the values LogoutClickListener writes.
        MMKV.defaultMMKV().encode("isLogin", false);
        MMKV.defaultMMKV().encode("token", "");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/Login").navigation();
        this.activity.finish();
    }
}
