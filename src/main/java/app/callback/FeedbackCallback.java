/*
 * Reports the outcome of a feedback request to its activity. Both paths dismiss the loading dialog
 * first. Success then toasts a fixed string and closes the screen, and an error toasts the given
 * message and leaves the screen open.
 */
package app.callback;

import com.gallatro.sleep.R;
import com.gallatro.sleep.ui.FeedbackActivity;

import app.util.LoadingDialogHelper;
import network.ApiCallback;
import okhttp3.ResponseBody;
import toast.ToastUtils;

/**
 * The feedback was received: the screen closes. On an error it stays, with the message.
 */
public class FeedbackCallback extends ApiCallback<ResponseBody> {
    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseBody result) {
        LoadingDialogHelper.dismissDialog();
        // The application context lets the toast stay on screen after finish() on the next line.
        ToastUtils.show(activity.getApplicationContext(), activity.getString(R.string.feedback_sent));
        activity.finish();
    }

    @Override
    public void onError(String message) {
        LoadingDialogHelper.dismissDialog();
        ToastUtils.show(activity.getApplicationContext(), message);
    }
}
