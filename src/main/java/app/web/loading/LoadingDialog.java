/*
 * Dialog in the LoadingDialog style that shows a LoadingView with a caption. show starts the
 * bounce animation and clears the view's dismissed flag; dismiss sets that flag. loadingView is
 * assigned only in onCreate, which the first show runs. The dialog must therefore have been shown
 * before dismiss touches the view.
 */
package app.web.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.view.loadingview.LoadingView;

public class LoadingDialog extends Dialog {

    public String text;

    public LoadingView loadingView;

    public LoadingDialog(Context context, String text) {
        super(context, R.style.LoadingDialog);
        this.text = text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        loadingView = (LoadingView) findViewById(R.id.loadingView);
        // setStatusBarColor exists from API 21, and this check sets it only from API 22 up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The caption is applied once at creation; later changes to text do not reach the view.
        loadingView.setTvTap(text);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The flag is set after the window is dismissed.
        loadingView.dismissed = true;
    }

    @Override
    public void show() {
        // super.show() must run first, because on first use it runs onCreate, which sets
        // loadingView.
        super.show();
        loadingView.dismissed = false;
        loadingView.startBounceAnimator();
    }
}
