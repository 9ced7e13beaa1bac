package app.assess.ui;

import app.common.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
            // Work runs on the io scheduler and results are delivered on the Android main thread,
            // so the observer can touch views.
            Observable estimateObservable = Observable.create(new PackageIconLoader(fragment));
            estimateObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EstimateSubmitObserver(fragment));
        }
    }
}
