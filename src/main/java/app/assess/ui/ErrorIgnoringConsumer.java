package app.assess.ui;
import io.reactivex.functions.Consumer;


/**
 * Shared no-op error handler for calls whose failure is ignored.
 */
public final class ErrorIgnoringConsumer implements Consumer {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public final void accept(Object throwable) {
        // 忽略错误
    }
}
