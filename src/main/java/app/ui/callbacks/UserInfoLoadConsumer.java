/*
 * Fills UserInfoPerfectActivity's name and ID card fields from the loaded user info, so editing
 * starts from the saved values; other fields of the info are not shown.
 */
package app.ui.callbacks;

import com.torlelix.thunderfire.bean.User;
import com.torlelix.thunderfire.ui.UserInfoPerfectActivity;
import io.reactivex.functions.Consumer;

public final class UserInfoLoadConsumer implements Consumer {
    public final UserInfoPerfectActivity activity;

    public UserInfoLoadConsumer(UserInfoPerfectActivity userInfoPerfectActivity) {
        this.activity = userInfoPerfectActivity;
    }

    @Override
    public final void accept(Object o) {
        User.UserInfoBean userInfo = (User.UserInfoBean) o;
        this.activity.userNameEdit.setText(userInfo.getUserName());
        this.activity.idCardEdit.setText(userInfo.getIdCard());
    }
}
