package app.assess.ui;

/**
 * Shared no-op error handler for calls whose failure is ignored.
 */
public final class ErrorIgnoringConsumer implements h.a.l.c {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public final void a(Object throwable) {
        // 忽略错误
    }
}
