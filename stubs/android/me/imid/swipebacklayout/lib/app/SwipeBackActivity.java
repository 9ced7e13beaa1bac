// Stand-in for SwipeBackLayout's SwipeBackActivity (me.imid.swipebacklayout.lib.app, not served by any
// registry): an AppCompatActivity base; the edge-swipe gesture is left out, so switching it off has nothing to stop.
package me.imid.swipebacklayout.lib.app;

import androidx.appcompat.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {

    public void setSwipeBackEnable(boolean enable) {
    }
}
