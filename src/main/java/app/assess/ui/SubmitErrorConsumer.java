/*
 * Error path of an estimate submission: shows the error's message as a toast and dismisses the
 * apply screen's loading dialog, which it reaches through the EstimateSubmitObserver that owns it.
 */
package app.assess.ui;

import app.common.util.ToastUtils;

import io.reactivex.functions.Consumer;

public final class SubmitErrorConsumer implements Consumer {
    public final EstimateSubmitObserver owner;

    @Override
    public final void accept(Object obj) {
        EstimateSubmitObserver estimateSubmitObserver = this.owner;
        ToastUtils.showToast(((Throwable) obj).getMessage());
        estimateSubmitObserver.fragment.loadingDialog.dismiss();
    }

    public SubmitErrorConsumer(EstimateSubmitObserver estimateSubmitObserver) {
        this.owner = estimateSubmitObserver;
    }
}
