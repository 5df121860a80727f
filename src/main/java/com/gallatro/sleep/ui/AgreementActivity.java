/*
 * Shows the user agreement or the privacy policy as HTML fetched from the server. The intent's
 * type picks the request and isLogin decides whether agree and refuse buttons appear. The response
 * body is read as a string and rendered compact. Read or network failures end in a toast.
 */
package com.gallatro.sleep.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.databinding.ActivityAgreementBinding;

import java.io.IOException;

import app.callback.ActionClickListener;
import app.callback.MultiClickListener;
import app.callback.NavClickListener;
import network.ApiCallback;
import okhttp3.ResponseBody;
import toast.ToastUtils;

/**
 * 协议页：type 0 用户协议，1 隐私政策；从启动页打开时（isLogin）可同意或拒绝
 */
public class AgreementActivity extends BaseActivity<ActivityAgreementBinding> {

    /**
     * Puts only the type extra, so screens opened this way always get isLogin false and no agree
     * or refuse buttons.
     */
    public static void open(Activity from, int type) {
        Intent intent = new Intent(from, AgreementActivity.class);
        intent.putExtra("type", type);
        from.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing type defaults to 0 (terms); any value other than 0 loads the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        boolean isLogin = getIntent().getBooleanExtra("isLogin", false);
        binding.backImage.setOnClickListener(new ActionClickListener(this));
        binding.agreeButton.setOnClickListener(new NavClickListener(this));
        binding.refuseButton.setOnClickListener(new MultiClickListener(this));
        // Both buttons share one rule: visible only when isLogin is true, otherwise GONE so they
        // take no space.
        binding.agreeButton.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        binding.refuseButton.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        (type == 0 ? appComponent.getTerms() : appComponent.getPrivacyPolicy()).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody page) {
                try {
                    // Reading the body can throw IOException; it is routed to onError, so the user
                    // sees a toast rather than an empty page.
                    binding.contentText.setText(Html.fromHtml(page.string(), Html.FROM_HTML_MODE_COMPACT));
                } catch (IOException e) {
                    onError(e.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(getApplicationContext(), message);
            }
        });
    }
}
