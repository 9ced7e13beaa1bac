/*
 * Shows a modal permission prompt with cancel and confirm buttons. Callers may set titleText and
 * messageText before the popup is created, and onCreate lays them over fixed defaults. Cancel
 * dismisses the popup and calls finishAllActivity on the ActivityStack. Confirm hands the confirm
 * button to the listener stored by setOnClickListener, then dismisses.
 */
package com.torlelix.thunderfire.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlelix.thunderfire.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.common.util.ActivityStack;

public class PermissionPopup extends CenterPopupView implements View.OnClickListener {
    public String titleText;
    public String messageText;
    private String confirmText;
    public TextView confirmButton;
    public TextView titleView;
    public TextView messageView;
    /**
     * Receives confirm taps. The setOnClickListener override only stores it here and does not
     * attach it to the popup view itself.
     */
    public OnClickListener clickListener;

    public PermissionPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_permission;
    }

    @Override
    public void onCreate() {
        confirmButton = findViewById(R.id.confirm_button);
        titleView = findViewById(R.id.title_view);
        messageView = findViewById(R.id.msg_view);

        // The fixed title and confirm label are the defaults; custom texts replace them only when
        // non-empty.
        titleView.setText("读写文件权限");
        confirmButton.setText("去设置");
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        // The message has no default, so without messageText the layout's own text remains.
        if (!TextUtils.isEmpty(messageText)) {
            messageView.setText(messageText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        // Both flags are cleared on popupInfo so the popup stays up until one of its buttons is pressed.
        this.popupInfo.isDismissOnBackPressed = false;
        this.popupInfo.isDismissOnTouchOutside = false;
        findViewById(R.id.cancel_button).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_button) {
            dismiss();
            ActivityStack.getInstance().finishAllActivity();
        } else if (id == R.id.confirm_button) {
            // Without a listener, confirm calls nothing and does not dismiss. Since back presses
            // and outside taps are disabled, the popup stays open.
            if (clickListener != null) {
                clickListener.onClick(confirmButton);
                dismiss();
            }
        }
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
