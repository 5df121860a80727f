package app.callback;

import android.content.Intent;

import com.gallatro.sleep.ui.MusicReportActivity;
import com.gallatro.sleep.ui.PlayActivity;

import toast.ToastUtils;

import java.util.Objects;

import app.util.LoadingDialogHelper;
import network.ApiCallback;

/**
 * Last step of the play upload chain.
 */
public class PlayReportNavCallback extends ApiCallback {
    public final PlayActivity activity;

    public PlayReportNavCallback(PlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        okhttp3.ResponseBody response2 = (okhttp3.ResponseBody) response;
        LoadingDialogHelper.dismissDialog();
        PlayActivity a = activity;
        int DEFAULT_VALUE = PlayActivity.DEFAULT_VALUE;
        Objects.requireNonNull(a);
        Intent intent = new Intent(a, MusicReportActivity.class);
        intent.putExtra("training_id", a.training.getTrainingId());
        a.startActivity(intent);
        // finish() runs after startActivity, so Back from the report does not return to the
        // playback screen.
        a.finish();
    }

    @Override
    public void onError(String errorMessage) {
        LoadingDialogHelper.dismissDialog();
        ToastUtils.show(activity.getApplicationContext(), errorMessage);
    }
}
