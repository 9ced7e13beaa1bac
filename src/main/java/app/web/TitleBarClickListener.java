/*
 * Callbacks for TitleBar's back button, right-hand text and right-hand image.
 */
package app.web;

import android.view.View;

public interface TitleBarClickListener {
    void onBackClickListener(View view);

    void onRightTextClickListener(View view);

    void onRightImageClicklistener(View view);
}
