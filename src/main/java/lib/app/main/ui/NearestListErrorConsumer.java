package lib.app.main.ui;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

/**
 * Only shows the message; the current rows stay.
 */
public final class NearestListErrorConsumer implements Consumer<Throwable> {
    public static final NearestListErrorConsumer INSTANCE = new NearestListErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        ToastUtils.showToast(th.getMessage());
    }
}
