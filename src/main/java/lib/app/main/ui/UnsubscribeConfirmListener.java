package lib.app.main.ui;

import android.view.View;

import com.rxjava.rxlife.RxLife;
import com.tencent.mmkv.MMKV;
import com.torlelix.thunderfire.ui.UnsubscribeUserActivity;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks the server to cancel the stored user's account.
 */
public final class UnsubscribeConfirmListener implements View.OnClickListener {
    public final UnsubscribeUserActivity activity;

    public UnsubscribeConfirmListener(UnsubscribeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // On failure only a toast appears, and the stored session is left as it was.
        RxHttp.postForm("cancellation/add")
                .add("userId", MMKV.defaultMMKV().decodeString("userId"))
                .asString()
                .as(RxLife.asOnMain(activity))
                .subscribe(UnsubscribeSuccessConsumer.INSTANCE, SubmitErrorConsumer.INSTANCE);
    }
}
