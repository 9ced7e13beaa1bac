// Stand-in for RxLife for RxJava 2 (com.rxjava.rxlife, not served by any registry): subscribes an Observable
// and disposes the subscription when its LifecycleOwner reaches ON_DESTROY.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                                Action onComplete, Consumer<? super Disposable> onSubscribe) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return Disposables.disposed();
        }
        Observable<T> source = upstream.observeOn(AndroidSchedulers.mainThread());
        LifecycleDisposer disposer = new LifecycleDisposer(lifecycle);
        Disposable disposable = source.doFinally(disposer).subscribe(onNext, onError, onComplete, onSubscribe);
        disposer.attach(disposable);
        return disposable;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Watches the lifecycle while the subscription runs: disposes it on ON_DESTROY, stops watching when it ends.
     */
    private static final class LifecycleDisposer implements LifecycleEventObserver, Action {
        private final Lifecycle lifecycle;
        private volatile Disposable disposable;
        private volatile boolean finished;

        LifecycleDisposer(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        void attach(Disposable d) {
            disposable = d;
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (finished || disposable.isDisposed()) {
                        return;
                    }
                    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                        disposable.dispose();
                    } else {
                        lifecycle.addObserver(LifecycleDisposer.this);
                    }
                }
            });
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(this);
                disposable.dispose();
            }
        }

        @Override
        public void run() {
            finished = true;
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    lifecycle.removeObserver(LifecycleDisposer.this);
                }
            });
        }
    }
}
