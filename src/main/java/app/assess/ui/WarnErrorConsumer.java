package app.assess.ui;

import app.common.util.ToastUtils;

public final class WarnErrorConsumer implements h.a.l.c {

    public final WarnListFragment owner;

    public WarnErrorConsumer(WarnListFragment warning) {
        this.owner = warning;
    }

    @Override
    public final void a(Object obj) {
        WarnListFragment warnListFragment = this.owner;
        Throwable throwable = (Throwable) obj;
        // The throwable's message is shown as is, and may be null.
        ToastUtils.showToast(throwable.getMessage());
        // Both refresh and load-more are finished so the indicators stop after a failure.
        warnListFragment.refreshLayout.q();
        warnListFragment.refreshLayout.l();
    }
}
