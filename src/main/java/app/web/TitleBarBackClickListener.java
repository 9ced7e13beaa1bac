/*
 * On the back button, calls the TitleBar's listener first, if there is one. It then finishes the
 * hosting activity only when backEnabled is set.
 */
package app.web;

import android.app.Activity;
import android.view.View;

import com.torlelix.thunderfire.view.TitleBar;

public final class TitleBarBackClickListener implements View.OnClickListener {
    public final TitleBar titleBar;

    public TitleBarBackClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        TitleBarClickListener listener = this.titleBar.clickListener;
        if (listener != null) {
            listener.onBackClickListener(view);
        }
        // The cast requires the TitleBar's context to be an Activity whenever backEnabled is true.
        if (this.titleBar.context != null && this.titleBar.backEnabled) {
            ((Activity) this.titleBar.context).finish();
        }

    }

}
