/*
 * Completes a successful login. It dismisses the loading dialog and saves the login flag, token,
 * whole user, user id and user info into the default MMKV store. It then toasts a fixed message,
 * routes to /main/Main and finishes the login screen.
 */
package app.ui.callbacks;

import com.torlelix.thunderfire.bean.User;
import com.torlelix.thunderfire.ui.LoginActivity;
import com.tencent.mmkv.MMKV;

import app.common.util.ToastUtils;

public final class LoginSuccessConsumer implements io.reactivex.functions.Consumer<Object> {
    public final LoginActivity activity;

    public LoginSuccessConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        User user = (User) o;
        this.activity.loadingDialog.dismiss();
        user.toString();
        MMKV.defaultMMKV().encode("isLogin", true);
        MMKV.defaultMMKV().encode("token", user.getToken());
        MMKV.defaultMMKV().encode("user_data", user);
        // These keys are the ones FeedSubmitClickListener and UserInfoEditSuccessConsumer read
        // back as userId and user.
        MMKV.defaultMMKV().encode("userId", user.getUserInfo().getId());
        MMKV.defaultMMKV().encode("user", user.getUserInfo());
        ToastUtils.showToast("登录成功");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").navigation();
        this.activity.finish();
    }
}
