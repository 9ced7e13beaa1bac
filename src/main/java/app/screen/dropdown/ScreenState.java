package app.screen.dropdown;

import android.content.Context;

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
     * The left list is data and the right list is toursElement; the lists are stored as given, and
     * the title array is kept unchanged.
     */
    public ScreenState(Context applicationContext, String[] menuHeaders, List<AcquisitionBean> data, List toursElement) {
        context = applicationContext;
        titles = menuHeaders;
        this.leftItems = data;
        this.rightItems = toursElement;
    }


}
