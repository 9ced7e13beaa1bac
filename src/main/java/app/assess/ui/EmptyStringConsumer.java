/*
 * One shared instance; accept reads AssessListFragment.defaultCode into a local and leaves its
 * argument untouched.
 */
package app.assess.ui;

import io.reactivex.functions.Consumer;

public final class EmptyStringConsumer implements Consumer {
    public final static app.assess.ui.EmptyStringConsumer instance = new app.assess.ui.EmptyStringConsumer();

    @Override
    public final void accept(Object obj) {
        int code = AssessListFragment.defaultCode;
    }
}
