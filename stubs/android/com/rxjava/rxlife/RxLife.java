// Stand-in for RxLife for RxJava 2 (com.rxjava.rxlife, not served by any registry): binds a subscription to a
// LifecycleOwner, disposing it when the owner is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    /**
     * The results reach the observer on the main thread.
     */
    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
