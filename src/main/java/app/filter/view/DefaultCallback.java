/*
 * Shared single instance given to the time picker as its change listener; it does nothing when the
 * shown time changes.
 */
package app.filter.view;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import java.util.Date;

/**
 * 选择日期时间处理回调，这里没有
 */
public final class DefaultCallback implements OnTimeSelectChangeListener {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    @Override
    public void onTimeSelectChanged(Date date) {
    }
}
