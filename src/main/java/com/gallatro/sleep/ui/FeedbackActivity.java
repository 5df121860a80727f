/*
 * Feedback screen whose only wiring gives the submit button a MultiClickListener built with this
 * activity.
 */
package com.gallatro.sleep.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.databinding.ActivityFeedbackBinding;

import app.callback.MultiClickListener;

/**
 * 意见反馈页
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.submitButton.setOnClickListener(new MultiClickListener(this));
    }
}
