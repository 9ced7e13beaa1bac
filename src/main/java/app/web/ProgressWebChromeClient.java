/*
 * Drives the host's progress bar from page-load progress. The bar is hidden at 100, reshown when a
 * new load reports less, and animated to each value in between.
 */
package app.web;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class ProgressWebChromeClient extends WebChromeClient {

    public final WebViewHolder host;

    public ProgressWebChromeClient(WebViewHolder host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        if (newProgress == 100) {
            // 8 is View.GONE; hiding at 100 also ends the callback, so a finished page never sets
            // progress.
            this.host.progressBar.setVisibility(8);
            return;
        }
        if (this.host.progressBar.getVisibility() == 8) {
            // 0 is View.VISIBLE, restoring the bar when a new load begins.
            this.host.progressBar.setVisibility(0);
        }
        this.host.progressBar.setProgress(newProgress, true);
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        // Passes titles through without using them.
        super.onReceivedTitle(webView, s);
    }
}
