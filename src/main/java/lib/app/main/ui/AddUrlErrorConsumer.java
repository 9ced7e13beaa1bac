package lib.app.main.ui;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

/**
 * Only shows the message. The screen stays open, so the address can be sent again.
 */
public final class AddUrlErrorConsumer implements Consumer<Throwable> {
    public static final AddUrlErrorConsumer INSTANCE = new AddUrlErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        ToastUtils.showToast(th.getMessage());
    }
}
