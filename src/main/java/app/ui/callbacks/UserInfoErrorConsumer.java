package app.ui.callbacks;

import app.common.util.ToastUtils;

public final class UserInfoErrorConsumer implements h.a.l.c {
    public static final UserInfoErrorConsumer INSTANCE = new UserInfoErrorConsumer();

    @Override
    public final void a(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
    }
}
