package lib.app.main.ui;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.RxLife;
import com.tencent.mmkv.MMKV;
import com.torlelix.thunderfire.ui.FzzxActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Sends the consultation (name, question and every picked image) as a multipart form.
 */
public final class FzzxConfirmListener implements View.OnClickListener {
    public final FzzxActivity activity;

    public FzzxConfirmListener(FzzxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        List<File> files = new ArrayList<>();
        for (LocalMedia media : activity.imageAdapter.getItems()) {
            // Every picked item needs a compress path: new File(null) throws NullPointerException.
            files.add(new File(media.getCompressPath()));
        }
        // Fields are read at tap time. A response that arrives after the activity ends is dropped
        // by RxLife.
        RxHttp.postForm("consultation/add")
                .add("userId", MMKV.defaultMMKV().decodeString("userId"))
                .add("cjrXm", activity.nameEdit.getText().toString())
                .add("zxxx", activity.queryEdit.getText().toString())
                .addFiles("files", files)
                .asString()
                .as(RxLife.asOnMain(activity))
                .subscribe(new SubmitFinishConsumer(activity, "提交成功"), SubmitErrorConsumer.INSTANCE);
    }
}
