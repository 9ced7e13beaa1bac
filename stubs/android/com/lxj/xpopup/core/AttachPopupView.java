// Stand-in for XPopup (com.lxj.xpopup.core, not served by any registry): a popup attached to a view;
// the app only checks popups against this type.
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }
}
