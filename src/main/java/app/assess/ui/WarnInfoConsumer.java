/*
 * Handles one successful page of warning records for WarnListFragment. Page 1 replaces warnRecords
 * and later pages append to it. Load-more is then enabled or disabled, the adapter redraws, and
 * both refresh indicators stop.
 */
package app.assess.ui;

import com.torlelix.thunderfire.bean.WarnInfo;

import io.reactivex.functions.Consumer;

public final class WarnInfoConsumer implements Consumer {

    public final WarnListFragment owner;

    public WarnInfoConsumer(WarnListFragment warning) {
        this.owner = warning;
    }

    @Override
    public final void accept(Object obj) {
        WarnListFragment warnListFragment = this.owner;
        WarnInfo warnInfo = (WarnInfo) obj;
        // With 20 per page, a total of 30 keeps load-more on at page 1 (30 >= 20) and turns it off
        // at page 2 (30 >= 40 is false).
        warnListFragment.refreshLayout.setEnableLoadMore(warnInfo.getTotal() >= warnListFragment.pageNo * 20);
        if (warnListFragment.pageNo == 1) {
            // Clearing only on page 1 keeps rows from earlier pages during load-more.
            warnListFragment.warnRecords.clear();
        }
        warnListFragment.warnRecords.addAll(warnInfo.getRecords());
        warnListFragment.warnAdapter.notifyDataSetChanged();
        warnListFragment.refreshLayout.finishRefresh();
        warnListFragment.refreshLayout.finishLoadMore();
    }
}
