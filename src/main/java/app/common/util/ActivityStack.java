/*
 * Lazily created singleton that holds a stack of activities. finishAllActivity finishes each entry
 * that is not already finishing, then empties the stack.
 */
package app.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

public class ActivityStack {
    public static ActivityStack instance;
    public Stack<Activity> activities;

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 结束所有页面
     */
    public void finishAllActivity() {
        // Returns quietly while the stack has not been assigned.
        if (activities == null) {
            return;
        }
        // Loops over a copy, so the stack can change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
