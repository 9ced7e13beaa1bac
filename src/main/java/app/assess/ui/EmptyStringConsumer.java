package app.assess.ui;

/**
 * Stateless and shared through a single instance; it ignores the value it receives.
 */
public final class EmptyStringConsumer implements h.a.l.c {
    public final static app.assess.ui.EmptyStringConsumer instance = new app.assess.ui.EmptyStringConsumer();

    @Override
    public final void a(Object obj) {
        int code = AssessListFragment.defaultCode;
    }
}
