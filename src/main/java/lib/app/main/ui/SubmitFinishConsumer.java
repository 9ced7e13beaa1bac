package lib.app.main.ui;

import android.app.Activity;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

/**
 * Success handler for a submitted form: it shows its message, then closes the screen.
 */
public final class SubmitFinishConsumer implements Consumer<String> {
    public final Activity activity;
    public final String message;

    public SubmitFinishConsumer(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void accept(String result) {
        // The response body is not read. One instance carries one screen and its success text.
        ToastUtils.showToast(message);
        this.activity.finish();
    }
}
