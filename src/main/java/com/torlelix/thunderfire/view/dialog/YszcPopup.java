/*
 * Shows the consent prompt for the service terms and privacy policy, reusing the permission
 * dialog's layout and ids. onCreate fills any texts, makes the popup modal, then sets the message
 * to the span built by getClickableSpan, where each document name is underlined, colored and
 * clickable. A click opens the YszcActivity route with a title and page address. Cancel dismisses
 * and calls finishAllActivity on the ActivityStack. Confirm passes the confirm button to the
 * listener from setOnClickListener and dismisses, but only when a listener is set.
 */
package com.torlelix.thunderfire.view.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torlelix.thunderfire.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.common.util.ActivityStack;

public class YszcPopup extends CenterPopupView implements View.OnClickListener {
    private String titleText;
    private String messageText;
    private String confirmText;
    public TextView confirmButton;
    public TextView titleView;
    public TextView agreementText;
    public OnClickListener clickListener;

    public YszcPopup(@NonNull Context context) {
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
        agreementText = findViewById(R.id.msg_view);

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(messageText)) {
            agreementText.setText(messageText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        this.popupInfo.isDismissOnBackPressed = false;
        this.popupInfo.isDismissOnTouchOutside = false;
        findViewById(R.id.cancel_button).setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the links
        // would show but not respond.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(getClickableSpan());
    }

    /**
     * Builds the consent text and puts three spans on each of the two document names: an
     * underline, a click handler and the primary color, all over the same character range.
     */
    private SpannableString getClickableSpan() {
        int textColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        String originStr = "    请您务必审慎阅读,充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于为您提供APP风险评估，线索上传评估，预警推送等服务," +
                "我们需要收集你的应用安装列表信息。\n" +
                "我们需要您授权手机号，存储，拍摄等系统权限。包括第三方SDK如个推，友盟等获取您的设备信息，网络信息等。\n" +
                "    相关说明及用途您可阅读" + "服务协议" + "和" + "隐私政策" + "了解详细信息。如您同意，请点击\"同意\"开始接受我们的服务";
        String keyString1 = "服务协议";
        // Each name appears twice, first in quotes and again in the closing sentence. lastIndexOf
        // picks the later, unquoted one, so only that occurrence becomes a link. If a name were
        // missing, the index would be -1 and setSpan would throw IndexOutOfBoundsException.
        int start1 = originStr.lastIndexOf(keyString1);
        // The range is half-open: a start of s gives s to s+4 for the four-character name, and end
        // is one past its last character.
        int end1 = start1 + keyString1.length();
        String keyString2 = "隐私政策";
        int start2 = originStr.lastIndexOf(keyString2);
        int end2 = start2 + keyString2.length();

        SpannableString agreementSpan = new SpannableString(originStr);

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the styling from spreading to text inserted at either
        // edge of the range.
        agreementSpan.setSpan(new UnderlineSpan(), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementSpan.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                // Opens the route that YszcActivity serves, and its injector reads "title" and
                // "htmlUrl" into the activity's title and url fields.
                ARouter.getInstance()
                        .build("/my/ysZc")
                        .withString("title","服务协议")
                        .withString("htmlUrl","https://portal.example/service-terms.html")
                        .navigation();
            }
        }, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementSpan.setSpan(new ForegroundColorSpan(textColor), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementSpan.setSpan(new UnderlineSpan(), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance()
                        .build("/my/ysZc")
                        .withString("title","隐私政策")
                        .withString("htmlUrl","https://portal.example/privacy-policy.html")
                        .navigation();
            }
        }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementSpan.setSpan(new ForegroundColorSpan(textColor), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return agreementSpan;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_button) {
            dismiss();
            ActivityStack.getInstance().finishAllActivity();
        } else if (id == R.id.confirm_button) {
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
