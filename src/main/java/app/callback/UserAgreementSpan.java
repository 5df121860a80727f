/*
 * Opens AgreementActivity from a clickable span on the splash screen with type 0 and isLogin true,
 * the same as LoginAgreementSpan except for the type value.
 */
package app.callback;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.gallatro.sleep.ui.AgreementActivity;
import com.gallatro.sleep.ui.SplashActivity;

public class  UserAgreementSpan extends ClickableSpan {
    public final SplashActivity activity;

    public UserAgreementSpan(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View v) {
        // 跳转至协议页面，并传递类型参数
        Intent intent = new Intent(activity, AgreementActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("isLogin", true);
        activity.startActivity(intent);
    }
}
