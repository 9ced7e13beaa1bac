package app.ui.callbacks;

import app.common.util.ToastUtils;

/**
 * Shared error handler that shows the throwable's message as a toast; it keeps no state, so one
 * instance serves every caller.
 */
public final class AssessErrorConsumer implements h.a.l.c {
    public static final AssessErrorConsumer INSTANCE = new AssessErrorConsumer();

    @Override
    public final void a(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
    }
}
