// Stand-in for a state layout widget (com.example.statelayout, name chosen; not served by any registry): the
// container that holds a screen's content view; the app only binds it, so it just lays out its children.
package com.example.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StateLayout extends FrameLayout {

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
