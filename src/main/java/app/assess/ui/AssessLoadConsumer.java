/*
 * Handles one successful page of assessment records for AssessListFragment. It decides whether
 * another page may follow, then replaces or extends the fragment's shared records list. It then
 * redraws the adapter and stops both refresh indicators.
 */
package app.assess.ui;

import com.torlelix.thunderfire.bean.Assess;

import io.reactivex.functions.Consumer;

public final class AssessLoadConsumer implements Consumer {

    public final AssessListFragment fragment;

    public AssessLoadConsumer(AssessListFragment assessListFragment) {
        this.fragment = assessListFragment;
    }

    @Override
    public final void accept(Object obj) {
        AssessListFragment assessListFragment = this.fragment;
        Assess assess = (Assess) obj;
        // Pages hold 20 items, so load-more stays on while the total reaches pageNo*20. For
        // example, a total of 45 gives 45 >= 40 on page 2 (on), and 45 >= 60 on page 3 (off).
        assessListFragment.refreshLayout.setEnableLoadMore(assess.getTotal() >= assessListFragment.pageNo * 20);
        // Page 1 means a fresh refresh, so old rows are dropped before the new ones are appended.
        if (assessListFragment.pageNo == 1) {
            assessListFragment.records.clear();
        }
        assessListFragment.records.addAll(assess.getRecords());
        assessListFragment.assessAdapter.notifyDataSetChanged();
        assessListFragment.refreshLayout.finishRefresh();
        assessListFragment.refreshLayout.finishLoadMore();
    }
}
