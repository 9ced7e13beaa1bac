package app.ui.callbacks;

import app.common.util.ToastUtils;

public final class UserInfoLoadErrorConsumer implements h.a.l.c {
    public static final UserInfoLoadErrorConsumer INSTANCE = new UserInfoLoadErrorConsumer();

    @Override
    public final void a(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
    }
}
