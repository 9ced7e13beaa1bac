/*
 * Shared single instance used as the picker's cancel listener; a click on it has no effect.
 */
package app.filter.view;

import android.view.View;

/**
 * 空点击处理类
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        int ignored = FilterView.defaultValue;
    }
}
