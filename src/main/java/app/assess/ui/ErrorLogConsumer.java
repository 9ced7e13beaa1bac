package app.assess.ui;

import app.common.util.ToastUtils;

/**
 * Shared error handler that toasts the throwable's message.
 */
public final class ErrorLogConsumer implements h.a.l.c {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void a(Object obj) {
        ToastUtils.showToast(((Throwable) obj).getMessage());
    }
}
