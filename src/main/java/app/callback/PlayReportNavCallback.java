/*
 * Once the play screen's upload succeeds, closes the loading dialog and replaces the play screen
 * with the music report for the same training, passing its id as the training_id extra; on failure
 * it closes the dialog and shows the error as a toast.
 */
package app.callback;

import android.content.Intent;

import com.gallatro.sleep.ui.MusicReportActivity;
import com.gallatro.sleep.ui.PlayActivity;

import toast.ToastUtils;

import app.util.LoadingDialogHelper;
import network.ApiCallback;

public class PlayReportNavCallback extends ApiCallback {
    public final PlayActivity activity;

    public PlayReportNavCallback(PlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        LoadingDialogHelper.dismissDialog();
        Intent intent = new Intent(activity, MusicReportActivity.class);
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
