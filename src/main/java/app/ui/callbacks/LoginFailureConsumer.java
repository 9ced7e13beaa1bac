/*
 * Handles a login error for LoginActivity by toasting the throwable's message and then dismissing
 * the activity's loadingDialog, which must be non-null.
 */
package app.ui.callbacks;

import com.torlelix.thunderfire.ui.LoginActivity;

import app.common.util.ToastUtils;

public final class LoginFailureConsumer implements io.reactivex.functions.Consumer<Object> {

    public final LoginActivity activity;

    public LoginFailureConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showToast(th.getMessage());
        this.activity.loadingDialog.dismiss();
    }
}
