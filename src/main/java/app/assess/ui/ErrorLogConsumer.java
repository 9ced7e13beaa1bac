/*
 * Shows a Throwable's message as a toast. The single shared INSTANCE serves as an Rx error
 * callback, such as for the alarm request.
 */
package app.assess.ui;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Object obj) {
        ToastUtils.showToast(((Throwable) obj).getMessage());
    }
}
