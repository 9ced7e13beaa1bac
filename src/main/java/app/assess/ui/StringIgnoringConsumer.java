package app.assess.ui;

/**
 * Shared no-op handler for responses whose content is not needed.
 */
public final class StringIgnoringConsumer implements h.a.l.c {
    public static final StringIgnoringConsumer INSTANCE = new StringIgnoringConsumer();

    @Override
    public final void a(Object ignored) {
        // 忽略返回结果
    }
}
