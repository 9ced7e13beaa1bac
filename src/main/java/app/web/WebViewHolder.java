package app.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;

/**
 * 带顶部进度条的WebView，由WebViewPool缓存复用
 */
public class WebViewHolder extends WebView {

    public ProgressBar progressBar;

    public WebViewHolder(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The bar's maximum is 100, so progress is set as a percentage. It is 6 pixels high across
        // the top.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
        setWebViewClient(new CustomWebViewClient(this));
        setWebChromeClient(new ProgressWebChromeClient(this));
    }

    public ProgressBar getmProgressBar() {
        return progressBar;
    }

    /**
     * 网页地址在本WebView中打开；其他协议（电话、短信等）交给系统处理
     */
    public static boolean handleUrl(WebViewHolder host, String url) {
        // The check is case-sensitive: false lets the view load http(s) itself. Any other scheme
        // goes to the system.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is needed because the context may be the application context rather than an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host.getContext().startActivity(intent);
        } catch (Exception ignored) {
        }
        // true is returned even when no app takes the intent, so the view never tries to load the
        // scheme itself.
        return true;
    }
}
