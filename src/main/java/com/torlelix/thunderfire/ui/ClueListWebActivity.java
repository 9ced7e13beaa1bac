/*
 * Hosts a clue portal page in a pooled web view and lets the page pick files for upload. initData
 * sets up the title bar and adds the web view to its container. initView then loads the portal
 * with the stored user as a URL-encoded JSON query parameter, so initView relies on initData
 * having run first. The chrome client shows load progress and opens file choosers, keeping the
 * page's callback in a field until onActivityResult returns the picked files. The title bar's back
 * button and the hardware back key both step back through web history before leaving.
 */
package com.torlelix.thunderfire.ui;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.User;
import com.torlelix.thunderfire.view.TitleBar;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.alibaba.android.arouter.facade.annotation.Route;

import app.WebViewPool;
import app.base.BaseActivity;
import app.web.TitleBarClickListener;
import app.web.WebViewHolder;

import com.blankj.utilcode.util.GsonUtils;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/apply/clueWeb")
public class ClueListWebActivity extends BaseActivity {


    public FrameLayout container;
    /**
     * Pending callback for the older single-file chooser, answered under request code 2.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback for the multi-file chooser, answered under request code 100 and cleared
     * once answered.
     */
    public ValueCallback<Uri[]> uploadMessageArray;
    public WebViewHolder webView;
    public TitleBar titleBar;


    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // The user comes from MMKV's default store under "user_data"; if none is stored, the value
        // is null and Gson writes the literal null.
        User user = MMKV.defaultMMKV().decodeParcelable("user_data", User.class);
        String jsonuser = GsonUtils.getGson().toJson(user);
        // Uri.encode escapes the JSON so its braces, quotes and commas stay inside one query
        // value.
        String url = "https://clue-portal.example:8099/app-clue/?userinfo=" + Uri.encode(jsonuser);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar hides; any lower value shows it again if it was hidden and moves
                // it to the new percentage.
                if (newProgress == 100) {
                    webView.getmProgressBar().setVisibility(View.GONE);
                } else {
                    if (webView.getmProgressBar().getVisibility() == View.GONE) {
                        webView.getmProgressBar().setVisibility(View.VISIBLE);
                    }
                    webView.getmProgressBar().setProgress(newProgress, true);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                // A callback left from an earlier chooser is first answered with null, so that
                // request is settled before it is replaced.
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(null);
                    uploadMessageArray = null;
                }

                uploadMessageArray = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException e) {
                    // With no app to handle the intent, the callback is dropped and false is
                    // returned, since it will not be invoked.
                    uploadMessageArray = null;
                    Toast.makeText(ClueListWebActivity.this,
                            "Cannot Open File Chooser",
                            Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }

            // Older entry point: lets the user pick one file of any type through a system chooser,
            // answered under request code 2.
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {
                uploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(
                        Intent.createChooser(i, "File Browser"),
                        2);
            }

        });
    }

    @Override
    public void initData() {
        initTitleBar();
        container = findViewById(R.id.layout_web);
        webView = WebViewPool.Holder.INSTANCE.getWebView(this);
        // Index 0 keeps the web view beneath the container's other children.
        container.addView(webView, 0);



    }

    private void initTitleBar() {
        titleBar = findViewById(R.id.webTtitleBar);
        titleBar.setmBackAble(false);
        titleBar.setTitleBarClickInterface(new TitleBarClickListener() {
            @Override
            public void onBackClickListener(View view) {
                // Back walks the web history first and closes the activity only when no earlier
                // page is left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    ClueListWebActivity.this.finish();
                }

            }

            @Override
            public void onRightImageClicklistener(View view) {

            }

            @Override
            public void onRightTextClickListener(View view) {

            }


        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clue_list_web;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The older chooser (request code 2) gets the one picked file, or null when none was picked.
        if (requestCode == 2 && uploadMessage != null) {
            uploadMessage.onReceiveValue(intent == null || resultCode != RESULT_OK ? null : intent.getData());
            uploadMessage = null;
        }
        // The multi-file result is handled only for request code 100 while a callback is pending;
        // parseResult turns the result code and intent into the URI array passed to the page.
        if (requestCode != 100 || uploadMessageArray == null) {
            return;
        }

        uploadMessageArray.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
        uploadMessageArray = null;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Web视图是否可以后退
        //后退
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            // Other keys, and back when there is no earlier page, go to the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }
}
