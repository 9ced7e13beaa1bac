/*
 * After the profile edit request succeeds, toasts a fixed message, writes the submitted idCard and
 * userName into the cached user info in MMKV, and finishes UserInfoPerfectActivity.
 */
package app.ui.callbacks;

import com.torlelix.thunderfire.bean.User;
import com.torlelix.thunderfire.ui.UserInfoPerfectActivity;
import com.tencent.mmkv.MMKV;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class UserInfoEditSuccessConsumer implements Consumer {
    public final UserInfoPerfectActivity activity;
    public final String idCard;
    public final String userName;

    public UserInfoEditSuccessConsumer(UserInfoPerfectActivity activity, String idCard, String userName) {
        this.activity = activity;
        this.idCard = idCard;
        this.userName = userName;
    }

    @Override
    public final void accept(Object o) {
        ToastUtils.showToast("编辑成功");
        // The cache is read, changed and written back under the same key user, so the other fields
        // of the saved info are kept as they were.
        User.UserInfoBean userInfo = MMKV.defaultMMKV().decodeParcelable("user", User.UserInfoBean.class);
        userInfo.setIdCard(idCard);
        userInfo.setUserName(userName);
        MMKV.defaultMMKV().encode("user", userInfo);
        this.activity.finish();
    }
}
