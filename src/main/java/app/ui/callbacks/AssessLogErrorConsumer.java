/*
 * Turns a stream error into a toast of its message through one shared stateless INSTANCE; no other
 * handling happens.
 */
package app.ui.callbacks;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class AssessLogErrorConsumer implements Consumer {
    public static final AssessLogErrorConsumer INSTANCE = new AssessLogErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
    }
}
