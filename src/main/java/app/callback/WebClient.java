package app.callback;

import android.webkit.WebViewClient;

import com.gallatro.sleep.ui.WebActivity;

/**
 * With a client set, links open inside WebActivity's WebView instead of the browser.
 */
public class WebClient extends WebViewClient {
    public final WebActivity activity;

    public WebClient(WebActivity activity) {
        this.activity = activity;
    }
}
