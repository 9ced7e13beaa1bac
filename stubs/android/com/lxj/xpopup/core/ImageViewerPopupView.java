// Stand-in for XPopup (com.lxj.xpopup.core, not served by any registry): a full-screen image viewer popup;
// the app only checks popups against this type.
package com.lxj.xpopup.core;

import android.content.Context;

public class ImageViewerPopupView extends BasePopupView {

    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
