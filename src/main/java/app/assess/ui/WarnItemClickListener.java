package app.assess.ui;

import android.view.View;

public final class WarnItemClickListener implements g.f.a.a.a.b.c {
    public final WarnListFragment fragment;

    public WarnItemClickListener(WarnListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(g.f.a.a.a.b adapter, View view, int position) {
        // The position indexes the adapter's list p, so it must match what the adapter currently
        // shows.
        String warnId = fragment.warnAdapter.p.get(position).getId();

        // 跳转到预警详情页
        g.a.a.a.d.a postcard = g.a.a.a.e.a.b().a("/warn/WarnInfo");
        // The detail page reads this "warnId" extra, so the key must stay in step with it.
        postcard.l.putString("warnId",warnId);
        postcard.b();
    }
}
