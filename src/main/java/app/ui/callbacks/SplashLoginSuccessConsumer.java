package app.ui.callbacks;

import com.torlelix.thunderfire.bean.User;
import com.torlelix.thunderfire.ui.SplashActivity;
import com.tencent.mmkv.MMKV;

/**
 * Auto-login from the splash screen: it saves the session the same way as manual login, without a
 * toast.
 */
public final class SplashLoginSuccessConsumer implements h.a.l.c {
    public final SplashActivity activity;

    public SplashLoginSuccessConsumer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void a(Object o) {
        User user = (User) o;
        MMKV.d().g("isLogin", true);
        MMKV.d().f("token", user.getToken());
        MMKV.d().e("user_data", user);
        MMKV.d().f("userId", user.getUserInfo().getId());
        MMKV.d().e("user", user.getUserInfo());
        g.a.a.a.e.a.b().a("/main/Main").b();
        this.activity.finish();
    }
}
