package com.torlelix.thunderfire.ui.message;

import com.torlelix.thunderfire.bean.FzzxBean;
import com.torlelix.thunderfire.bean.SzxxjbBean;
import com.torlelix.thunderfire.bean.YjfkBean;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Takes one page of any of the three kinds: page 1 replaces the list, later pages append.
 */
public final class MessagePageConsumer implements Consumer<Object> {
    public final MessageListFragment fragment;

    public MessagePageConsumer(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object page) {
        int total;
        List<?> records;
        if (page instanceof FzzxBean) {
            total = ((FzzxBean) page).getTotal();
            records = ((FzzxBean) page).getRecords();
        } else if (page instanceof SzxxjbBean) {
            total = ((SzxxjbBean) page).getTotal();
            records = ((SzxxjbBean) page).getRecords();
        } else {
            total = ((YjfkBean) page).getTotal();
            records = ((YjfkBean) page).getRecords();
        }
        // Load-more stays on while total reaches this page's end. Example: total 45 gives page 2
        // on (45 ≥ 40) and page 3 off (45 < 60).
        fragment.refreshLayout.setEnableLoadMore(total >= fragment.pageNo * 20);
        // Only page 1 clears; later pages append.
        if (fragment.pageNo == 1) {
            fragment.records.clear();
        }
        fragment.records.addAll(records);
        fragment.adapter.notifyDataSetChanged();
        // Both are finished because this one consumer serves refresh and load-more alike.
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
    }
}
