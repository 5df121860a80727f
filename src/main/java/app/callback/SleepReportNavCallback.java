/*
 * After the sleep screen's signal upload succeeds, closes the loading dialog and replaces the
 * sleep screen with the sleep report for the same training, passing its id as the training_id
 * extra; a failure closes the dialog and shows the error as a toast.
 */
package app.callback;

import android.content.Intent;

import com.gallatro.sleep.ui.SleepActivity;
import com.gallatro.sleep.ui.SleepReportActivity;

import toast.ToastUtils;

import app.util.LoadingDialogHelper;
import network.ApiCallback;

public class SleepReportNavCallback extends ApiCallback {

    public final SleepActivity activity;

    public SleepReportNavCallback(SleepActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        LoadingDialogHelper.dismissDialog();
        Intent intent = new Intent(activity, SleepReportActivity.class);
        intent.putExtra("training_id", activity.training.getTrainingId());
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onError(String errorMessage) {
        LoadingDialogHelper.dismissDialog();
        ToastUtils.show(activity.getApplicationContext(), errorMessage);
    }
}
