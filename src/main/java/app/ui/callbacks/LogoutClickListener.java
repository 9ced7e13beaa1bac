/*
 * Logs the user out: finishes and removes every activity in the shared ActivityStack, clears the
 * stored login flag and token, then routes to /login/Login.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.view.View;

import com.tencent.mmkv.MMKV;

import java.util.Stack;

import app.common.util.ActivityStack;

public final class LogoutClickListener implements View.OnClickListener {
    public static final LogoutClickListener INSTANCE = new LogoutClickListener();

    @Override
    public final void onClick(View view) {
        // Finish every open activity, newest first
        ActivityStack activityStack = ActivityStack.getInstance();
        if (activityStack.activities != null) {
            while (activityStack.activities.size() > 0) {
                // Taking the last element closes the newest screen first; a null entry ends the
                // loop and leaves the older activities in place.
                Activity activity = activityStack.activities.lastElement();
                if (activity == null) {
                    break;
                }
                Stack<Activity> activities = activityStack.activities;
                if (activities != null && activities.size() > 0) {
                    activity.finish();
                    activityStack.activities.remove(activity);
                }
            }
        }
        // false and an empty token are the same reset values SplashLoginErrorConsumer writes.
        MMKV.defaultMMKV().encode("isLogin", false);
        MMKV.defaultMMKV().encode("token", "");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/Login").navigation();
    }
}
