package app.assess.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import app.common.util.AppUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.torlelix.thunderfire.bean.PackageBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits one list of the user-installed packages on the device, used as a source for the zip in
 * loadEstimates.
 */
public final class InstalledPackageLoader implements ObservableOnSubscribe<List<PackageBean>> {
    public final ApplyFragment fragment;

    public InstalledPackageLoader(ApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void subscribe(ObservableEmitter<List<PackageBean>> sourceEmitter) {
        Context context = fragment.getContext();

        PackageManager pm = context.getPackageManager();
        List<PackageBean> packageBeanList = new ArrayList<>();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for(PackageInfo pack:packages) {
            ApplicationInfo info = pack.applicationInfo;
            // 跳过系统应用
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                PackageBean packageBean = new PackageBean();
                packageBean.setAppId(pack.applicationInfo.processName);
                packageBean.setAppPackageName(pack.packageName);
                packageBean.setAppName(pack.applicationInfo.loadLabel(pm).toString());
                Drawable drawable = pm.getApplicationIcon(pack.applicationInfo);
                String md5;
                try {
                    // If the lookup throws, md5 becomes "" and the package is still listed rather
                    // than dropped.
                    md5 = AppUtils.getSignatureMd5(context, pack.packageName);
                    AppUtils.getSignatureMd5(context, pack.packageName);
                } catch (Exception e) {
                    md5 = "";
                    e.printStackTrace();
                }
                packageBean.setMd5(md5);
                packageBean.setDrawable(drawable);
                packageBean.setSourceDir(pack.applicationInfo.sourceDir);
                // Create time and first install time both come from firstInstallTime.
                packageBean.setCreateTime(TimeUtils.millis2String(pack.firstInstallTime));
                packageBean.setFirstInstallTime(TimeUtils.millis2String(pack.firstInstallTime));
                packageBean.setLastUpdateTime(TimeUtils.millis2String(pack.lastUpdateTime));
                packageBeanList.add(packageBean);
            }
        }
        packageBeanList.toString();

        sourceEmitter.onNext(packageBeanList);
    }
}
