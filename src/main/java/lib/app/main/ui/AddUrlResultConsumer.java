package lib.app.main.ui;

import com.torlelix.thunderfire.ui.AddWebActivity;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

/**
 * Success handler for adding a web address: it shows a toast, then closes the screen.
 */
public final class AddUrlResultConsumer implements Consumer<String> {
    public final AddWebActivity activity;

    public AddUrlResultConsumer(AddWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(String result) {
        ToastUtils.showToast("添加成功");
        // The response body is not read; any success counts as added.
        this.activity.finish();
    }
}
