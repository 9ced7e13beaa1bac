/*
 * Once every requested permission is granted, fills LoginActivity's mobile field with the device
 * phone number from AppUtils; when only some are granted, nothing happens.
 */
package app.ui.callbacks;

import com.hjq.permissions.OnPermissionCallback;
import com.torlelix.thunderfire.ui.LoginActivity;

import java.util.List;

import app.common.util.AppUtils;

public final class LoginPermissionCallback implements OnPermissionCallback {
    public final LoginActivity activity;

    public LoginPermissionCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted(List<String> list, boolean allGranted) {
        if (allGranted) {
            this.activity.mobileEdit.setText(AppUtils.getPhoneNumber(this.activity));
        }
    }
}
