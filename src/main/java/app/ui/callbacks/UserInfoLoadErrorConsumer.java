/*
 * Shows the error from loading user info as a toast of its message; nothing on the screen is reset
 * or closed.
 */
package app.ui.callbacks;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class UserInfoLoadErrorConsumer implements Consumer {
    public static final UserInfoLoadErrorConsumer INSTANCE = new UserInfoLoadErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
    }
}
