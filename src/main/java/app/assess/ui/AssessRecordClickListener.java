/*
 * Opens the assessment result feed for a tapped row. The row is read from the adapter's own data
 * list at the clicked position, and its userAppId travels as a string extra.
 */
package app.assess.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.torlelix.thunderfire.bean.Assess;

public final class AssessRecordClickListener implements OnItemClickListener {

    public final AssessListFragment fragment;

    public AssessRecordClickListener(AssessListFragment assessListFragment) {
        this.fragment = assessListFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes the adapter's data, so it must match the list the adapter was last
        // notified about.
        Assess.RecordsBean recordsBean = this.fragment.assessAdapter.getData().get(position);
        // The route path must match the path that the target page registers with ARouter.
        Postcard postcard = ARouter.getInstance().build("/assess/AssessResultFeed");
        postcard.withString("userAppId", recordsBean.getUserAppId());
        postcard.navigation();
    }
}
