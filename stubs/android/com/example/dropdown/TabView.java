// Stand-in for the drop-down menu widget (com.example.dropdown, name chosen; not served by any registry): the
// row of tab titles of a DropDownMenu.
package com.example.dropdown;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabView extends LinearLayout {

    public TabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    void addTab(String title, View.OnClickListener listener) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, 30, 0, 30);
        tab.setOnClickListener(listener);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTabText(int position, String text) {
        ((TextView) getChildAt(position)).setText(text);
    }
}
