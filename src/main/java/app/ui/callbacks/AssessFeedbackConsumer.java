package app.ui.callbacks;

import com.torlelix.thunderfire.ui.AssessResultActivity;

import app.common.util.ToastUtils;

/**
 * Success handler for submitting feedback on an assessment result: it shows a toast, then closes
 * the screen.
 */
public final class AssessFeedbackConsumer implements h.a.l.c {
    public final AssessResultActivity activity;

    @Override
    public final void a(Object o) {
        ToastUtils.showToast("\u53cd\u9988\u6210\u529f");
        this.activity.finish();
    }

    public AssessFeedbackConsumer(AssessResultActivity activity) {
        this.activity = activity;
    }
}
