/*
 * Handles keyboard actions on the search box of AssessListFragment. Any action closes the
 * drop-down menu. Only the IME search action hides the keyboard and starts a refresh of the list.
 */
package app.assess.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;

public final class SearchEditorActionListener2 implements TextView.OnEditorActionListener {

    public final AssessListFragment fragment;

    public SearchEditorActionListener2(AssessListFragment assessListFragment) {
        this.fragment = assessListFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        AssessListFragment assessListFragment = this.fragment;
        // The menu closes even for actions that are then rejected below.
        assessListFragment.dropDownMenu.closeMenu();
        // 3 is the IME "search" action
        if (actionId != 3) {
            // Returning false leaves non-search actions to the default editor handling.
            return false;
        }
        KeyboardUtils.hideSoftInput(assessListFragment.getActivity());
        // autoRefresh runs the same refresh path as a pull-down, with its indicator shown.
        assessListFragment.refreshLayout.autoRefresh();
        return true;
    }
}
