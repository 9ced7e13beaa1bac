package app.ui.callbacks;

import app.common.util.ToastUtils;

public final class LoginErrorConsumer implements h.a.l.c {
    public static final LoginErrorConsumer INSTANCE = new LoginErrorConsumer();

    @Override
    public final void a(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
    }
}
