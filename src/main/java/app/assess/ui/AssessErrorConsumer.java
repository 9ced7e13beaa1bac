package app.assess.ui;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class AssessErrorConsumer implements Consumer {

    public final AssessListFragment fragment;

    public AssessErrorConsumer(AssessListFragment assessListFragment) {
        this.fragment = assessListFragment;
    }

    @Override
    public final void accept(Object obj) {
        AssessListFragment assessListFragment = this.fragment;
        Throwable throwable = (Throwable) obj;
        // The throwable's message is shown as is, and may be null.
        ToastUtils.showToast(throwable.getMessage());
        // A failed load-more gives its page back, so the next load-more asks for that page again.
        if (assessListFragment.pageNo > 1) {
            assessListFragment.pageNo--;
        }
        // Both refresh and load-more are finished so the indicators stop after a failure.
        assessListFragment.refreshLayout.finishRefresh();
        assessListFragment.refreshLayout.finishLoadMore();
    }
}
