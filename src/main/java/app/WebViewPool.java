package app;

import android.app.Activity;
import android.content.MutableContextWrapper;

import app.base.BaseApplication;
import app.web.WebViewHolder;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * WebView缓存池：启动页预先建好一个，页面取用时换上页面的上下文
 */
public class WebViewPool {

    public CopyOnWriteArrayList<WebViewHolder> webViewCache = new CopyOnWriteArrayList<>();
    public ArrayList<WebViewHolder> webViewList = new ArrayList<>();

    /**
     * The instance is created when Holder is first loaded.
     */
    public static final class Holder {
        public static final WebViewPool INSTANCE = new WebViewPool();
    }

    public static WebViewPool getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 取一个缓存的WebView（没有则新建），把它的上下文换成当前页面
     */
    public WebViewHolder getWebView(Activity activity) {
        // A new view is built on the application context wrapped in MutableContextWrapper. The
        // cast below relies on every cached view having that wrapper.
        WebViewHolder webView = webViewCache.isEmpty()
                ? new WebViewHolder(new MutableContextWrapper(BaseApplication.getApplication().getApplicationContext()))
                : webViewCache.remove(0);
        ((MutableContextWrapper) webView.getContext()).setBaseContext(activity);
        // A view may have only one parent, so it is detached before the page adds it.
        if (webView.getParent() != null) {
            ((android.view.ViewGroup) webView.getParent()).removeView(webView);
        }
        webViewList.add(webView);
        return webView;
    }
}
