/*
 * Handles the reply to a request that returns a Training for a PlayActivity. Either outcome first
 * dismisses the shared loading dialog. An error shows its message as a toast. Success writes the
 * START status and the training straight into the activity's public fields, then sends a byte
 * array over BLE.
 */
package com.gallatro.sleep.ui;

import com.gallatro.sleep.entity.Training;

import bluetooth.BleManager;
import network.ApiCallback;
import toast.ToastUtils;
import app.util.LoadingDialogHelper;

public class PlayCallback  extends ApiCallback<Training> {

    public final PlayActivity activity;

    public PlayCallback(PlayActivity activity) {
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
        activity.status = PlayActivity.STATUS.START;
        activity.training = vo;
        // The device name picks the branch, so activity.bluetoothDevice must already be set when
        // the reply arrives.
        if (activity.bluetoothDevice.getName().contains("Dbay-EEGS")){
            BleManager.getInstance(activity).sendData(new byte[]{});
        } else {
            BleManager.getInstance(activity).sendData(new byte[]{});
        }
    }
}
