/*
 * Builds and sends a multipart feedback form from FeedActivity when its submit button is clicked.
 * It collects the file for each selected image and reads the content and phone fields. It adds the
 * stored userId and the saved user's id as creator, then posts everything to suggestion/add. The
 * reply arrives on the main thread at FeedSuccessConsumer or FeedErrorConsumer.
 */
package app.ui.callbacks;

import android.view.View;

import com.torlelix.thunderfire.bean.User;
import com.torlelix.thunderfire.ui.FeedActivity;
import com.tencent.mmkv.MMKV;

import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.RxLife;
import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FeedSubmitClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public FeedSubmitClickListener(FeedActivity feedActivity) {
        this.activity = feedActivity;
    }

    @Override
    public final void onClick(View view) {
        List<LocalMedia> selected = this.activity.adapter.getItems();
        ArrayList arrayList = new ArrayList();
        for (LocalMedia media : selected) {
            // Each file is built from the item's compressed path, so every selected image needs
            // one; with no selection the form carries no files.
            arrayList.add(new File(media.getCompressPath()));
        }
        String content = this.activity.contentEdit.getText().toString();
        String phoneNumber = this.activity.userIdEdit.getText().toString();
        // Expects a user saved under the key user by the login callbacks, since its user id is
        // read below as createBy.
        User.UserInfoBean userInfo = MMKV.defaultMMKV().decodeParcelable("user", User.UserInfoBean.class);
        RxHttpFormParam request = RxHttp.postForm("suggestion/add");
        request.add("content", content);
        request.add("phoneNumber", phoneNumber);
        String userId = MMKV.defaultMMKV().decodeString("userId");
        request.add("userId", userId);
        String createBy = userInfo.getUserId();
        request.add("createBy", createBy);
        // Attach every picked image as a "files" part
        for (Object file : arrayList) {
            if (file instanceof String) {
                request.addFile(new UpFile("files", file.toString()));
                continue;
            }
            if (!(file instanceof File)) {
                throw new IllegalArgumentException("Incoming data type exception, it must be String or File");
            }
            request.addFile(new UpFile("files", (File) file));
        }
        // asString takes the raw response text, and RxLife ties the request to the activity and
        // returns results to the main thread.
        request.asString().as(RxLife.asOnMain(this.activity)).subscribe(new FeedSuccessConsumer(this.activity), FeedErrorConsumer.INSTANCE);
    }
}
