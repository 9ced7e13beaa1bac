/*
 * Profile completion screen for a real name and an ID card number. initData fetches the user by
 * the stored userId and passes the reply to UserInfoLoadConsumer, and the title bar's right text
 * saves. Saving checks a non-empty number as an 18-character ID (pattern, region prefix, check
 * character), then posts id, name and number to businessUser/updateUserInfo. An empty number skips
 * the check and is sent as empty.
 */
package com.torlelix.thunderfire.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.collection.SimpleArrayMap;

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
import rxhttp.wrapper.param.RxHttpFormParam;

import com.blankj.utilcode.util.RegexUtils;
import com.gyf.immersionbar.ImmersionBar;

import rxhttp.wrapper.param.RxHttp;

@Route(path = "/my/userInfoPerfect")
public class UserInfoPerfectActivity extends BaseActivity implements TitleBarClickListener {
    public static final int DEFAULT_CODE;
    // 身份证地区码，首次校验时填入
    public static final SimpleArrayMap<String, String> CITY_MAP = new SimpleArrayMap<>();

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
        // The same MMKV userId key is read again when saving.
        String userId = MMKV.defaultMMKV().decodeString("userId");
        request.add("id", userId);
        request.asResponse(User.UserInfoBean.class).as(RxLife.asOnMain(this))
                .subscribe(new UserInfoLoadConsumer(this), UserInfoErrorConsumer.INSTANCE);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

        titleBar = findViewById(R.id.title_bar);
        userNameEdit = findViewById(R.id.user_name);
        idCardEdit = findViewById(R.id.id_card);
        // This activity receives the title bar's three click callbacks; only the right-text one
        // does any work.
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
        // The check runs only for a non-empty number; an empty one goes straight to the save
        // request.
        if (!TextUtils.isEmpty(idCard)) {
            // 校验18位身份证号: 格式、地区码和校验位
            int valid;
            // Anchored pattern for 18 characters: a six-digit region part starting 1-9, a
            // four-digit year starting 1-9, month 00-12, day 00-31, three digits, then a digit or
            // X/x.
            if (RegexUtils.isMatch("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$", idCard)) {
                // Weights for the first 17 digits; checkCodes maps the weighted sum modulo 11 (0
                // to 10) to the expected 18th character.
                int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
                char[] checkCodes = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
                SimpleArrayMap<String, String> cityMap = CITY_MAP;
                // Filled once: after the first check the map is non-empty and this block is
                // skipped.
                if (cityMap.isEmpty()) {
                    cityMap.put("11", "\u5317\u4eac");
                    cityMap.put("12", "\u5929\u6d25");
                    cityMap.put("13", "\u6cb3\u5317");
                    cityMap.put("14", "\u5c71\u897f");
                    cityMap.put("15", "\u5185\u8499\u53e4");
                    cityMap.put("21", "\u8fbd\u5b81");
                    cityMap.put("22", "\u5409\u6797");
                    cityMap.put("23", "\u9ed1\u9f99\u6c5f");
                    cityMap.put("31", "\u4e0a\u6d77");
                    cityMap.put("32", "\u6c5f\u82cf");
                    cityMap.put("33", "\u6d59\u6c5f");
                    cityMap.put("34", "\u5b89\u5fbd");
                    cityMap.put("35", "\u798f\u5efa");
                    cityMap.put("36", "\u6c5f\u897f");
                    cityMap.put("37", "\u5c71\u4e1c");
                    cityMap.put("41", "\u6cb3\u5357");
                    cityMap.put("42", "\u6e56\u5317");
                    cityMap.put("43", "\u6e56\u5357");
                    cityMap.put("44", "\u5e7f\u4e1c");
                    cityMap.put("45", "\u5e7f\u897f");
                    cityMap.put("46", "\u6d77\u5357");
                    cityMap.put("50", "\u91cd\u5e86");
                    cityMap.put("51", "\u56db\u5ddd");
                    cityMap.put("52", "\u8d35\u5dde");
                    cityMap.put("53", "\u4e91\u5357");
                    cityMap.put("54", "\u897f\u85cf");
                    cityMap.put("61", "\u9655\u897f");
                    cityMap.put("62", "\u7518\u8083");
                    cityMap.put("63", "\u9752\u6d77");
                    cityMap.put("64", "\u5b81\u590f");
                    cityMap.put("65", "\u65b0\u7586");
                    cityMap.put("71", "\u53f0\u6e7e\u8001");
                    cityMap.put("81", "\u9999\u6e2f");
                    cityMap.put("82", "\u6fb3\u95e8");
                    cityMap.put("83", "\u53f0\u6e7e\u65b0");
                    cityMap.put("91", "\u56fd\u5916");
                }
                // The first two characters must be a key in the map; for example, a number
                // starting 11 passes and one starting 10 does not.
                if (cityMap.get(idCard.subSequence(0, 2).toString()) != null) {
                    int sum = 0;
                    for (int index = 0; index < 17; index++) {
                        // Subtracting 48, the code of '0', turns each digit character into its
                        // value; the pattern already guarantees these are digits.
                        sum += (idCard.charAt(index) - 48) * weights[index];
                    }
                    // For example, a weighted sum of 200 gives 200 % 11 = 2, so the 18th char must
                    // be checkCodes[2], 'X', in either case.
                    int mod = sum % 11;
                    // toUpperCase lets a lowercase x match 'X'; likewise mod 0 requires '1' and
                    // mod 10 requires '2'.
                    if (Character.toUpperCase(idCard.charAt(17)) == checkCodes[mod]) {
                        valid = 1;
                    } else {
                        valid = 0;
                    }
                } else {
                    valid = 0;
                }
            } else {
                valid = 0;
            }
            // Any failed stage leaves valid at 0 and ends here with a toast, before any request is
            // sent.
            if (valid == 0) {
                ToastUtils.showToast("请输入合法的身份证号码");
                return;
            }
        }
        // Name and number are sent exactly as typed, and the success consumer receives the same
        // two values.
        RxHttpFormParam request = RxHttp.postForm("businessUser/updateUserInfo");
        String userId = MMKV.defaultMMKV().decodeString("userId");
        request.add("id", userId);
        request.add("userName", userName);
        request.add("idCard", idCard);
        request.asResponse(String.class).as(RxLife.asOnMain(this))
                .subscribe(new UserInfoEditSuccessConsumer(this, idCard, userName), UserInfoLoadErrorConsumer.INSTANCE);

    }
}
