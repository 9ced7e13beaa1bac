/*
 * Reports a login stream error by toasting its message; unlike LoginFailureConsumer it leaves the
 * loading dialog alone.
 */
package app.ui.callbacks;

import app.common.util.ToastUtils;

public final class LoginErrorConsumer implements io.reactivex.functions.Consumer<Object> {
    public static final LoginErrorConsumer INSTANCE = new LoginErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
    }
}
