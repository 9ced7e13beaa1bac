/*
 * Keeps the shared ActivityStack in step with the activity lifecycle. Each created activity is
 * pushed onto the singleton's stack, which is built on first use, and is removed when the activity
 * is destroyed; the other callbacks do nothing.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.ActivityStack;

import java.util.Stack;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        ActivityStack activityStack = ActivityStack.getInstance();
        // The stack field may still be null before the first activity is created, so it is built
        // here once.
        if (activityStack.activities == null) {
            activityStack.activities = new Stack<>();
        }
        activityStack.activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        ActivityStack activityStack = ActivityStack.getInstance();
        Stack<Activity> activities = activityStack.activities;
        // With no stack, an empty stack or a null activity nothing happens; otherwise the activity
        // is finished and then dropped from the stack.
        if (activities != null && activities.size() > 0 && activity != null) {
            activity.finish();
            activityStack.activities.remove(activity);
        }
    }


}
