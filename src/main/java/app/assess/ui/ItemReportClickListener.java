package app.assess.ui;

import android.view.View;

import app.common.util.AppUtils;

/**
 * On confirm, sends the report for the item's userAppId, ignoring the response, and then dials
 * 96110.
 */
public final class ItemReportClickListener implements View.OnClickListener {
    public final AssessListFragment fragment;
    public final int position;

    @Override
    public final void onClick(View view) {
        AssessListFragment assessListFragment = this.fragment;
        int i = this.position;
        ((g.o.a.e_2) g.j.a.k_2.R(assessListFragment.assessAdapter.p.get(i).getUserAppId()).b(g.m.a.a.n1.b.f(assessListFragment))).a(EmptyStringConsumer.instance, ErrorLogConsumer.INSTANCE, h.a.m.b.a.b_3, h.a.m.b.a.c);
        AppUtils.dial("96110", assessListFragment.getContext());
    }

    public ItemReportClickListener(AssessListFragment assessListFragment, int i) {
        this.fragment = assessListFragment;
        this.position = i;
    }
}
