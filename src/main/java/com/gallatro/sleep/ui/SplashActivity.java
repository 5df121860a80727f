/*
 * Entry screen. If the umeng_tag preference is non-empty, it goes straight to enterApp. Otherwise
 * it shows a non-cancelable privacy dialog whose text embeds two spans, for the user agreement and
 * the privacy policy, with agree and disagree buttons given to SplashDialogClickListener as
 * choices 0 and 1. enterApp picks the main or login screen from the stored auth-token and finishes
 * this activity.
 */
package com.gallatro.sleep.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.gallatro.sleep.R;
import com.gallatro.sleep.databinding.DialogPrivacyBinding;

import app.callback.LoginAgreementSpan;
import app.callback.SplashDialogClickListener;
import app.callback.UserAgreementSpan;
import app.util.PrefsUtils;

/**
 * 启动页：首次启动先征得用户同意，之后进入主页或登录页
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Consent is asked once; SleepApp reads the same flag.
        if (!TextUtils.isEmpty(PrefsUtils.getString(this, "umeng_tag", ""))) {
            enterApp();
            return;
        }
        View content = DialogPrivacyBinding.inflate(getLayoutInflater()).getRoot();
        // Not cancelable, so back or an outside tap cannot close it; only the two buttons can.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(content).setCancelable(false).create();
        content.findViewById(R.id.btn_agree).setOnClickListener(new SplashDialogClickListener(this, dialog, 0));
        content.findViewById(R.id.btn_disagree).setOnClickListener(new SplashDialogClickListener(this, dialog, 1));
        // Text is built as intro, agreement link, "and", policy link, outro, in that order,
        // because each span's range depends on the current length.
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.privacy_intro));
        appendLink(text, getString(R.string.user_agreement), new UserAgreementSpan(this));
        text.append(getString(R.string.and));
        appendLink(text, getString(R.string.privacy_policy), new LoginAgreementSpan(this));
        text.append(getString(R.string.privacy_outro));
        TextView privacyContent = content.findViewById(R.id.privacy_content);
        privacyContent.setText(text);
        // LinkMovementMethod is what makes a TextView pass taps to clickable spans inside its
        // text.
        privacyContent.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.show();
    }

    private static void appendLink(SpannableStringBuilder text, String link, Object span) {
        // Start is taken before the append; e.g. a 20-character intro and a 6-character link give
        // the span 20 to 26.
        int start = text.length();
        text.append(link);
        // EXCLUSIVE_EXCLUSIVE keeps text appended later at either edge out of the span.
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * A stored token means a logged-in user: the main screen, else the login screen.
     */
    public void enterApp() {
        // An empty or missing token means not logged in.
        boolean loggedIn = !TextUtils.isEmpty(PrefsUtils.getString(this, "auth-token", ""));
        startActivity(new Intent(this, loggedIn ? MainActivity.class : LoginActivity.class));
        // finish keeps the splash off the back stack.
        finish();
    }
}
