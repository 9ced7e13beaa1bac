package app.assess.ui;

import com.cloudglab.fz.FZApplistCallback;
import com.cloudglab.fz.FZManager;

import org.json.JSONArray;

/**
 * Stores the app list from the FZ SDK; ApplyLoadRunnable refuses to submit while it is still
 * empty.
 */
public class AppListCallback implements FZApplistCallback {
    public final ApplyFragment fragment;

    public AppListCallback(ApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONArray apps) {
        fragment.appListJson = apps;
        String.valueOf(apps);
    }

    /**
     * Every error re-initializes with a new callback, so repeated errors keep retrying without a
     * limit.
     */
    @Override
    public void onError(String message) {
        // 出错时重新初始化
        FZManager.getInstance().init(fragment.context, "appidappid",
                new AppListCallback( fragment)
        );
    }

}
