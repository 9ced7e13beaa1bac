/*
 * Forwards right-text clicks to the TitleBar's listener. It does nothing when the listener is
 * null, and it is read at click time.
 */
package app.web;

import android.view.View;

import com.torlelix.thunderfire.view.TitleBar;

public final class TitleBarRightTextClickListener implements View.OnClickListener {

    public final TitleBar titleBar;

    public TitleBarRightTextClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        TitleBarClickListener listener = this.titleBar.clickListener;
        if (listener != null) {
            listener.onRightTextClickListener(view);
        }

    }

}
