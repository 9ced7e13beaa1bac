/*
 * Handles the reply to a send-code request on LoginActivity. It parses the JSON text into
 * ResponseB. When the code is 200 it toasts success and starts a one-second countdown; any other
 * code only toasts failure. The countdown chains an interval source, a take limit,
 * CountdownFunction and a switch to the main thread. LoginSubscribeConsumer styles the button on
 * subscribe, and LoginCountdownSubscriber updates and restores it.
 */
package app.ui.callbacks;

import com.torlelix.thunderfire.api.ResponseB;
import com.torlelix.thunderfire.ui.LoginActivity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.common.util.ToastUtils;

public final class SendCodeConsumer implements io.reactivex.functions.Consumer<Object> {

    public final LoginActivity activity;

    public SendCodeConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        LoginActivity activity = this.activity;
        String json = (String) o;
        Class responseType = ResponseB.class;
        Object response = com.blankj.utilcode.util.GsonUtils.getGson().fromJson(json, ResponseB.class);
        // Primitive target types are swapped for their wrappers before the cast
        if (responseType == int.class) {
            responseType = Integer.class;
        } else if (responseType == float.class) {
            responseType = Float.class;
        } else if (responseType == byte.class) {
            responseType = Byte.class;
        } else if (responseType == double.class) {
            responseType = Double.class;
        } else if (responseType == long.class) {
            responseType = Long.class;
        } else if (responseType == char.class) {
            responseType = Character.class;
        } else if (responseType == boolean.class) {
            responseType = Boolean.class;
        } else if (responseType == short.class) {
            responseType = Short.class;
        } else if (responseType == void.class) {
            responseType = Void.class;
        }
        // Class.cast only checks the type; the parsed response is then read as ResponseB and its
        // code is compared with 200.
        if (((ResponseB) responseType.cast(response)).getCode() == 200) {
            ToastUtils.showToast("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f!");
            // Tick once a second for 61 ticks, counting down from 60 on the main thread
            TimeUnit unit = TimeUnit.SECONDS;
            io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // The Math.max calls keep the delay and period non-negative: the first tick comes at
            // once, then one per second, on the computation scheduler.
            io.reactivex.Observable<Long> intervalSource = io.reactivex.Observable.interval(Math.max(0L, 0L), Math.max(0L, 1L), unit, scheduler);
            // Ticks 0 to 60 make 61 values, so the button shows 60 first and 0 last before
            // onComplete, about 60 seconds in all.
            io.reactivex.Observable<Long> limitedSource = intervalSource.take(61L);
            CountdownFunction countdownFunction = CountdownFunction.INSTANCE;
            io.reactivex.Observable<Object> countdown = limitedSource.map(countdownFunction).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            LoginSubscribeConsumer subscribeConsumer = new LoginSubscribeConsumer(activity);
            io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
            LoginCountdownSubscriber countdownObserver = new LoginCountdownSubscriber(activity);
            try {
                // doOnLifecycle runs LoginSubscribeConsumer as soon as the observer subscribes,
                // before the first tick; the empty action adds nothing on dispose.
                countdown.doOnLifecycle(subscribeConsumer, emptyAction).subscribe(countdownObserver);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                io.reactivex.plugins.RxJavaPlugins.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
        } else {
            ToastUtils.showToast("\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25!");
        }
    }
}
