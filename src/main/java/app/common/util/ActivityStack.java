package app.common.util;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    public static ActivityStack instance;
    public Stack<Activity> activities;

    /**
     * Lazy and not synchronized, so it assumes calls from a single thread; the activities stack
     * starts as null.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }
}
