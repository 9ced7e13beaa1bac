package app.ui.callbacks;

import com.torlelix.thunderfire.ui.SplashActivity;
import com.tencent.mmkv.MMKV;

import app.common.util.ToastUtils;

/**
 * A failed splash auto-login clears the session and sends the user to the login screen.
 */
public final class SplashLoginErrorConsumer implements h.a.l.c {
    public final SplashActivity activity;

    public SplashLoginErrorConsumer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void a(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
        MMKV.d().g("isLogin", false);
        MMKV.d().f("token", "");
        g.a.a.a.e.a.b().a("/login/Login").b();
        this.activity.finish();
    }
}
