/*
 * Drives the login screens against the local backend: SMS login, one-tap login, input checks that
 * must stop before any request, a wrong code, the third-party login button, and the agreement
 * pages. Successful logins are judged by the started activity and by the tokens written to
 * preferences; refusals by a toast, an error text, or an unchanged request count.
 */
package com.gallatro.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.gallatro.sleep.ui.AgreementActivity;
import com.gallatro.sleep.ui.CodeActivity;
import com.gallatro.sleep.ui.LoginActivity;
import com.gallatro.sleep.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAppTask;

import java.util.Collections;

import app.util.PrefsUtils;

public class LoginTest extends AppTestBase {

    /**
     * Starts the code screen and fills phone, code and the agreement box without clicking
     * anything.
     */
    private CodeActivity codeScreen(String phone, String code, boolean agreed) {
        CodeActivity screen = start(CodeActivity.class, null);
        ((EditText) screen.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.edit_code)).setText(code);
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(agreed);
        return screen;
    }

    private void assertMainOpensWithTokens() {
        // Peeking leaves the started intent queued, so nextStarted below still returns it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(PrefsUtils.getString(app, "auth-token", "").length() > 0);
        assertTrue(PrefsUtils.getString(app, "refresh-token", "").length() > 0);
        // The mm token is checked by its mm- prefix, the others only for being non-empty.
        assertTrue(PrefsUtils.getString(app, "mm-token", "").startsWith("mm-"));
        assertTrue(PrefsUtils.getString(app, "user_id", "").length() > 0);
    }

    @Test
    public void smsLoginStoresTheTokensAndOpensMain() {
        CodeActivity screen = codeScreen("13800000001", "", true);
        click(screen, R.id.btn_code);
        // The code is sent asynchronously, so the test waits until the backend has recorded one
        // for this number, then types exactly that code.
        waitFor(() -> backend.smsCodes.containsKey("13800000001"));
        ((EditText) screen.findViewById(R.id.edit_code)).setText(backend.smsCodes.get("13800000001"));
        click(screen, R.id.confirm_button);
        assertMainOpensWithTokens();
    }

    @Test
    public void aShortNumberAShortCodeOrNoAgreementSendNothing() {
        // The request count is taken first and must be the same at the end, so each check has to
        // fail before any request.
        int sent = backend.requests.size();
        // Seven digits is too short a number; the next case, with a two-digit code, fails on the
        // code instead.
        CodeActivity screen = codeScreen("1380000", "1234", true);
        click(screen, R.id.confirm_button);
        assertEquals(app.getString(R.string.phone_error), text(screen.getWindow().getDecorView(), R.id.error_text));
        screen = codeScreen("13800000002", "12", true);
        click(screen, R.id.confirm_button);
        assertEquals(app.getString(R.string.code_error), text(screen.getWindow().getDecorView(), R.id.error_text));
        // Valid number and code but the box unchecked: only the agreement toast stops it.
        screen = codeScreen("13800000002", "1234", false);
        click(screen, R.id.confirm_button);
        assertEquals(app.getString(R.string.agree_first), toast());
        assertEquals(sent, backend.requests.size());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        // 0000 is not the code the backend issued, so it answers with its own message, shown as
        // the toast, and no screen opens.
        CodeActivity screen = codeScreen("13800000003", "0000", true);
        click(screen, R.id.confirm_button);
        waitFor(() -> toast() != null);
        assertEquals("Wrong verification code", toast());
        assertNull(nextStarted());
    }

    @Test
    public void oneTapLoginStoresTheTokensAndOpensMain() {
        LoginActivity screen = start(LoginActivity.class, null);
        click(screen, R.id.login);
        assertMainOpensWithTokens();
    }

    @Test
    public void weChatNeedsTheAgreementAndTheWeChatApp() {
        LoginActivity screen = start(LoginActivity.class, null);
        int sent = backend.requests.size();
        // Unchecked, the button only shows the agreement toast; once checked it still sends
        // nothing and opens nothing in this environment.
        click(screen, R.id.wechat);
        assertEquals(app.getString(R.string.agree_first), toast());
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        click(screen, R.id.wechat);
        assertEquals(sent, backend.requests.size());
        assertNull(nextStarted());
    }

    @Test
    public void theAgreementPagesShowTheTermsAndThePrivacyPolicy() {
        // Type 0 is the terms page and type 1 the privacy page; the text loads asynchronously,
        // hence the waits.
        AgreementActivity terms = start(AgreementActivity.class, new Intent(app, AgreementActivity.class).putExtra("type", 0));
        waitFor(() -> text(terms.getWindow().getDecorView(), R.id.content).contains("User Agreement"));
        // Without isLogin the confirm button stays hidden.
        assertEquals(View.GONE, terms.findViewById(R.id.confirm_button).getVisibility());
        AgreementActivity privacy = start(AgreementActivity.class, new Intent(app, AgreementActivity.class).putExtra("type", 1));
        waitFor(() -> text(privacy.getWindow().getDecorView(), R.id.content).contains("Privacy Policy"));
    }

    @Test
    public void refusingTheAgreementAtFirstStartClosesEveryTask() {
        // One app task is registered so the test can see whether the click finishes and removes
        // it.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(app.getSystemService(ActivityManager.class)).setAppTasks(Collections.singletonList(task));
        // isLogin true is the first-start case, the only one here with the button shown.
        AgreementActivity screen = start(AgreementActivity.class,
                new Intent(app, AgreementActivity.class).putExtra("type", 1).putExtra("isLogin", true));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.confirm_button).getVisibility());
        click(screen, R.id.confirm_button);
        assertTrue(shadowOf(task).isFinishedAndRemoved());
    }
}
