package app.assess.ui;
import io.reactivex.functions.Consumer;


/**
 * Shared no-op handler for responses whose content is not needed.
 */
public final class StringIgnoringConsumer implements Consumer {
    public static final StringIgnoringConsumer INSTANCE = new StringIgnoringConsumer();

    @Override
    public final void accept(Object ignored) {
        // 忽略返回结果
    }
}
