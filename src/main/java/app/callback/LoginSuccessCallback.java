/*
 * Ends a login request. On success it dismisses the loading dialog, writes the returned tokens
 * into preferences under fixed keys, opens the main screen and finishes the current one. On error
 * it only dismisses the dialog and toasts the message. MineClickListener removes these same four
 * keys on logout.
 */
package app.callback;

import android.content.Intent;
import android.text.TextUtils;

import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.entity.User;
import com.gallatro.sleep.ui.MainActivity;

import app.util.LoadingDialogHelper;
import app.util.PrefsUtils;
import network.ApiCallback;
import toast.ToastUtils;

/**
 * A login answered with the user's tokens: they are stored as TokenRefreshInterceptor stores them,
 * and the main screen opens on a cleared task.
 */
public class LoginSuccessCallback extends ApiCallback<User> {
    public final BaseActivity<?> activity;

    public LoginSuccessCallback(BaseActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(User user) {
        LoadingDialogHelper.dismissDialog();
        PrefsUtils.putString(activity, "auth-token", user.getToken());
        PrefsUtils.putString(activity, "refresh-token", user.getRefreshToken());
        // The two optional values are written only when non-empty, so a login that returns neither
        // keeps whatever was stored before.
        if (!TextUtils.isEmpty(user.getMmToken())) {
            PrefsUtils.putString(activity, "mm-token", user.getMmToken());
        }
        if (!TextUtils.isEmpty(user.getUserId())) {
            PrefsUtils.putString(activity, "user_id", user.getUserId());
        }
        Intent intent = new Intent(activity, MainActivity.class);
        // Clearing the task drops the login screens beneath, so Back from the main screen cannot
        // return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onError(String message) {
        LoadingDialogHelper.dismissDialog();
        ToastUtils.show(activity.getApplicationContext(), message);
    }
}
