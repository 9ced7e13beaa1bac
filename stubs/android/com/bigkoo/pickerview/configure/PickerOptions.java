// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): a picker's settings.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    /**
     * Which of year, month, day, hours, minutes, seconds a time picker shows.
     */
    public boolean[] type = {true, true, true, false, false, false};
    public Context context;
    /**
     * true: shown as a dialog; false: pinned to the bottom of the screen.
     */
    public boolean isDialog;

    public PickerOptions(int buildType) {
    }
}
