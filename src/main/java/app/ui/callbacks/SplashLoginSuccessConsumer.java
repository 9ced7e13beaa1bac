/*
 * When the splash screen's login succeeds, stores the same five MMKV entries as
 * LoginSuccessConsumer, then routes to /main/Main and finishes the splash activity; no toast is
 * shown and no dialog is dismissed.
 */
package app.ui.callbacks;

import com.torlelix.thunderfire.bean.User;
import com.torlelix.thunderfire.ui.SplashActivity;
import com.tencent.mmkv.MMKV;

public final class SplashLoginSuccessConsumer implements io.reactivex.functions.Consumer<Object> {
    public final SplashActivity activity;

    public SplashLoginSuccessConsumer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void accept(Object o) {
        User user = (User) o;
        MMKV.defaultMMKV().encode("isLogin", true);
        MMKV.defaultMMKV().encode("token", user.getToken());
        MMKV.defaultMMKV().encode("user_data", user);
        // getUserInfo must be non-null here, because its id is read before the user info is saved.
        MMKV.defaultMMKV().encode("userId", user.getUserInfo().getId());
        MMKV.defaultMMKV().encode("user", user.getUserInfo());
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").navigation();
        this.activity.finish();
    }
}
