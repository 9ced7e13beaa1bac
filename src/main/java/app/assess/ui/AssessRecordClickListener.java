package app.assess.ui;

import android.view.View;

import com.torlelix.thunderfire.bean.Assess;

public final class AssessRecordClickListener implements g.f.a.a.a.b.c {

    public final AssessListFragment fragment;

    public AssessRecordClickListener(AssessListFragment assessListFragment) {
        this.fragment = assessListFragment;
    }

    @Override
    public final void a(g.f.a.a.a.b adapter, View view, int position) {
        // The position indexes the adapter's own list, so that list has to stay in step with what
        // is displayed.
        Assess.RecordsBean recordsBean = this.fragment.assessAdapter.p.get(position);
        g.a.a.a.d.a postcard = g.a.a.a.e.a.b().a("/assess/AssessResultFeed");
        // The result screen receives the record's userAppId under the key "userAppId".
        postcard.l.putString("userAppId", recordsBean.getUserAppId());
        postcard.b();
    }
}
