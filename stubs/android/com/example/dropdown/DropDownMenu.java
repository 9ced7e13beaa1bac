// Stand-in for the drop-down menu widget (com.example.dropdown, name chosen; not served by any registry): a row
// of tabs; tapping one opens the view its MenuAdapter gives for it below the row, tapping it again closes it.
package com.example.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class DropDownMenu extends LinearLayout {

    public final TabView tabView;
    private final FrameLayout container;
    private MenuAdapter menuAdapter;
    private int openPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabView = new TabView(context);
        addView(tabView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(context);
        container.setVisibility(GONE);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        closeMenu();
        menuAdapter = adapter;
        tabView.removeAllViews();
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            tabView.addTab(adapter.getMenuTitle(i), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openPosition == position) {
                        closeMenu();
                    } else {
                        openMenu(position);
                    }
                }
            });
        }
    }

    /**
     * The menu views report the choices themselves, so the screen is not called back from here.
     */
    public void setCaseItemListener(OnCaseItemListener listener) {
    }

    private void openMenu(int position) {
        closeMenu();
        View menu = menuAdapter.getView(position, container);
        if (menu != null && menu.getParent() == null) {
            container.addView(menu);
        }
        container.setVisibility(VISIBLE);
        tabView.getChildAt(position).setSelected(true);
        openPosition = position;
    }

    public void closeMenu() {
        if (openPosition >= 0) {
            tabView.getChildAt(openPosition).setSelected(false);
        }
        openPosition = -1;
        container.removeAllViews();
        container.setVisibility(GONE);
    }

    /**
     * Puts back the adapter's title on every tab.
     */
    public void resetTabs() {
        for (int i = 0; i < tabView.getChildCount(); i++) {
            tabView.setTabText(i, menuAdapter.getMenuTitle(i));
        }
    }
}
