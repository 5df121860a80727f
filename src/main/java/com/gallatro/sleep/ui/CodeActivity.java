/*
 * Screen for logging in by SMS code. initData wires the submit button to an ActionClickListener,
 * the code button to sendSms, back to finish, and two texts to AgreementActivity. sendSms posts
 * the typed phone number with a fixed country code and toasts either a sent notice or the server's
 * error.
 */
package com.gallatro.sleep.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gallatro.sleep.R;
import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.databinding.ActivityCodeBinding;
import com.gallatro.sleep.entity.User;

import java.util.HashMap;

import app.callback.ActionClickListener;
import network.ApiCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import toast.ToastUtils;

/**
 * 验证码登录页
 */
public class CodeActivity extends BaseActivity<ActivityCodeBinding> {

    public Call<User> call;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.submitButton.setOnClickListener(new ActionClickListener(this));
        // Each tap sends a new request; nothing here throttles repeated taps.
        binding.codeButton.setOnClickListener(v -> sendSms());
        binding.backImage.setOnClickListener(v -> finish());
        // loginText opens type 1 (privacy policy) and titleText type 0 (terms), without the
        // isLogin extra.
        binding.loginText.setOnClickListener(v -> AgreementActivity.open(this, 1));
        binding.titleText.setOnClickListener(v -> AgreementActivity.open(this, 0));
    }

    /**
     * Asks the server to text a code to the typed number.
     */
    public void sendSms() {
        HashMap<String, String> params = new HashMap<>();
        // The number is sent exactly as typed, with no trimming or format check here.
        params.put("phoneNumber", binding.phoneEditText.getText().toString());
        // Country code is always +86, whatever number is entered.
        params.put("countryCode", "+86");
        appComponent.sendSms(params).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result) {
                ToastUtils.show(getApplicationContext(), R.string.code_sent);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(getApplicationContext(), message);
            }
        });
    }
}
