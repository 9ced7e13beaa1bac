/*
 * On each pull-to-refresh of the apply screen, initialises the FZManager singleton with the
 * fragment's context, a fixed app id and an AppListCallback, then calls loadEstimates, in that
 * order.
 */
package app.assess.ui;

import com.cloudglab.fz.FZManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class FZInitAction implements OnRefreshListener {
    public final ApplyFragment owner;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ApplyFragment applyFragment = this.owner;
        FZManager.getInstance().init(applyFragment.context, "appidappid", new AppListCallback(applyFragment));
        applyFragment.loadEstimates();
    }

    public FZInitAction(ApplyFragment applyFragment) {
        this.owner = applyFragment;
    }
}
