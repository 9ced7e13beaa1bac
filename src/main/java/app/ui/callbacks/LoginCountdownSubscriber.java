/*
 * Drives the send-code button during the login countdown. Each tick writes the seconds left into
 * the button's text. Completion re-enables and restyles the button. The subscription is stored in
 * the activity's disposable field so it can be cancelled from there.
 */
package app.ui.callbacks;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.ui.LoginActivity;

public class LoginCountdownSubscriber implements io.reactivex.Observer<Object> {

    public final LoginActivity activity;

    public LoginCountdownSubscriber(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        this.activity.codeButton.setEnabled(true);
        LoginActivity activity = this.activity;
        activity.codeButton.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.send_code_text));
        LoginActivity activity2 = this.activity;
        activity2.codeButton.setBackground(activity2.getDrawable(2131165496));
        LoginActivity loginActivity = this.activity;
        loginActivity.codeButton.setText(loginActivity.getString(2131755302));
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onNext(Object secondsLeft) {
        // secondsLeft comes from CountdownFunction, so it runs from 60 down to 0 and fills the
        // placeholder of the format string.
        this.activity.codeButton.setText(String.format(this.activity.getString(2131755247), secondsLeft));
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        this.activity.disposable = disposable;
    }
}
