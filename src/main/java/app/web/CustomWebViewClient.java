/*
 * Routes each page navigation to WebViewHolder.handleUrl. Both overloads pass the URL as a string,
 * so old and new callback paths behave alike. Returning true means the URL is taken over;
 * returning false lets the WebView load it.
 */
package app.web;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class CustomWebViewClient extends WebViewClient {

    public final WebViewHolder host;

    public CustomWebViewClient(WebViewHolder host) {
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        return WebViewHolder.handleUrl(this.host, s);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return WebViewHolder.handleUrl(this.host, webResourceRequest.getUrl().toString());
    }
}
