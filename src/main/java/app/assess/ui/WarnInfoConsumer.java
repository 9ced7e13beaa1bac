package app.assess.ui;

import com.torlelix.thunderfire.bean.WarnInfo;

public final class WarnInfoConsumer implements h.a.l.c {

    public final WarnListFragment owner;

    public WarnInfoConsumer(WarnListFragment warning) {
        this.owner = warning;
    }

    @Override
    public final void a(Object obj) {
        WarnListFragment warnListFragment = this.owner;
        WarnInfo warnInfo = (WarnInfo) obj;
        // Same rule as the assess list: with 20 per page, a total of 45 on page 3 is below 60 and
        // ends load-more.
        warnListFragment.refreshLayout.y(warnInfo.getTotal() >= warnListFragment.pageNo * 20);
        // Page 1 replaces the list; later pages append to it.
        if (warnListFragment.pageNo == 1) {
            warnListFragment.warnRecords.clear();
        }
        warnListFragment.warnRecords.addAll(warnInfo.getRecords());
        warnListFragment.warnAdapter.a_4.b();
        warnListFragment.refreshLayout.q();
        warnListFragment.refreshLayout.l();
    }
}
