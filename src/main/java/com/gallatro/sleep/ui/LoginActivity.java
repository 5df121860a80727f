/*
 * Login screen with three routes. One-tap phone login asks UMVerifyHelper for a token and passes a
 * successful token to a ValueRunnable on the UI thread. WeChat login arrives through authListener,
 * which sends the authorisation data plus device info to the server and hands the reply to
 * LoginSuccessCallback. A text opens CodeActivity for SMS login, and two others open the agreement
 * pages.
 */
package com.gallatro.sleep.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.databinding.ActivityLoginBinding;
import com.gallatro.sleep.entity.User;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

import java.util.HashMap;
import java.util.Map;

import app.callback.LoginSuccessCallback;
import app.callback.MultiClickListener;
import app.callback.ValueRunnable;
import app.util.DeviceInfo;
import retrofit2.Call;
import toast.ToastUtils;

/**
 * 登录页：本机号码一键登录、微信登录，或转到验证码登录
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Created in initData; taps on linearLayout use it, so it must exist before that view is
     * clickable.
     */
    public UMVerifyHelper verifyHelper;
    /**
     * Holds the latest WeChat login request; each completion replaces it.
     */
    public Call<User> loginCall;

    /**
     * WeChat's answer: its authorisation data and this device go to the server.
     */
    public final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The string map is copied into an Object-valued map so the device info object can sit
            // beside the WeChat fields.
            HashMap<String, Object> params = new HashMap<>(data);
            params.put("deviceInfo", DeviceInfo.collectDeviceInfo(LoginActivity.this));
            loginCall = appComponent.loginWithWechat(params);
            loginCall.enqueue(new LoginSuccessCallback(LoginActivity.this));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.show(getApplicationContext(), t.getMessage());
        }
    };

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        verifyHelper = UMVerifyHelper.getPhoneNumberAuthHelper(this, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String token) {
                // The token callbacks are marshalled onto the UI thread before the token or the
                // failure reason touches the UI.
                runOnUiThread(new ValueRunnable(LoginActivity.this, token));
            }

            @Override
            public void onTokenFailed(String reason) {
                runOnUiThread(() -> ToastUtils.show(getApplicationContext(), reason));
            }
        });
        // Each tap asks the helper for a fresh login token, passing this activity and 5000.
        binding.linearLayout.setOnClickListener(v -> verifyHelper.getLoginToken(this, 5000));
        binding.imageView.setOnClickListener(new MultiClickListener(this));
        binding.textView2.setOnClickListener(v -> startActivity(new Intent(this, CodeActivity.class)));
        // socialMediaLogO opens the privacy policy (type 1) and tvSavePwd the terms (type 0).
        binding.socialMediaLogO.setOnClickListener(v -> AgreementActivity.open(this, 1));
        binding.tvSavePwd.setOnClickListener(v -> AgreementActivity.open(this, 0));
    }
}
