/*
 * Maps an interval tick count to the seconds remaining, so ticks 0 to 60 become 60 down to 0.
 */
package app.ui.callbacks;

public final class CountdownFunction implements io.reactivex.functions.Function<Object, Object> {
    public static final CountdownFunction INSTANCE = new CountdownFunction();

    @Override
    public final Object apply(Object o) {
        Long l = (Long) o;
        return 60L - l;
    }
}
