/*
 * Toasts the message of a failed stream through a single shared INSTANCE; the screen and stored
 * state are left as they are.
 */
package app.ui.callbacks;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class WarnInfoErrorConsumer implements Consumer {
    public static final WarnInfoErrorConsumer INSTANCE = new WarnInfoErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
    }
}
