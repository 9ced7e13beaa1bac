package app.assess.ui;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class WarnErrorConsumer implements Consumer {

    public final WarnListFragment owner;

    public WarnErrorConsumer(WarnListFragment warning) {
        this.owner = warning;
    }

    @Override
    public final void accept(Object obj) {
        WarnListFragment warnListFragment = this.owner;
        Throwable throwable = (Throwable) obj;
        // The throwable's message is shown as is, and may be null.
        ToastUtils.showToast(throwable.getMessage());
        // Both refresh and load-more are finished so the indicators stop after a failure.
        warnListFragment.refreshLayout.finishRefresh();
        warnListFragment.refreshLayout.finishLoadMore();
    }
}
