package com.gallatro.sleep.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gallatro.alglibrary.AlgSdkInitCallback;
import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.databinding.ActivityDeviceBinding;

/**
 * 设备页：nothing opens it yet.
 */
public class DeviceActivity extends BaseActivity<ActivityDeviceBinding> {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * The licence callback of this screen; a refusal is toasted through activity.
     */
    public abstract static class AlgInitCallback implements AlgSdkInitCallback {
        public final DeviceActivity activity;

        public AlgInitCallback(DeviceActivity activity) {
            this.activity = activity;
        }
    }
}
