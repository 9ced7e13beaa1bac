// Stand-in for XPopup (com.lxj.xpopup.core, not served by any registry): a popup at a set position;
// the app only checks popups against this type.
package com.lxj.xpopup.core;

import android.content.Context;

public class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }
}
