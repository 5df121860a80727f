/*
 * Tests of the launch flow. On first launch SplashActivity shows a consent dialog with two links;
 * agreeing stores a consent tag and opens login, while disagreeing finishes the activity and
 * stores nothing. Once the tag is stored the dialog is skipped, and a stored auth token decides
 * between login and the main screen. The last test checks that the app's onCreate sets
 * CrashHandler as the default handler and keeps the handler it replaced.
 */
package com.gallatro.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.gallatro.sleep.ui.AgreementActivity;
import com.gallatro.sleep.ui.LoginActivity;
import com.gallatro.sleep.ui.MainActivity;
import com.gallatro.sleep.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.util.CrashHandler;
import app.util.PrefsUtils;

public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchAsksConsentAndAgreeingOpensLogin() {
        SplashActivity splash = start(SplashActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.privacy_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The first link opens AgreementActivity with type 0 and isLogin true.
        links[0].onClick(content);
        Intent terms = nextStarted();
        assertEquals(AgreementActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(0, terms.getIntExtra("type", -1));
        assertTrue(terms.getBooleanExtra("isLogin", false));

        dialog.findViewById(R.id.btn_agree).performClick();
        // This stored tag is what later launches check to skip consent, as the third test sets it
        // directly.
        assertEquals("umeng_tg", PrefsUtils.getString(app, "umeng_tag", ""));
        assertFalse(dialog.isShowing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeingLeavesAndStoresNothing() {
        SplashActivity splash = start(SplashActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertEquals("", PrefsUtils.getString(app, "umeng_tag", ""));
        assertNull(nextStarted());
    }

    @Test
    public void laterLaunchSkipsConsentAndFollowsTheLogin() {
        PrefsUtils.putString(app, "umeng_tag", "umeng_tg");
        start(SplashActivity.class, null);
        // With the tag present no dialog is created at all, not merely hidden.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A stored auth token makes the splash go to MainActivity instead of login.
        PrefsUtils.putString(app, "auth-token", "token");
        start(SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theCrashHandlerKeepsTheHandlerItReplaces() {
        // A no-op handler is set first so that assertSame can tell it apart from any other
        // handler.
        Thread.UncaughtExceptionHandler system = (thread, error) -> { };
        Thread.setDefaultUncaughtExceptionHandler(system);
        app.onCreate();
        assertSame(CrashHandler.instance, Thread.getDefaultUncaughtExceptionHandler());
        assertSame(system, CrashHandler.instance.defaultHandler);
    }
}
