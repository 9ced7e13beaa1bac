/*
 * Reacts to a successful feedback submission on AssessResultActivity by showing a fixed toast and
 * then finishing the activity; the emitted value is not read.
 */
package app.ui.callbacks;

import com.torlelix.thunderfire.ui.AssessResultActivity;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class AssessFeedbackConsumer implements Consumer {
    public final AssessResultActivity activity;

    @Override
    public final void accept(Object o) {
        ToastUtils.showToast("\u53cd\u9988\u6210\u529f");
        this.activity.finish();
    }

    public AssessFeedbackConsumer(AssessResultActivity activity) {
        this.activity = activity;
    }
}
