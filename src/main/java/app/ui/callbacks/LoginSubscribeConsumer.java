/*
 * Runs when the countdown is subscribed and puts the send-code button into its waiting look:
 * disabled, black text and another drawable, which LoginCountdownSubscriber.onComplete later
 * undoes.
 */
package app.ui.callbacks;

import android.graphics.Color;

import com.torlelix.thunderfire.ui.LoginActivity;

public final class LoginSubscribeConsumer implements io.reactivex.functions.Consumer<Object> {

    public final LoginActivity activity;

    public LoginSubscribeConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        this.activity.codeButton.setEnabled(false);
        this.activity.codeButton.setTextColor(Color.BLACK);
        this.activity.codeButton.setBackground(this.activity.getDrawable(2131165497));
    }
}
