/*
 * Sets up the About screen. The app's version name goes to a ValueRunnable run on the UI thread.
 * The update row, the top subtitle and the renew title each get an app.callback click listener
 * built with this activity, so their behaviour lives in those classes.
 */
package com.gallatro.sleep.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.databinding.ActivityAboutBinding;

import app.callback.ActionClickListener;
import app.callback.MultiClickListener;
import app.callback.NavClickListener;
import app.callback.ValueRunnable;
import app.util.AppInfo;

/**
 * 关于页：版本号、官网、用户协议与隐私政策
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        runOnUiThread(new ValueRunnable(this, AppInfo.getVersionName(this)));
        binding.updateLayout.setOnClickListener(new ActionClickListener(this));
        binding.topSubtitleText.setOnClickListener(new MultiClickListener(this));
        binding.renewTitleText.setOnClickListener(new NavClickListener(this));
    }
}
