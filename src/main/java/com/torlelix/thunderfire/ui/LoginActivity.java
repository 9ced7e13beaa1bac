/*
 * Phone-number login screen: it requests phone-state and storage permissions, lets the user ask
 * for an SMS code and then logs in with number and code. Both requests post JSON through RxHttp,
 * bound to this activity with RxLife, and hand results to callback classes: SendCodeConsumer or
 * the shared LoginErrorConsumer for the code, LoginSuccessConsumer or LoginFailureConsumer for
 * login. Login sends the push client id from PushManager as regId and shows loadingDialog before
 * posting.
 */
package com.torlelix.thunderfire.ui;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.permissions.XXPermissions;
import com.igexin.sdk.PushManager;
import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.User;

import app.base.BaseActivity;
import app.click.SingleClickAspect;
import app.common.util.AppUtils;
import app.common.util.ToastUtils;
import app.ui.callbacks.LoginErrorConsumer;
import app.ui.callbacks.LoginFailureConsumer;
import app.ui.callbacks.LoginPermissionCallback;
import app.ui.callbacks.LoginSuccessConsumer;
import app.ui.callbacks.SendCodeConsumer;
import app.web.loading.LoadingDialog;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.blankj.utilcode.util.BarUtils;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

@Route(path = "/login/Login")
public class LoginActivity extends BaseActivity {
    /**
     * Constant 0, assigned in the static block below.
     */
    public static final int DEFAULT_CODE;

    public Button codeButton;
    public Button loginButton;
    public EditText mobileEdit;
    public EditText codeEdit;
    /**
     * Disposed in onDestroy when non-null.
     */
    public io.reactivex.disposables.Disposable disposable;
    /**
     * Created in initView; loadUserInfo shows it before each login request is built.
     */
    public LoadingDialog loadingDialog;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {

        // 申请权限
        XXPermissions.with(this)
                .permission(
                        new String[]{
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        }
                ).request(new LoginPermissionCallback(this));
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this, "登录中...");
        BarUtils.setStatusBarColor(this, androidx.core.content.ContextCompat.getColor(this, R.color.colorWhite));
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

        codeButton = findViewById(R.id.btn_send_code);
        loginButton = findViewById(R.id.btn_login);
        mobileEdit = findViewById(R.id.et_mobile);
        codeEdit = findViewById(R.id.et_code);

        //发送验证码
        codeButton.setOnClickListener(new View.OnClickListener() {
            // Static descriptor of this listener's onClick, built once when the anonymous class
            // loads and passed to Factory.makeJP on each click.
            public static final org.aspectj.lang.JoinPoint.StaticPart executionJoinPoint;

            static {
                org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("LoginActivity.java", LoginActivity.class);
                executionJoinPoint = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.torlelix.thunderfire.ui.LoginActivity$1", "android.view.View", "v", "",
                                "void"), 72);
            }

            @Override
            public void onClick(View v) {
                org.aspectj.runtime.reflect.Factory.makeJP(executionJoinPoint, this, this, v);
                SingleClickAspect.aspectOf();
                // Taps that AppUtils.isFastClick judges too close together are ignored.
                if (AppUtils.isFastClick()) {
                    return;
                }
                // Sending a code only needs a non-empty number. The stricter isMobileExact check applies
                // only on login.
                if (TextUtils.isEmpty(getMobile())) {
                    ToastUtils.showToast("请输入手机号");
                } else {
                    loadSendCode(getMobile());
                }

            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            public static final org.aspectj.lang.JoinPoint.StaticPart executionJoinPoint;

            static {
                org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("LoginActivity.java", LoginActivity.class);
                executionJoinPoint = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.torlelix.thunderfire.ui.LoginActivity$2", "android.view.View", "v", "",
                                "void"), 85);
            }

            @Override
            public void onClick(View v) {
                org.aspectj.runtime.reflect.Factory.makeJP(executionJoinPoint, this, this, v);
                SingleClickAspect.aspectOf();
                if (AppUtils.isFastClick()) {
                    return;
                }
                // An empty or malformed number stops here with a toast, before the code field is
                // even looked at.
                if (!RegexUtils.isMobileExact(getMobile())) {
                    ToastUtils.showToast("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                } else {
                    // The push client id is read at tap time and sent as regId together with the
                    // number and code.
                    String clientid = PushManager.getInstance().getClientid(LoginActivity.this);
                    loadUserInfo(getMobile(), codeEdit.getText().toString(), clientid);
                }

            }
        });

        AppUtils.setInputFilters(mobileEdit);
        AppUtils.setInputFilters(codeEdit);
    }

    /**
     * Reads the current text on each call, so login uses whatever number is in the field at tap
     * time, even if it changed after the code was sent.
     */
    public String getMobile() {
        return mobileEdit.getText().toString();
    }

    /**
     * 用户登录
     *
     * @param mobile
     * @param captcha
     * @param regId
     */
    private void loadUserInfo(String mobile, String captcha, String regId) {
        loadingDialog.show();
        JsonObject params = new JsonObject();
        params.addProperty("mobile", mobile);
        params.addProperty("captcha", captcha);
        params.addProperty("regId", regId);
        params.addProperty("sourceId", "YOUR_SOURCE_ID");
        // Posts the JSON body to businessUser/login, and the reply is parsed as User.
        RxHttpJsonParam request = RxHttp.postJson("businessUser/login");
        request.addAll(params);
        // RxLife.asOnMain delivers the result on the main thread and ends the subscription with
        // this activity's lifecycle.
        request.asResponse(User.class).as(com.rxjava.rxlife.RxLife.asOnMain(this))
                .subscribe(new LoginSuccessConsumer(this), new LoginFailureConsumer(this));
    }

    /**
     * 发送验证码
     *
     * @param mobile
     */
    private void loadSendCode(String mobile) {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", mobile);
        params.addProperty("sourceId", "YOUR_SOURCE_ID");
        RxHttpJsonParam request = RxHttp.postJson("businessUser/loginBySMS");
        request.addAll(params);
        // The send-code reply is taken as a raw string rather than parsed into a type.
        request.asString().as(com.rxjava.rxlife.RxLife.asOnMain(this))
                .subscribe(new SendCodeConsumer(this), LoginErrorConsumer.INSTANCE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field can be null when nothing was stored in it, and then there is nothing to
        // dispose.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
