/*
 * After the feedback form is accepted, shows a fixed toast and finishes FeedActivity; the response
 * text is not inspected.
 */
package app.ui.callbacks;

import com.torlelix.thunderfire.ui.FeedActivity;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class FeedSuccessConsumer implements Consumer {
    public final FeedActivity activity;

    public FeedSuccessConsumer(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        ToastUtils.showToast("\u53cd\u9988\u6210\u529f");
        this.activity.finish();
    }
}
