package app.ui.callbacks;

import app.common.util.ToastUtils;

public final class FeedErrorConsumer implements h.a.l.c {
    public static final FeedErrorConsumer INSTANCE = new FeedErrorConsumer();

    @Override
    public final void a(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
    }
}
