package app.callback;

import android.content.Intent;

import com.gallatro.sleep.ui.SleepActivity;
import com.gallatro.sleep.ui.SleepReportActivity;

import toast.ToastUtils;

import java.util.Objects;

import app.util.LoadingDialogHelper;
import network.ApiCallback;

/**
 * Last step of the sleep upload chain.
 */
public class SleepReportNavCallback extends ApiCallback {

    public final SleepActivity activity;

    public SleepReportNavCallback(SleepActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        okhttp3.ResponseBody response2 = (okhttp3.ResponseBody) response;
        LoadingDialogHelper.dismissDialog();
        SleepActivity a = activity;
        int DEFAULT_VALUE = SleepActivity.REQUEST_CODE;
        Objects.requireNonNull(a);
        Intent intent = new Intent(a, SleepReportActivity.class);
        intent.putExtra("training_id", a.training.getTrainingId());
        a.startActivity(intent);
        // finish() runs after startActivity, so Back from the report does not return to the sleep
        // screen.
        a.finish();
    }

    @Override
    public void onError(String errorMessage) {
        LoadingDialogHelper.dismissDialog();
        ToastUtils.show(activity.getApplicationContext(), errorMessage);
    }
}
