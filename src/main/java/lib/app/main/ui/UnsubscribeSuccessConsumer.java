package lib.app.main.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;

import app.common.util.ActivityStack;
import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

/**
 * The account is gone: the session is cleared, every screen closes and the login screen opens.
 */
public final class UnsubscribeSuccessConsumer implements Consumer<String> {
    public static final UnsubscribeSuccessConsumer INSTANCE = new UnsubscribeSuccessConsumer();

    @Override
    public final void accept(String result) {
        ToastUtils.showToast("注销成功");
        // The session is cleared before anything else, so the login screen starts logged out.
        MMKV.defaultMMKV().encode("isLogin", false);
        MMKV.defaultMMKV().encode("token", "");
        // All screens close first, so nothing is left behind the login screen.
        ActivityStack.getInstance().finishAllActivity();
        ARouter.getInstance().build("/login/Login").navigation();
    }
}
