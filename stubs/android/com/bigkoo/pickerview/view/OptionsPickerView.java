// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): a picker of one item
// from a list, on one wheel.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker picker;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        picker = new NumberPicker(context);
        picker.setTag("options1");
        wheels.addView(picker);
    }

    public void setPicker(List<T> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(names.length - 1, 0));
        picker.setDisplayedValues(names.length > 0 ? names : null);
        picker.setValue(0);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(picker.getValue(), 0, 0, clickView);
        }
    }
}
