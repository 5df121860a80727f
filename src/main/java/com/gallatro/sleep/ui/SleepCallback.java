/*
 * Handles the reply to a request that returns a Training for a SleepActivity. Either outcome first
 * dismisses the shared loading dialog. An error shows its message as a toast. Success sets the
 * activity's status to START, stores the training on it, then sends a byte array through
 * BleManager.
 */
package com.gallatro.sleep.ui;

import com.gallatro.sleep.entity.Training;

import bluetooth.BleManager;
import network.ApiCallback;
import toast.ToastUtils;
import app.util.LoadingDialogHelper;

public class SleepCallback extends ApiCallback<Training> {

    public final SleepActivity activity;

    public SleepCallback(SleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String err) {
        LoadingDialogHelper.dismissDialog();
        ToastUtils.show(activity.getApplicationContext(), err);
    }

    @Override
    public void onSuccess(Training vo) {
        LoadingDialogHelper.dismissDialog();
        activity.status = SleepActivity.STATUS.START;
        activity.training = vo;
        // The device name picks the branch, so activity.device must already be set before this
        // reply is handled.
        if (activity.device.getName().contains("Dbay-EEGS")) {
            BleManager.getInstance(activity).sendData(new byte[]{});
        } else {
            BleManager.getInstance(activity).sendData(new byte[]{});
        }
    }
}
