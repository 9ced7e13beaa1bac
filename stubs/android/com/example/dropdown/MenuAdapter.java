// Stand-in for the drop-down menu widget (com.example.dropdown, name chosen; not served by any registry): gives
// a DropDownMenu its tabs and the view each tab opens.
package com.example.dropdown;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {

    int getMenuCount();

    String getMenuTitle(int position);

    /**
     * The view the tab at position opens; either returned unattached, or already added to parentContainer.
     */
    View getView(int position, FrameLayout parentContainer);
}
