package app.assess.ui;

import java.util.ArrayList;

/**
 * Emits a fresh copy of allPackages, so later changes to the source list do not alter what was
 * emitted.
 */
public final class PackageListEmitter implements h.a.e_2 {
    public final ApplyFragment owner;

    @Override
    public final void a(h.a.d_2 emitter) {
        ApplyFragment applyFragment = this.owner;
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(applyFragment.allPackages);
        ((h.a.m.e.a.b.a) emitter).c(arrayList);
    }

    public PackageListEmitter(ApplyFragment applyFragment) {
        this.owner = applyFragment;
    }
}
