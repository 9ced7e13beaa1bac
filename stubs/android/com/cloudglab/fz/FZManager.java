// Stand-in for the FZ app-list SDK (com.cloudglab.fz, not served by any registry): lists the installed user
// apps from the PackageManager, one JSON object each (pkg_id, app_name, version_name, version_code), and hands
// them to the callback on the main thread.
package com.cloudglab.fz;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

public class FZManager {

    private static final FZManager INSTANCE = new FZManager();

    private FZManager() {
    }

    public static FZManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final FZApplistCallback callback) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONArray apps = new JSONArray();
                try {
                    PackageManager packageManager = appContext.getPackageManager();
                    for (PackageInfo info : packageManager.getInstalledPackages(0)) {
                        ApplicationInfo applicationInfo = info.applicationInfo;
                        if (applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            continue;
                        }
                        JSONObject app = new JSONObject();
                        app.put("pkg_id", info.packageName);
                        app.put("app_name", String.valueOf(applicationInfo.loadLabel(packageManager)));
                        app.put("version_name", info.versionName);
                        app.put("version_code", info.versionCode);
                        apps.put(app);
                    }
                } catch (Exception e) {
                    callback.onError(String.valueOf(e.getMessage()));
                    return;
                }
                callback.onSuccess(apps);
            }
        });
    }
}
