// Stand-in for XXPermissions (com.hjq.permissions, not served by any registry): asks Android for the
// permissions not yet granted and reports the outcome to an OnPermissionCallback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionFragment.request(activity, permissions, callback);
                return;
            }
        }
        // answered after the caller's set-up, as when the system asks
        activity.getWindow().getDecorView().post(() -> callback.onGranted(new ArrayList<>(permissions), true));
    }
}
