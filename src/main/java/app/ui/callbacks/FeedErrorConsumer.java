/*
 * Shows the error message from a failed feedback upload as a toast; FeedSubmitClickListener
 * subscribes with the shared INSTANCE.
 */
package app.ui.callbacks;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class FeedErrorConsumer implements Consumer {
    public static final FeedErrorConsumer INSTANCE = new FeedErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
    }
}
