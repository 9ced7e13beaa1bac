// Stand-in for XXPermissions (com.hjq.permissions, not served by any registry): the result of a permission
// request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * The permissions now granted; all tells whether every requested one is.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * The permissions refused; never tells whether the user asked not to be asked again.
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
