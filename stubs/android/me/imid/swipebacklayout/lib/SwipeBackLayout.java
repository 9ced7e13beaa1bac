// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib, not served by any registry): the layout that
// closes its activity on an edge swipe; this stand-in keeps only the switch, the gesture itself is left out.
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    private boolean enable = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }
}
