/*
 * Sets up a WebView for an article site: wide viewport fitted to screen width, DOM storage and
 * JavaScript on, zoom off, text at 100%, an app cache in a private directory, and remote debugging
 * only in debuggable builds. A ScienceWebViewClient built with this fragment is attached before
 * the page loads. Once the view exists, the fragment's toolbar becomes the activity's action bar
 * with title and home hidden, and Back walks the WebView history before finishing the activity.
 */
package com.gallatro.sleep.ui.science;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.callback.ActionClickListener;
import webclient.ScienceWebViewClient;

import com.gallatro.sleep.base.BaseFragment;
import com.gallatro.sleep.databinding.FragmentScienceBinding;

public class ScienceFragment extends BaseFragment<FragmentScienceBinding> {

    public final static int MIXED_CONTENT_MODE = 0;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 获得WebView的配置实例
        WebSettings webSettings = binding.webView.getSettings();

        // 混合内容采用兼容模式（HTTPS 页面仅加载图片等被动的 HTTP 资源）
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 按照页面宽度配合屏幕宽度进行缩放
        webSettings.setLoadWithOverviewMode(true);
        // 启用宽视口
        webSettings.setUseWideViewPort(true);
        //支持 DOM storage API
        webSettings.setDomStorageEnabled(true);

        // 不显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 关闭内置缩放
        webSettings.setBuiltInZoomControls(false);
        // 可以执行Javascript代码，默认不可以
        webSettings.setJavaScriptEnabled(true);

        // 文本缩放比例 100%
        webSettings.setTextZoom(100);
        // 设置缓存
        webSettings.setAppCacheEnabled(true);
        // 设置缓存路径
        webSettings.setAppCachePath(getContext().getDir("appcache", Context.MODE_PRIVATE).getPath());

        // 可调试版本启用web内容的远程调试
        WebView.setWebContentsDebuggingEnabled(
                (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // Set before loadUrl, so the first load already goes through this client.
        binding.webView.setWebViewClient(new ScienceWebViewClient(this));
        // 加载页面
        binding.webView.loadUrl("https://articles.vendor.example/");

        // Declares that this fragment adds options-menu items, so the host calls its menu
        // callbacks.
        setHasOptionsMenu(true);

        binding.imageView.setOnClickListener(new ActionClickListener(this));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast throws ClassCastException if the host is not an AppCompatActivity; a null
        // activity skips the toolbar setup.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setHomeButtonEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }

        // Tied to the view's lifecycle, so it is removed with the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // For example, after the start page and then two opened articles, two presses
                // return to the start page and a third finishes the activity.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    // 没有网页历史了，关闭 Activity
                    requireActivity().finish();
                }
            }
        });
    }
}
