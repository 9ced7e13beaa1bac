package app.ui.callbacks;

import app.common.util.ToastUtils;

public final class AssessLogErrorConsumer implements h.a.l.c {
    public static final AssessLogErrorConsumer INSTANCE = new AssessLogErrorConsumer();

    @Override
    public final void a(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
    }
}
