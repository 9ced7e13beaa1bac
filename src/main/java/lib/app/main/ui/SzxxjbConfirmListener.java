package lib.app.main.ui;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.RxLife;
import com.tencent.mmkv.MMKV;
import com.torlelix.thunderfire.ui.SzxxjbActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Sends the report (both types with their names, content, reason, name and every picked image)
 * as a multipart form.
 */
public final class SzxxjbConfirmListener implements View.OnClickListener {
    public final SzxxjbActivity activity;

    public SzxxjbConfirmListener(SzxxjbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        List<File> files = new ArrayList<>();
        for (LocalMedia media : activity.imageAdapter.getItems()) {
            // Every picked item needs a compress path: new File(null) throws NullPointerException.
            files.add(new File(media.getCompressPath()));
        }
        // Each type is sent twice: as its stored value and as the text the screen shows for it.
        RxHttp.postForm("report/add")
                .add("userId", MMKV.defaultMMKV().decodeString("userId"))
                .add("cjrXm", activity.nameEdit.getText().toString())
                .add("jblx", activity.reportTypeValue)
                .add("jblxName", activity.reportTypeText.getText().toString())
                .add("wflx", activity.fraudTypeValue)
                .add("wflxName", activity.fraudTypeText.getText().toString())
                .add("jbnr", activity.reportContentEdit.getText().toString())
                .add("jbly", activity.reasonEdit.getText().toString())
                .addFiles("files", files)
                .asString()
                .as(RxLife.asOnMain(activity))
                .subscribe(new SubmitFinishConsumer(activity, "举报成功"), SubmitErrorConsumer.INSTANCE);
    }
}
