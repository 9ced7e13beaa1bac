/*
 * Closes the assessment list's drop-down menu whenever the search box is touched. Returning false
 * leaves the touch to the box, so it still handles the touch as usual.
 */
package app.assess.ui;

import android.view.MotionEvent;
import android.view.View;

public final class AssessTouchListener implements View.OnTouchListener {
    public final AssessListFragment owner;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.owner.dropDownMenu.closeMenu();
        return false;
    }

    public AssessTouchListener(AssessListFragment assessListFragment) {
        this.owner = assessListFragment;
    }
}
