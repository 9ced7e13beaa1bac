package app.ui.callbacks;

import app.common.util.ToastUtils;

/**
 * Error handler for the alarm request sent from the report button; it toasts the throwable's
 * message.
 */
public final class AssessResultErrorConsumer implements h.a.l.c {
    public static final AssessResultErrorConsumer INSTANCE = new AssessResultErrorConsumer();

    @Override
    public final void a(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
    }
}
