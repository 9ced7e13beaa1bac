// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): told the date confirmed
// in a time picker and the view the picker was shown for.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
