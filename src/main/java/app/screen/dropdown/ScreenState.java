/*
 * Supplies the drop-down menu with its tab titles and tab views. The first two tabs get an
 * AcquisitionListView each, built from the right and left item lists, and any other position
 * returns a FilterView. Each view receives the callback field as it is when the view is created.
 */
package app.screen.dropdown;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.example.dropdown.MenuAdapter;

import com.torlelix.thunderfire.bean.screen.AcquisitionBean;

import app.screen.ScreenFilterListener;
import app.filter.view.AcquisitionListView;
import app.filter.view.FilterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 对筛选数据的数据进行封装
 */
public class ScreenState implements MenuAdapter {
    public final Context context;

    public final String[] titles;

    public ScreenFilterListener callback;

    public final List<AcquisitionBean> rightItems;

    public final List<AcquisitionBean> leftItems;

    public FilterView menuView;

    public AcquisitionListView leftAdapter;

    public AcquisitionListView rightAdapter;

    /**
     * data becomes leftItems, shown on tab 1, and toursElement becomes rightItems, shown on tab 0.
     */
    public ScreenState(Context applicationContext, String[] menuHeaders, List<AcquisitionBean> data, List toursElement) {
        context = applicationContext;
        titles = menuHeaders;
        this.leftItems = data;
        this.rightItems = toursElement;
    }

    @Override
    public int getMenuCount() {
        // The menu has one tab per title; getMenuTitle throws ArrayIndexOutOfBoundsException for a
        // position outside titles.
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    /**
     * Tab 0 opens the risk-level list (right items), tab 1 the sort list (left items), tab 2 the time
     * filter; each view is made once and keeps its selection between openings.
     */
    @Override
    public View getView(int position, FrameLayout parentContainer) {
        if (position == 0) {
            if (rightAdapter == null) {
                rightAdapter = new AcquisitionListView(context, rightItems, 0);
                // callback is copied only when the view is made, so it must be set before the
                // first getView; later changes do not reach views already built.
                rightAdapter.setCompleteSearchLisiener(callback);
            }
            return rightAdapter;
        } else if (position == 1) {
            if (leftAdapter == null) {
                leftAdapter = new AcquisitionListView(context, leftItems, 1);
                leftAdapter.setCompleteSearchLisiener(callback);
            }
            return leftAdapter;
        }
        if (menuView == null) {
            menuView = new FilterView(context);
            menuView.setCompleteSearchLisiener(callback);
        }
        return menuView;
    }

}
