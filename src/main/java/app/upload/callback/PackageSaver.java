/*
 * Holds the PackageBean given at construction. When a is called, the String argument is ignored,
 * and the bean's app package name is passed to MMKV.d().f together with d_2.a().f applied to the
 * bean.
 */
package app.upload.callback;

import com.torlelix.thunderfire.bean.PackageBean;
import com.torlelix.thunderfire.service.UploadService;
import com.tencent.mmkv.MMKV;

import g.d.a.a.d_2;

import h.a.l.c;

public final class PackageSaver implements c<String> {

    public final PackageBean packageBean;

    public PackageSaver(PackageBean packageBean) {
        this.packageBean = packageBean;
    }

    @Override // h.a.l.c
    public final void a(String value) {
        PackageBean packageBean = this.packageBean;
        int ignored = UploadService.DEFAULT_CODE;
        MMKV.d().f(packageBean.getAppPackageName(), d_2.a().f(packageBean));

    }
}
