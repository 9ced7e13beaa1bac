/*
 * Account cancellation screen: it shows which account will be cancelled and, when the confirm
 * button is tapped, opens a confirmation popup whose result goes to UnsubscribeConfirmListener.
 * initData fills the hint from the user stored in MMKV, masking an 11-character id. initView
 * builds the popup with the warning text and registers the click.
 */
package com.torlelix.thunderfire.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.User;
import com.torlelix.thunderfire.view.dialog.CustomPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.tencent.mmkv.MMKV;

import app.base.BaseActivity;
import lib.app.main.ui.UnsubscribeConfirmListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.PopupInfo;

import java.util.Objects;

public class UnsubscribeUserActivity extends BaseActivity
        implements View.OnClickListener {

    public Button confirmButton;
    public TextView unsubscribeHint;

    public CustomPopup confirmPopup;

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public void onClick(View v) {
        // Only confirmButton registers this listener, so every click here is a confirm tap; each
        // one assigns a fresh PopupInfo and shows the popup.
        PopupInfo popupConfig = new PopupInfo();
        BasePopupView popupView = confirmPopup;
        if (popupView instanceof CenterPopupView) {
            Objects.requireNonNull(popupConfig);
        } else if (popupView instanceof BottomPopupView) {
            Objects.requireNonNull(popupConfig);
        } else if (popupView instanceof AttachPopupView) {
            Objects.requireNonNull(popupConfig);
        } else if (popupView instanceof ImageViewerPopupView) {
            Objects.requireNonNull(popupConfig);
        } else if (popupView instanceof PositionPopupView) {
            Objects.requireNonNull(popupConfig);
        }
        popupView.popupInfo = popupConfig;
        popupView.show();
        // A new UnsubscribeConfirmListener bound to this activity is attached after show on every
        // click.
        confirmPopup.setOnClickListener(new UnsubscribeConfirmListener(this));
    }

    @Override
    public void initData() {
        // Looks up the hint itself, since initData runs before initView.
        unsubscribeHint = findViewById(R.id.unsubscribe_hint);
        User.UserInfoBean userInfo = MMKV.defaultMMKV().decodeParcelable("user", User.UserInfoBean.class);
        // The hint shows the id from the stored user object; an empty id skips the masking below.
        String username = userInfo.getUserId();
        boolean flag = username == null || username.length() == 0;
        if (!flag) {
            // 11位号码只显示前3位和后4位
            if (username.length() == 11) {
                username = username.replaceAll("(\\w{3})\\w*(\\w{4})", "$1****$2");
            }
        }
        // With the id masked as above, the hint reads 将123****8901所绑定的账号注销.
        unsubscribeHint.setText(new StringBuilder().append("将").append(username).append("所绑定的账号注销").toString());
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        confirmButton = findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(this);
        TextView uh = findViewById(R.id.user_portrait);

        unsubscribeHint = findViewById(R.id.unsubscribe_hint);
        // The two leading full-width spaces indent the paragraph.
        String content = "　　注销后将您的相关信息删除，您将无法查看到您注销之前的所有信息。您确定要进行账号注销吗?";
        CustomPopup customPopup = new CustomPopup(this);
        customPopup.titleText = "提示";
        customPopup.contentText = content;
        confirmPopup = customPopup;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unsubscribe_user;
    }
}
