package com.torlelix.thunderfire.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.User;
import com.tencent.mmkv.MMKV;

import lib.app.main.base.BaseActivity;
import lib.app.main.ui.AddUrlErrorConsumer;
import lib.app.main.ui.AddUrlResultConsumer;
import lib.app.main.util.ToastUtil;
import lib.dispose.core.SubscribeProxy;
import lib.media.picker.core.util.CommonUtils;

import java.util.LinkedHashMap;

import net.http.request.FormRequest;
import net.http.request.Http;
import net.http.request.RequestParam;
import rx.core.internal.functions.EmptyFunctions;

public class AddWebActivity extends BaseActivity
        implements View.OnClickListener {

    public TextView cancelButton;
    public TextView submitButton;
    public AppCompatEditText urlInput;

    /**
     * Set to 0 in the static block below. It is not read anywhere in this class.
     */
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
                ToastUtil.show("请输入正确网址");
                return;
            }
            String url = getUrl();
            // Assumes a "user" object was stored earlier. If it is missing, currentUser is null
            // and the next line throws.
            User.UserInfoBean currentUser = MMKV.e().b("user", User.UserInfoBean.class);
            // The user id and creator go in the query string, while the url goes in the form body
            // below.
            FormRequest request = Http.postForm("businessUserUrl/addUrl?userId=" + MMKV.e().c("userId") + "&createBy=" + currentUser.getUserId());
            // 网址作为表单参数提交
            RequestParam param = request.param;
            // fieldMap may be unset on a new request, so it is created before the url is added.
            if (param.fieldMap == null) {
                param.fieldMap = new LinkedHashMap<>();
            }
            param.fieldMap.put("url", url);
            ((SubscribeProxy) request.toObservable().as(CommonUtils.bindLifecycle(this)))
                    .subscribe(
                            new AddUrlResultConsumer(this),
                            AddUrlErrorConsumer.INSTANCE,
                            EmptyFunctions.EMPTY_ACTION,
                            EmptyFunctions.EMPTY_CONSUMER);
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

    public String getUrl() {
        return urlInput.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_web;
    }
}
