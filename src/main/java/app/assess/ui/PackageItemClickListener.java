/*
 * Toggles the checked state of the tapped package on the apply screen, keeps selectedPackages in
 * step with it and redraws only that row. It then scans every displayed package: if all are
 * checked it calls setCancelState, otherwise setSelectAllState.
 */
package app.assess.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torlelix.thunderfire.bean.PackageBean;

public final class PackageItemClickListener implements OnItemClickListener {
    public final ApplyFragment owner;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        ApplyFragment applyFragment = this.owner;
        PackageBean packageBean = applyFragment.displayedPackages.get(i);
        boolean isCheck = packageBean.isCheck();
        boolean allChecked = true;
        packageBean.setCheck(!isCheck);
        if (packageBean.isCheck()) {
            applyFragment.selectedPackages.add(packageBean);
        } else {
            applyFragment.selectedPackages.remove(packageBean);
        }
        applyFragment.adapter.notifyItemChanged(i);
        // Example: three rows with two checked. Checking the third leaves allChecked true, so
        // setCancelState runs; unchecking any row later switches back to setSelectAllState.
        for (PackageBean bean : applyFragment.displayedPackages) {
            if (!bean.isCheck()) {
                allChecked = false;
                break;
            }
        }
        if (allChecked) {
            applyFragment.setCancelState();
        } else {
            applyFragment.setSelectAllState();
        }
    }

    public PackageItemClickListener(ApplyFragment applyFragment) {
        this.owner = applyFragment;
    }
}
