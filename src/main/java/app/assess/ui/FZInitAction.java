package app.assess.ui;

import com.cloudglab.fz.FZManager;

/**
 * On refresh, initializes FZManager with AppListCallback and reloads the estimates.
 */
public final class FZInitAction implements g.p.a.b.h.c {
    public final ApplyFragment owner;

    @Override
    public final void a(g.p.a.b.b.i_2 refreshLayout) {
        ApplyFragment applyFragment = this.owner;
        FZManager.getInstance().init(applyFragment.context, "appidappid", new AppListCallback(applyFragment));
        applyFragment.loadEstimates();
    }

    public FZInitAction(ApplyFragment applyFragment) {
        this.owner = applyFragment;
    }
}
