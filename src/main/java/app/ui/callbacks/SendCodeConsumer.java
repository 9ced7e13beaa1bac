package app.ui.callbacks;

import com.torlelix.thunderfire.api.ResponseB;
import com.torlelix.thunderfire.ui.LoginActivity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.common.util.ToastUtils;

/**
 * Parses the send-code response, and on code 200 starts a 60-second countdown on the code button.
 */
public final class SendCodeConsumer implements h.a.l.c {

    public final LoginActivity activity;

    public SendCodeConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object o) {
        LoginActivity activity = this.activity;
        String json = (String) o;
        Class responseType = ResponseB.class;
        // The target type is always ResponseB, so the primitive-to-wrapper branches never change
        // it.
        Object response = g.d.a.a.d_2.a().b(json, ResponseB.class);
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
        // Any code other than 200 counts as failure; a null parse result throws here.
        if (((ResponseB) responseType.cast(response)).getCode() == 200) {
            ToastUtils.showToast("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f!");
            // Tick once a second for 61 ticks, counting down from 60 on the main thread
            TimeUnit unit = TimeUnit.SECONDS;
            h.a.h_2 scheduler = h.a.o.a.a_4;
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // The interval starts at once and fires every second; negative values are clamped to
            // zero.
            h.a.m.e.a.d_2 intervalSource = new h.a.m.e.a.d_2(Math.max(0L, 0L), Math.max(0L, 1L), unit, scheduler);
            // 61 ticks cover 60 down to 0 inclusive.
            h.a.m.e.a.h_2 limitedSource = new h.a.m.e.a.h_2<>(intervalSource, 61L);
            CountdownFunction countdownFunction = CountdownFunction.INSTANCE;
            // Results are observed on the Android main thread, since the observer touches views.
            h.a.b countdown = new h.a.m.e.a.e_2<>(limitedSource, countdownFunction).c(h.a.i.a.a.a());
            LoginSubscribeConsumer subscribeConsumer = new LoginSubscribeConsumer(activity);
            h.a.l.a emptyAction = h.a.m.b.a.b_3;
            LoginCountdownSubscriber countdownObserver = new LoginCountdownSubscriber(activity);
            try {
                countdown.a(new h.a.m.d.c<>(countdownObserver, subscribeConsumer, emptyAction));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                g.m.a.a.n1.b.g1(e);
                g.m.a.a.n1.b.F0(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
        } else {
            ToastUtils.showToast("\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25!");
        }
    }
}
