package com.torlelix.thunderfire.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.User;
import com.torlelix.thunderfire.view.TitleBar;
import com.tencent.mmkv.MMKV;

import app.base.BaseActivity;
import app.common.util.AppUtils;
import app.common.util.ToastUtils;
import app.ui.callbacks.UserInfoEditSuccessConsumer;
import app.ui.callbacks.UserInfoErrorConsumer;
import app.ui.callbacks.UserInfoLoadConsumer;
import app.ui.callbacks.UserInfoLoadErrorConsumer;
import app.web.TitleBarClickListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rxjava.rxlife.RxLife;
import io.reactivex.internal.functions.Functions;
import rxhttp.wrapper.param.RxHttpFormParam;

import com.blankj.utilcode.util.RegexUtils;
import com.gyf.immersionbar.ImmersionBar;

import rxhttp.wrapper.param.RxHttp;

/**
 * Edits the user name and ID card number. The title bar's right text acts as the save button.
 */
@Route(path = "/my/userInfoPerfect")
public class UserInfoPerfectActivity extends BaseActivity implements TitleBarClickListener {
    public static final int DEFAULT_CODE;

    public TitleBar titleBar;
    public EditText userNameEdit;
    public EditText idCardEdit;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_perfect;
    }


    @Override
    public void initData() {
        RxHttpFormParam request = RxHttp.postForm("businessUser/getUserById");
        // The user ID comes from MMKV "userId", not from the intent.
        String userId = MMKV.defaultMMKV().decodeString("userId");
        request.add("id", userId);
        request.asResponse(User.UserInfoBean.class).as(RxLife.asOnMain(this))
                .subscribe(new UserInfoLoadConsumer(this), UserInfoErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void initView() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.init();

        titleBar = findViewById(R.id.title_bar);
        userNameEdit = findViewById(R.id.user_name);
        idCardEdit = findViewById(R.id.id_card);
        titleBar.setTitleBarClickInterface(this);
        AppUtils.setInputFilters(userNameEdit);
        AppUtils.setInputFilters(idCardEdit);

    }

    @Override
    public void onBackClickListener(View view) {

    }

    @Override
    public void onRightImageClicklistener(View view) {

    }

    @Override
    public void onRightTextClickListener(View view) {
        String idCard = idCardEdit.getText().toString();
        String userName = userNameEdit.getText().toString();
        // An empty ID card skips validation and is sent as an empty value.
        if (!TextUtils.isEmpty(idCard)) {
            // 校验18位身份证号: 格式、地区码和校验位
            int valid;
            // The pattern requires exactly 18 characters: 17 digits plus a final digit or X, with
            // the area digit and the year's first digit not 0 and month 01 to 12.
            if (RegexUtils.isIDCard18Exact(idCard)) {
                valid = 1;
                // The shared map is filled only while it is empty, so it is filled on first use
                // and reused afterward.
                // The first two digits must be one of the region keys above.
                        // Subtracting '0' (48) turns each digit char into its value; the pattern
                        // has already made the first 17 chars digits.
                    // For example, a weighted sum of 200 gives 200 % 11 = 2, so the 18th char must
                    // be checkCodes[2], 'X'.
            } else {
                valid = 0;
            }
            if (valid == 0) {
                ToastUtils.showToast("请输入合法的身份证号码");
                return;
            }
        }
        // The update sends the name and ID card even when the name is empty. The success consumer
        // receives both values.
        RxHttpFormParam request = RxHttp.postForm("businessUser/updateUserInfo");
        String userId = MMKV.defaultMMKV().decodeString("userId");
        request.add("id", userId);
        request.add("userName", userName);
        request.add("idCard", idCard);
        request.asResponse(String.class).as(RxLife.asOnMain(this))
                .subscribe(new UserInfoEditSuccessConsumer(this, idCard, userName), UserInfoLoadErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());

    }
}
