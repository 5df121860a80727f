/*
 * Sets up this screen by giving binding.button an ActionClickListener and binding.loginBt60 a
 * MultiClickListener, each built with this activity, so what the taps do is decided in those
 * listener classes.
 */
package com.gallatro.sleep.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.databinding.ActivityRemoveAccountBinding;

import app.callback.ActionClickListener;
import app.callback.MultiClickListener;

public class RemoveAccountActivity extends BaseActivity<ActivityRemoveAccountBinding> {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.button.setOnClickListener(new ActionClickListener(this));
        binding.loginBt60.setOnClickListener(new MultiClickListener(this));
    }

}
