package app.ui.callbacks;

import android.view.View;

import com.torlelix.thunderfire.bean.User;
import com.torlelix.thunderfire.ui.FeedActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds and sends a multipart feedback request with the text fields, user ids and every picked
 * image.
 */
public final class FeedSubmitClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public FeedSubmitClickListener(FeedActivity feedActivity) {
        this.activity = feedActivity;
    }

    @Override
    public final void onClick(View view) {
        List<g.m.a.a.f1.a> selected = this.activity.imagePicker.o();
        ArrayList arrayList = new ArrayList();
        for (g.m.a.a.f1.a media : selected) {
            // Each picked media item is turned into a File from its stored path.
            arrayList.add(new File(media.e));
        }
        String content = this.activity.contentText.getText().toString();
        String phoneNumber = this.activity.phoneEdit.getText().toString();
        // A null stored user makes getUserId below throw a NullPointerException before anything is
        // sent.
        User.UserInfoBean userInfo = MMKV.d().b("user", User.UserInfoBean.class);
        o.d.g.x request = o.d.g.v.h("suggestion/add");
        request.a_4.q("content", content);
        request.a_4.q("phoneNumber", phoneNumber);
        String userId = MMKV.d().c("userId");
        request.a_4.q("userId", userId);
        String createBy = userInfo.getUserId();
        request.a_4.q("createBy", createBy);
        o.d.g.f_2 param = (o.d.g.e_2) request.a_4;
        // Attach every picked image as a "files" part
        for (Object file : arrayList) {
            // The list only ever holds File objects here, so the String branch and the exception
            // are never reached.
            if (file instanceof String) {
                param.e(new o.d.d.e_2("files", file.toString()));
                continue;
            }
            if (!(file instanceof File)) {
                throw new IllegalArgumentException("Incoming data type exception, it must be String or File");
            }
            param.e(new o.d.d.e_2("files", (File) file));
        }
        ((g.o.a.e_2) request.c().b(g.m.a.a.n1.b.f(this.activity))).a(new FeedSuccessConsumer(this.activity), FeedErrorConsumer.INSTANCE, h.a.m.b.a.b_3, h.a.m.b.a.c);
    }
}
