package lib.app.main.ui;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

/**
 * Only shows the message; the screen and its input stay as they were.
 */
public final class SubmitErrorConsumer implements Consumer<Throwable> {
    public static final SubmitErrorConsumer INSTANCE = new SubmitErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        ToastUtils.showToast(th.getMessage());
    }
}
