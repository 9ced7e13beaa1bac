/*
 * Shows the message of an error emitted by a stream as a toast; a single shared INSTANCE serves
 * every subscription.
 */
package app.ui.callbacks;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class AssessErrorConsumer implements Consumer {
    public static final AssessErrorConsumer INSTANCE = new AssessErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
    }
}
