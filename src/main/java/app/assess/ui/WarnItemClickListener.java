package app.assess.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class WarnItemClickListener implements OnItemClickListener {
    public final WarnListFragment fragment;

    public WarnItemClickListener(WarnListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes the adapter's data, so it must match what the adapter currently
        // shows.
        String warnId = fragment.warnAdapter.getData().get(position).getId();

        // 跳转到预警详情页
        Postcard postcard = ARouter.getInstance().build("/warn/WarnInfo");
        // The detail page reads this "warnId" extra, so the key must stay in step with it.
        postcard.withString("warnId",warnId);
        postcard.navigation();
    }
}
