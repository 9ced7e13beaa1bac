package app.ui.callbacks;

import app.common.util.ToastUtils;

public final class WarnInfoErrorConsumer implements h.a.l.c {
    public static final WarnInfoErrorConsumer INSTANCE = new WarnInfoErrorConsumer();

    @Override
    public final void a(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
    }
}
