/*
 * Applies a date picked in FilterView's picker, and the id of the view handed back decides whether
 * it becomes the start or the end time. The pick is refused with a toast when compareDate against
 * the moment the picker opened returns 3, or when compareDate against the other, already chosen,
 * field returns 1. An accepted pick clears the preset tab, so a preset and a custom range never
 * stay selected together.
 */
package app.filter.view;

import android.view.View;


import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import app.common.util.AppUtils;
import app.common.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期处理类
 */
public final class DateClickHandler implements OnTimeSelectListener {

    public final FilterView filterView;

    public DateClickHandler(FilterView filterView) {
        this.filterView = filterView;
    }

    public final void onTimeSelect(Date date, View view) {
        FilterView filterView = this.filterView;

        int id = view.getId();
        if (id == 2131231162) {
            long clickTime = filterView.clickTime;
            String clickTimeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(clickTime));
            String selectedTime = AppUtils.formatDate(date);
            // If the end field still shows FilterView's placeholder 结束时间, no end has been chosen
            // yet and the order check is skipped.
            if (AppUtils.compareDate(clickTimeText, selectedTime) == 3) {
                ToastUtils.showToast("选择时间不能大于当前时间");
            } else if (!"结束时间".equals(filterView.endTimeText.getText().toString())
                    && AppUtils.compareDate(selectedTime, filterView.endTimeText.getText().toString()) == 1) {
                ToastUtils.showToast("开始时间不能大于结束时间");
            } else {
                filterView.selectedTab = 0;
                filterView.resetTabStyles();
                filterView.startTimeText.setText(AppUtils.formatDate(date));
                filterView.startTime = filterView.startTimeText.getText().toString();
            }
        } else if (id == 2131231160) {
            long clickTime = filterView.clickTime;
            String clickTimeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(clickTime));
            String selectedTime = AppUtils.formatDate(date);
            if (AppUtils.compareDate(clickTimeText, selectedTime) == 3) {
                ToastUtils.showToast("选择时间不能大于当前时间");
            } else if (!"初始时间".equals(filterView.startTimeText.getText().toString())
                    && AppUtils.compareDate(filterView.startTimeText.getText().toString(), selectedTime) == 1) {
                ToastUtils.showToast("开始时间不能大于结束时间");
            } else {
                filterView.selectedTab = 0;
                filterView.resetTabStyles();
                filterView.endTimeText.setText(AppUtils.formatDate(date));
                filterView.endTime = filterView.endTimeText.getText().toString();
            }
        }
    }
}
