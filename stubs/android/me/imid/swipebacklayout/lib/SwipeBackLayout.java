// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib, not served by any registry): the layout that
// closes its activity on an edge swipe; the gesture is left out, so switching it off has nothing to stop.
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableGesture(boolean enable) {
    }
}
