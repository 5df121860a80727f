package webclient;

import android.webkit.WebViewClient;

import com.gallatro.sleep.ui.science.ScienceFragment;

/**
 * With a client set, article links open inside the Science tab's WebView instead of the browser.
 */
public class ScienceWebViewClient extends WebViewClient {
    public final ScienceFragment fragment;

    public ScienceWebViewClient(ScienceFragment fragment) {
        this.fragment = fragment;
    }
}
