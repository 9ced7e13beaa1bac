/*
 * Screen that takes a web address from the user and posts it to the server. The submit click
 * checks the scheme, reads the stored user data from MMKV and sends a form POST. Its result goes
 * to AddUrlResultConsumer and its error to AddUrlErrorConsumer. The cancel click just closes the
 * screen.
 */
package com.torlelix.thunderfire.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.User;
import com.tencent.mmkv.MMKV;

import app.base.BaseActivity;
import lib.app.main.ui.AddUrlErrorConsumer;
import lib.app.main.ui.AddUrlResultConsumer;
import app.common.util.ToastUtils;
import com.rxjava.rxlife.RxLife;

import java.util.LinkedHashMap;

import rxhttp.wrapper.param.RxHttpFormParam;
import rxhttp.wrapper.param.RxHttp;
import io.reactivex.internal.functions.Functions;

public class AddWebActivity extends BaseActivity
        implements View.OnClickListener {

    public TextView cancelButton;
    public TextView submitButton;
    public AppCompatEditText urlInput;

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_btn) {
            this.finish();
        } else if (v.getId() == R.id.submit_txt) {
            if (!(getUrl().startsWith("http://") || getUrl().startsWith("https://"))) {
                ToastUtils.showToast("请输入正确网址");
                return;
            }
            String url = getUrl();
            User.UserInfoBean currentUser = MMKV.defaultMMKV().decodeParcelable("user", User.UserInfoBean.class);
            // userId comes from the stored userId string and createBy from the id of the stored
            // user object; both go into the query string, while the address itself goes in the
            // form body.
            RxHttpFormParam request = RxHttp.postForm("businessUserUrl/addUrl?userId=" + MMKV.defaultMMKV().decodeString("userId") + "&createBy=" + currentUser.getUserId());
            // 网址作为表单参数提交
            request.add("url", url);
            // RxLife.asOnMain ties the request to this activity's lifecycle and delivers the
            // result on the main thread; the last two arguments are RxJava no-ops for completion
            // and subscription.
            request.asString().as(RxLife.asOnMain(this))
                    .subscribe(
                            new AddUrlResultConsumer(this),
                            AddUrlErrorConsumer.INSTANCE,
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        cancelButton = findViewById(R.id.cancel_btn);
        submitButton = findViewById(R.id.submit_txt);
        urlInput = findViewById(R.id.web_url_txt);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * Reads the field afresh on every call, so each of the three calls in onClick sees the current
     * text.
     */
    public String getUrl() {
        return urlInput.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_web;
    }
}
