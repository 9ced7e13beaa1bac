package app.assess.ui;

import app.common.util.ToastUtils;

public final class ApplyLoadRunnable implements Runnable {
    public final ApplyFragment fragment;

    public ApplyLoadRunnable(ApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // An empty list means the SDK callback has not delivered yet, so the submit is not
        // started.
        if(fragment.appListJson.length() == 0) {
            ToastUtils.showToast("云深SDK连接超时...");
        } else {
            fragment.loadingDialog.show();
            // Work runs on the h.a.o.a.b_3 scheduler and results are delivered via h.a.i.a.a.a(),
            // so the observer can touch views.
            h.a.m.e.a.b estimateObservable = new h.a.m.e.a.b<>(new PackageIconLoader(fragment));
            estimateObservable
                    .e(h.a.o.a.b_3)
                    .c(h.a.i.a.a.a())
                    .a(new EstimateSubmitObserver(fragment));
        }
    }
}
