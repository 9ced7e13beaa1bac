/*
 * Centered popup with a title, content text, a confirm button and a close icon. titleText and
 * contentText must be set before onCreate runs, since they are copied into the views only there.
 * Dismissal by back press and by touching outside is turned off, so the popup closes only through
 * its close icon or the confirm button.
 */
package com.torlelix.thunderfire.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torlelix.thunderfire.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 自定义中心弹窗
 */
public class CustomPopup extends CenterPopupView implements View.OnClickListener{


    public TextView confirmView;
    public TextView titleView;
    public TextView contentView;
    public View.OnClickListener clickListener;
    public String contentText,titleText;


    public CustomPopup(Context context) {
        super(context);
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.custom_popup_tip_ui;
    }

    @Override
    public void onCreate() {
        confirmView = findViewById(R.id.tv_comment_delete_confirm);
        titleView = findViewById(R.id.tv_comment_delete_title);
        contentView = findViewById(R.id.tv_comment_delete_content);
        if(!TextUtils.isEmpty(titleText)){
            titleView.setText(titleText);
        }
        if(!TextUtils.isEmpty(contentText)){
            contentView.setText(contentText);
        }

        if(!TextUtils.isEmpty(null)){
            confirmView.setText(null);
        }
        popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        findViewById(R.id.iv_close).setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_comment_delete_confirm:
                // Confirm dismisses only when a listener is set; with no listener, tapping it does
                // nothing.
                if(clickListener!=null){
                    clickListener.onClick(confirmView);
                    dismiss();
                }

                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * 设置点击事件
     */
    @Override
    public void setOnClickListener(OnClickListener clickListener){
        // Because the listener is stored instead of being passed to super, it fires for the
        // confirm button only and not for taps on the popup itself.
        this.clickListener = clickListener;
    }
}
