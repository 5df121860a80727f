/*
 * Hosts a WebView that loads the "url" intent extra with the stored token added as a query
 * parameter. Settings are applied before loading. A WebClient and the JsBridge are then attached
 * so the page's JavaScript can call back into the app. Back presses and the toolbar home button
 * step back through the page history before finishing the activity.
 */
package com.gallatro.sleep.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.databinding.ActivityWebBinding;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.WebClient;
import app.util.PrefsUtils;

public class WebActivity extends BaseActivity<ActivityWebBinding> {

    /**
     * This mode blocks HTTP subresources on HTTPS pages.
     */
    public static final int DEFAULT_MODE = WebSettings.MIXED_CONTENT_NEVER_ALLOW;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        WebSettings settings = binding.webView.getSettings();
        // https页面不加载http内容
        settings.setMixedContentMode(DEFAULT_MODE);
        //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);
        //设置此属性，可任意比例缩放
        settings.setUseWideViewPort(true);
        //开启DOM存储
        settings.setDomStorageEnabled(true);
        //开启JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        //去掉缩放按钮
        settings.setBuiltInZoomControls(false);
        settings.setTextZoom(100);
        settings.setAppCacheEnabled(true);
        // getDir creates the private "appcache" directory if it does not exist and returns it.
        String dir = getDir("appcache", MODE_PRIVATE).getPath();
        //设置AppCache存储路径
        settings.setAppCachePath(dir);
        String url = getIntent().getStringExtra("url");
        // A null or empty url loads nothing, but the settings, client and bridge are still
        // applied.
        if (!TextUtils.isEmpty(url)) {
            // With no stored "mm-token", an empty token is appended.
            String token = PrefsUtils.getString(WebActivity.this, "mm-token", "");
            // Only URLs containing the literal "?isReset" get "&token=". For example,
            // "a?isReset=1" becomes "a?isReset=1&token=T". Any other URL gets "?token=T" appended.
            if (url.contains("?isReset")) {
                binding.webView.loadUrl(url + "&token=" + token);
            } else {
                binding.webView.loadUrl(url + "?token=" + token);
            }
        }
        // This static call turns on remote debugging for every WebView in the process, not only
        // this one.
        WebView.setWebContentsDebuggingEnabled(true);
        binding.webView.setWebViewClient(new WebClient(this));
        // Page scripts reach the JsBridge methods through the object name given here.
        binding.webView.addJavascriptInterface(new JsBridge(), "DbayApi");
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so no menu item is passed on to the superclass.
        return true;
    }

    public class JsBridge {
        @JavascriptInterface
        public void start() {
            Log.d("WebActivity", "start: ");
        }

        @JavascriptInterface
        public void play(boolean isPlaying) {
            Log.d("WebActivity", "play: " + isPlaying);
        }

        @JavascriptInterface
        public void end() {
            Log.d("WebActivity", "end: ");
        }

        /**
         * Returns a JSON string built from fixed literal values; it does not read the stored token
         * or user data.
         */
        @JavascriptInterface
        public String getUserInfo() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", "token 12345");
                jsonObject.put("userId", "123");
                jsonObject.put("phone", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }
    }
}
