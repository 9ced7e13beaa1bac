/*
 * Toasts the message of any error it receives; AssessReportClickListener passes its shared
 * INSTANCE as the alarm request's error handler.
 */
package app.ui.callbacks;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class AssessResultErrorConsumer implements Consumer {
    public static final AssessResultErrorConsumer INSTANCE = new AssessResultErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
    }
}
