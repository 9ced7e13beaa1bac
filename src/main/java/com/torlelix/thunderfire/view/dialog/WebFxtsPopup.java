/*
 * Shows a modal notice with a scrollable body and one confirm button. Back presses and outside
 * taps are disabled when the popup is created and again on every showing. Confirm notifies the
 * listener stored by setOnClickListener, then always dismisses and scrolls the text back to the
 * top for the next showing.
 */
package com.torlelix.thunderfire.view.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlelix.thunderfire.R;
import com.lxj.xpopup.core.CenterPopupView;

public class WebFxtsPopup extends CenterPopupView implements View.OnClickListener {
    public TextView confirmButton;
    public TextView contentView;
    public OnClickListener clickListener;

    public WebFxtsPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_web_fxts;
    }

    @Override
    public void onCreate() {
        confirmButton = findViewById(R.id.confirm_button);
        TextView titleView = findViewById(R.id.title_view);
        contentView = findViewById(R.id.content_text);
        // ScrollingMovementMethod lets the TextView scroll its own long text without a ScrollView,
        // and setScrollY(0) starts it at the top.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentView.setScrollY(0);
        this.popupInfo.isDismissOnBackPressed = false;
        this.popupInfo.isDismissOnTouchOutside = false;
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm_button) {
            if (clickListener != null) {
                clickListener.onClick(confirmButton);
            }
            dismiss();
            if (contentView != null) {
                contentView.setScrollY(0);
            }
        }
    }

    @Override
    protected void onShow() {
        this.popupInfo.isDismissOnBackPressed = false;
        this.popupInfo.isDismissOnTouchOutside = false;
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
