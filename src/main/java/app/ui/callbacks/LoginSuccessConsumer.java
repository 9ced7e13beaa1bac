package app.ui.callbacks;

import com.torlelix.thunderfire.bean.User;
import com.torlelix.thunderfire.ui.LoginActivity;
import com.tencent.mmkv.MMKV;

import app.common.util.ToastUtils;

/**
 * Saves the session after login, then moves to the main screen.
 */
public final class LoginSuccessConsumer implements h.a.l.c {
    public final LoginActivity activity;

    public LoginSuccessConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object o) {
        User user = (User) o;
        // The loading dialog is dismissed first, so it is closed even if a later step throws.
        this.activity.loadingDialog.dismiss();
        user.toString();
        MMKV.d().g("isLogin", true);
        MMKV.d().f("token", user.getToken());
        MMKV.d().e("user_data", user);
        // A null user info throws here, after the token has already been saved.
        MMKV.d().f("userId", user.getUserInfo().getId());
        MMKV.d().e("user", user.getUserInfo());
        ToastUtils.showToast("登录成功");
        g.a.a.a.e.a.b().a("/main/Main").b();
        this.activity.finish();
    }
}
