package com.torlelix.thunderfire.ui.message;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

/**
 * Shows the error and stops both refresh indicators. The list keeps the rows it already had.
 */
public final class MessagePageErrorConsumer implements Consumer<Throwable> {
    public final MessageListFragment fragment;

    public MessagePageErrorConsumer(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
    }
}
