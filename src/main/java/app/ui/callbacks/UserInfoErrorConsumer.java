/*
 * Toasts the message of an error from a user info request; the stateless class is shared through
 * its INSTANCE.
 */
package app.ui.callbacks;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class UserInfoErrorConsumer implements Consumer {
    public static final UserInfoErrorConsumer INSTANCE = new UserInfoErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
    }
}
