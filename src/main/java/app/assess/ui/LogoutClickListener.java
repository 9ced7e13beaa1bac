/*
 * On a click, posts a logout form request and turns the reply into a string. RxLife ties the call
 * to MyPageFragment's lifecycle and delivers it on the main thread. Success goes to
 * LogoutSuccessConsumer.
 */
package app.assess.ui;

import android.view.View;

import com.rxjava.rxlife.RxLife;

import io.reactivex.internal.functions.Functions;
import rxhttp.wrapper.param.RxHttp;

public final class LogoutClickListener implements View.OnClickListener {

    public final MyPageFragment fragment;

    public LogoutClickListener(MyPageFragment myPageFragment) {
        this.fragment = myPageFragment;
    }

    @Override
    public final void onClick(View view) {
        MyPageFragment myPageFragment = this.fragment;
        // Errors go to RxJava's ON_ERROR_MISSING handler.
        RxHttp.postForm("businessUser/logout").asString().as(RxLife.asOnMain(myPageFragment))
                .subscribe(new LogoutSuccessConsumer(myPageFragment), Functions.ON_ERROR_MISSING);
    }
}
