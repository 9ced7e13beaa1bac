/*
 * Handles a tap on a screen menu row by recording the row in the adapter and its SortTypeBean and
 * redrawing the list. When a filter callback is set, it also writes the choice into the fragment's
 * query parameters and refreshes the fragment.
 */
package app.screen.dropdown;

import android.view.View;

import androidx.annotation.NonNull;

import com.example.dropdown.DropDownMenu;
import com.torlelix.thunderfire.bean.AssessParams;

import app.assess.ui.AssessListFragment;
import app.screen.ScreenFilterListener;
import app.screen.SortTypeBean;

public final class ItemClickListener implements View.OnClickListener {

    private final ScreenMenuAdapter.ItemViewHolder viewHolder;

    public ItemClickListener(ScreenMenuAdapter.ItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(@NonNull View v) {
        //条目的点击事件
        ScreenMenuAdapter.ItemViewHolder holder = viewHolder;
        // The holder's adapter position becomes the selected row, which onBindViewHolder uses to
        // pick the highlight.
        holder.adapter.selectedIndex = holder.getAdapterPosition();
        ScreenMenuAdapter adapter = holder.adapter;
        int selectedIndex = adapter.selectedIndex;
        adapter.sortType.sortType = selectedIndex;
        adapter.sortType.position = adapter.type;
        adapter.sortType.titleContent = viewHolder.titleView.getText().toString();
        // Redrawing all rows moves the highlight from the old selection to this row.
        holder.adapter.notifyDataSetChanged();
        ScreenMenuAdapter screenMenuAdapter = holder.adapter;
        ScreenFilterListener filterCallback = screenMenuAdapter.filterCallback;
        if (filterCallback != null) {
            SortTypeBean bean = screenMenuAdapter.sortType;
            // The callback must be an AssessListFragment; any other implementation throws
            // ClassCastException here.
            AssessListFragment fragment = (AssessListFragment) filterCallback;
            if (bean.position == 0) {
                //第一个TAB对应风险等级
                int level = bean.sortType;
                // Row 0 of the first tab maps to risk level 3. Row n maps to 3 - n, so row 1 (高危)
                // gives 2 and row 3 (低危) gives 0.
                if (level == 0) {
                    fragment.queryParams.riskLevel = 3;
                } else {
                    AssessParams params = fragment.queryParams;
                    level = 3 - level;
                    params.riskLevel = level;
                }
            } else {
                int sortType = bean.sortType;
                // Other tabs store the row index plus one, so row 0 sends sort type 1 and row 2
                // sends 3.
                fragment.queryParams.sortType = sortType + 1;
            }
            bean.toString();
            DropDownMenu menu = fragment.dropDownMenu;
            int position = bean.position;
            String titleContent = bean.titleContent;
            // Tabs are reset first, then the chosen tab shows the row text; the menu closes and
            // autoRefresh starts a refresh after the parameters are set.
            menu.resetTabs();
            menu.tabView.setTabText(position, titleContent);
            fragment.dropDownMenu.closeMenu();
            fragment.refreshLayout.autoRefresh();
        }
    }
}
