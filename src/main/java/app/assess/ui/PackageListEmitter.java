/*
 * Emits one new list holding the apply screen's allPackages, so later steps can change the list
 * without touching allPackages. The PackageBean objects inside are the same instances.
 */
package app.assess.ui;

import com.torlelix.thunderfire.bean.PackageBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class PackageListEmitter implements ObservableOnSubscribe<List<PackageBean>> {
    public final ApplyFragment owner;

    @Override
    public final void subscribe(ObservableEmitter<List<PackageBean>> emitter) {
        ApplyFragment applyFragment = this.owner;
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(applyFragment.allPackages);
        emitter.onNext(arrayList);
    }

    public PackageListEmitter(ApplyFragment applyFragment) {
        this.owner = applyFragment;
    }
}
