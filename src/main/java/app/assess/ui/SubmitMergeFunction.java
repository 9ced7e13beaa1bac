/*
 * Combines the server's submitted records with the local package list. Each local package whose
 * package name matches a record is marked as submitted and takes that record's creation time as
 * its submit time. Only the first match counts, and unmatched packages stay as they were. Example:
 * for local packages a and b and a record for b, only b is marked. The same list, changed in
 * place, is returned.
 */
package app.assess.ui;

import com.torlelix.thunderfire.bean.PackageBean;
import com.torlelix.thunderfire.bean.SubmitData;

import java.util.List;

import io.reactivex.functions.BiFunction;

public final class SubmitMergeFunction implements BiFunction {
    public static final SubmitMergeFunction INSTANCE = new SubmitMergeFunction();

    public final Object apply(Object data, Object packages) {
        SubmitData submitData = (SubmitData) data;
        List list = (List) packages;
        List<PackageBean> records = submitData.getRecords();
        for (PackageBean packageBean : (List<PackageBean>) list) {
            for (PackageBean packageBean2 : records) {
                if (packageBean.getAppPackageName().equals(packageBean2.getAppPackageName())) {
                    packageBean.setSubmitState(true);
                    packageBean.setSubmitTime(packageBean2.getCreateTime());
                    packageBean2.getCreateTime();
                    packageBean2.getAppName();
                    break;
                }
            }
        }
        return list;
    }
}
