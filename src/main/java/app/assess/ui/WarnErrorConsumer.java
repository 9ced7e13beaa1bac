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
        // A failed load-more gives its page back, so the next load-more asks for that page again.
        if (warnListFragment.pageNo > 1) {
            warnListFragment.pageNo--;
        }
        // Both refresh and load-more are finished so the indicators stop after a failure.
        warnListFragment.refreshLayout.finishRefresh();
        warnListFragment.refreshLayout.finishLoadMore();
    }
}
