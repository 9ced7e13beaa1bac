/*
 * Shows the profile page: the stored user id, the app version, and rows that open the about,
 * feedback, clue and user-info screens through ARouter paths, check for an upgrade through Bugly's
 * Beta, or ask to log out. initView finds the rows and sends every tap to onClick, and initData
 * then fills in the texts. onClick first drops taps that AppUtils.isFastClick reports as too
 * quick, then acts on the view id. The logout row shows a confirmation popup whose click goes to
 * LogoutClickListener.
 */
package app.assess.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.tencent.bugly.beta.Beta;
import com.tencent.mmkv.MMKV;

import app.base.BaseFragment;
import app.click.SingleClickAspect;
import app.common.util.AppUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.core.PopupInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyPageFragment extends BaseFragment {

    public LinearLayout userInfoLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout upgradeLayout;
    public LinearLayout clueLayout;

    public LinearLayout aboutLayout;
    public TextView logoutButton;

    public TextView userIdText;
    public TextView versionText;

    /**
     * Confirmation popup, titled "Hint", which asks whether to log out.
     */
    public CustomPopup logoutPopup;

    @Override
    public int getLayoutId() {
        return R.layout.layout_mypage;
    }

    @Override
    public void initArguments(Bundle bundle) {

    }

    /**
     * 初始化用户信息
     */
    @Override
    public void initData() {
        // Reads the user saved under the key user; getUserId is called on the result with no null
        // check, so a stored user is required.
        User.UserInfoBean userData = MMKV.defaultMMKV().decodeParcelable("user",User.UserInfoBean.class);
        this.userIdText.setText(userData.getUserId());
        // Uses the blankj utility library's AppUtils for the version name, not the app's own
        // AppUtils of the same name.
        this.versionText.setText(com.blankj.utilcode.util.AppUtils.getAppVersionName());
    }

    @Override
    public void initView(View view, Bundle bundle) {

        this.logoutPopup = new CustomPopup(getContext());
        this.logoutPopup.titleText = "提示";
        this.logoutPopup.contentText = "您确定要退出登录吗?";
        this.userInfoLayout = (LinearLayout)this.findView(R.id.user_info_line);
        this.userIdText = (TextView)this.findView(R.id.user_id_txt);

        this.feedbackLayout = (LinearLayout)this.findView(R.id.feedback_line);
        this.upgradeLayout = (LinearLayout)this.findView(R.id.upgrade_line);
        this.clueLayout = (LinearLayout)this.findView(R.id.clue_line);

        this.versionText = (TextView)this.findView(R.id.verson_txt);
        this.logoutButton = (TextView)this.findView(R.id.logout_button);

        this.aboutLayout = (LinearLayout)this.findView(R.id.about_line);

        this.feedbackLayout.setOnClickListener(this);
        this.upgradeLayout.setOnClickListener(this);
        this.clueLayout.setOnClickListener(this);
        this.logoutButton.setOnClickListener(this);
        this.userInfoLayout.setOnClickListener(this);
        this.aboutLayout.setOnClickListener(this);

    }

    /**
     * Join-point description of onClick for the single-click aspect; it is built once when the
     * class loads.
     */
    public static final JoinPoint.StaticPart onClickJoinPoint;
    static {
        Factory factory = new Factory("MyPFragment.java", MyPageFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.torlelix.thunderfire.ui.fragment.MyPFragment", "android.view.View", "v", "", "void"), 85);
    }

    @Override
    public void onClick(final View v) {

        Factory.makeJP(MyPageFragment.onClickJoinPoint, this, this, v);
        SingleClickAspect.aspectOf();
        // Double-tap guard: a tap that comes too soon after the last one returns without doing
        // anything.
        if (AppUtils.isFastClick()) {
            return;
        }

        switch (v.getId()){
            case R.id.about_line:
                ARouter.getInstance().build("/my/aboutUs").navigation();
                break;
            case R.id.feedback_line:
                ARouter.getInstance().build("/feed/feed").navigation();
                break;
            case R.id.upgrade_line:
                // Asks Bugly's upgrade service whether a newer version is available.
                Beta.checkAppUpgrade();
                break;
            case R.id.clue_line:
                ARouter.getInstance().build("/apply/clueWeb").navigation();
                break;
            case R.id.logout_button:

                getContext();
                // The popup gets a fresh PopupInfo before each show, then its confirm click is set
                // to LogoutClickListener.
                PopupInfo popupInfo = new PopupInfo();
                BasePopupView popupView = this.logoutPopup;
                if (!(popupView instanceof CenterPopupView) && !(popupView instanceof BottomPopupView)
                        && !(popupView instanceof AttachPopupView) && !(popupView instanceof ImageViewerPopupView)) {
                    boolean isPositionPopup = popupView instanceof PositionPopupView;
                }
                popupView.popupInfo = popupInfo;

                popupView.show();
                this.logoutPopup.setOnClickListener(new LogoutClickListener(this));

                break;
            case R.id.user_info_line:
                ARouter.getInstance().build("/my/userInfoPerfect").navigation();
                break;
            default:
                break;
        }
    }

}
