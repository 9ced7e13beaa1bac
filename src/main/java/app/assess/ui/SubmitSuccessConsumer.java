/*
 * Success path of an estimate submission: closes the loading dialog, clears the selection and
 * reloads the estimates on the apply screen. It then refreshes the assessment list held by
 * MainActivity, if there is one, and shows the server's message.
 */
package app.assess.ui;

import app.common.util.ToastUtils;

import com.torlelix.thunderfire.MainActivity;

import io.reactivex.functions.Consumer;

public final class SubmitSuccessConsumer implements Consumer {
    public final EstimateSubmitObserver owner;

    @Override
    public final void accept(Object obj) {
        EstimateSubmitObserver estimateSubmitObserver = this.owner;
        String str = (String) obj;
        estimateSubmitObserver.fragment.loadingDialog.dismiss();
        estimateSubmitObserver.fragment.clearSelection();
        estimateSubmitObserver.fragment.loadEstimates();
        // The host activity must be MainActivity for this cast; the assessment fragment may not
        // exist yet, so it is checked for null.
        AssessListFragment assessFragment = ((MainActivity) estimateSubmitObserver.fragment.getActivity()).assessFragment;
        if (assessFragment != null) {
            assessFragment.refreshLayout.autoRefresh();
        }
        ToastUtils.showToast(str);
    }

    public SubmitSuccessConsumer(EstimateSubmitObserver estimateSubmitObserver) {
        this.owner = estimateSubmitObserver;
    }
}
