// Stand-in for XPopup (com.lxj.xpopup.core, not served by any registry): a popup's settings, read while it
// is shown.
package com.lxj.xpopup.core;

public class PopupInfo {

    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
}
