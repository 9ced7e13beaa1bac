// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): told the positions
// confirmed in an options picker and the view the picker was shown for.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
