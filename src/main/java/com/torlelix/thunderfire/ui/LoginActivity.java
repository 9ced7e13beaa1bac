package com.torlelix.thunderfire.ui;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

import g.d.a.a.h_2;
import g.i.c.t;
import g.j.a.g_2;
import g.j.a.k_2;

import o.d.g.v;
import o.d.g.z;

/**
 * Login by mobile number and SMS code. The push client ID is sent with the login request.
 */
public class LoginActivity extends BaseActivity {
    public static final int DEFAULT_CODE;

    public Button sendCodeButton;
    public Button loginButton;
    public EditText mobileEdit;
    public EditText codeEdit;
    public h.a.j.b disposable;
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
        k_2.P(this, f.j.b.a.b(this, R.color.colorWhite));
        g_2 statusBar = g_2.l(this);
        statusBar.j(true, 0.2f);
        statusBar.e();

        sendCodeButton = findViewById(R.id.btn_send_code);
        loginButton = findViewById(R.id.btn_login);
        mobileEdit = findViewById(R.id.et_mobile);
        codeEdit = findViewById(R.id.et_code);

        //发送验证码
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            public static final n.a.a.a.a_2 executionJoinPoint;

            static {
                n.a.b.a.b factory = new n.a.b.a.b("LoginActivity.java", LoginActivity.class);
                executionJoinPoint = factory.d("method-execution",
                        factory.c("1", "onClick", "com.torlelix.thunderfire.ui.LoginActivity$1", "android.view.View", "v", "",
                                "void"), 72);
            }

            @Override
            public void onClick(View v) {
                n.a.b.a.b.b(executionJoinPoint, this, this, v);
                SingleClickAspect.aspectOf();
                if (AppUtils.isFastClick()) {
                    return;
                }
                // Sending a code only needs a non-empty number. The stricter h_2.b check applies
                // only on login.
                if (TextUtils.isEmpty(getMobile())) {
                    ToastUtils.showToast("请输入手机号");
                } else {
                    loadSendCode(getMobile());
                }

            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            public static final n.a.a.a.a_2 executionJoinPoint;

            static {
                n.a.b.a.b factory = new n.a.b.a.b("LoginActivity.java", LoginActivity.class);
                executionJoinPoint = factory.d("method-execution",
                        factory.c("1", "onClick", "com.torlelix.thunderfire.ui.LoginActivity$2", "android.view.View", "v", "",
                                "void"), 85);
            }

            @Override
            public void onClick(View v) {
                n.a.b.a.b.b(executionJoinPoint, this, this, v);
                SingleClickAspect.aspectOf();
                if (AppUtils.isFastClick()) {
                    return;
                }
                // The number is checked first, so a bad number is reported even when the code is
                // also empty.
                if (!h_2.b(getMobile())) {
                    ToastUtils.showToast("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                } else {
                    // Sent as regId so the server can link this device's push client ID to the
                    // account.
                    String clientid = PushManager.getInstance().getClientid(LoginActivity.this);
                    loadUserInfo(getMobile(), codeEdit.getText().toString(), clientid);
                }

            }
        });

        AppUtils.setInputFilters(mobileEdit);
        AppUtils.setInputFilters(codeEdit);
    }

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
        // The dialog is shown here and never dismissed in this class; the success and failure
        // consumers have to close it.
        loadingDialog.show();
        // Login sends mobile, captcha, regId and sourceId to businessUser/login, and the response
        // is parsed as User.
        t params = new t();
        params.h("mobile", mobile);
        params.h("captcha", captcha);
        params.h("regId", regId);
        params.h("sourceId", "YOUR_SOURCE_ID");
        z request = v.i("businessUser/login");
        request.j(params);
        ((g.o.a.e_2) request.d(User.class).b(g.m.a.a.n1.b.f(this)))
                .a(new LoginSuccessConsumer(this), new LoginFailureConsumer(this), h.a.m.b.a.b_3, h.a.m.b.a.c);
    }

    /**
     * 发送验证码
     *
     * @param mobile
     */
    private void loadSendCode(String mobile) {
        // Sends only mobile and sourceId. There is no loading dialog; errors go to the shared
        // LoginErrorConsumer.
        t params = new t();
        params.h("mobile", mobile);
        params.h("sourceId", "YOUR_SOURCE_ID");
        z request = v.i("businessUser/loginBySMS");
        request.j(params);
        ((g.o.a.e_2) request.c().b(g.m.a.a.n1.b.f(this)))
                .a(new SendCodeConsumer(this), LoginErrorConsumer.INSTANCE, h.a.m.b.a.b_3, h.a.m.b.a.c);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes of the held subscription, if one is set, so it does not outlive the activity.
        if (disposable != null) {
            disposable.b();
        }
    }
}
