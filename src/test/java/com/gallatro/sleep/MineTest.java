/*
 * Covers the Mine tab and the screens it leads to: the profile filled from a training created
 * through the API, rows opening screens or web routes, feedback, the about page, logging out,
 * removing the account, and how web pages add the token to their url. Logout and account removal
 * are checked through the started intents and the stored preferences.
 */
package com.gallatro.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.gallatro.sleep.ui.AboutActivity;
import com.gallatro.sleep.ui.AgreementActivity;
import com.gallatro.sleep.ui.FeedbackActivity;
import com.gallatro.sleep.ui.LoginActivity;
import com.gallatro.sleep.ui.MainActivity;
import com.gallatro.sleep.ui.RemoveAccountActivity;
import com.gallatro.sleep.ui.ReportListActivity;
import com.gallatro.sleep.ui.WebActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.util.PrefsUtils;

public class MineTest extends AppTestBase {

    /**
     * Stores the guide tag so no overlay appears, switches to the Mine tab and waits for its view.
     */
    private View mine() {
        PrefsUtils.putString(app, "guide_tag", "guide");
        MainActivity main = start(MainActivity.class, null);
        main.binding.bottomNavigationView.setSelectedItemId(R.id.navigation_mine);
        waitFor(() -> main.mineFragment.getView() != null);
        return main.mineFragment.getView();
    }

    @Test
    public void theProfileShowsTheUserAndTheTrainingTime() throws Exception {
        login("13900000001");
        Map<String, Object> music = new HashMap<>();
        music.put("music", "m1");
        String training = api().createTraining(music).execute().body().getTrainingId();
        Map<String, String> result = new HashMap<>();
        // 90 minutes in milliseconds is 5,400,000, shown below as 1 hour 30 minutes.
        result.put("duration", String.valueOf(90 * 60000));
        api().updateTraining(training, result).execute();
        View mine = mine();
        waitFor(() -> text(mine, R.id.nickname).length() > 0 && text(mine, R.id.duration).length() > 0);
        // The nickname shown is the phone number used to log in.
        assertEquals("13900000001", text(mine, R.id.nickname));
        // The tip line shows today's date formatted yyyy-MM-dd, computed when the assertion runs.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(mine, R.id.tip));
        assertEquals("1小时30分钟", text(mine, R.id.duration));
    }

    @Test
    public void eachRowOpensItsScreenOrPage() throws Exception {
        login("13900000002");
        View mine = mine();
        Object[][] rows = {{R.id.sleep_report, ReportListActivity.class}, {R.id.feedback, FeedbackActivity.class},
                {R.id.about, AboutActivity.class}, {R.id.privacy, AgreementActivity.class},
                {R.id.remove_account, RemoveAccountActivity.class}, {R.id.task, "task"},
                {R.id.evaluation_report, "evaluation_report"}, {R.id.mind_report, "mind_report"}};
        // A Class value expects that activity to start; a string expects the url extra to be the
        // web base followed by that route.
        for (Object[] row : rows) {
            mine.findViewById((Integer) row[0]).performClick();
            Intent opened = nextStarted();
            if (row[1] instanceof Class) {
                assertEquals(((Class<?>) row[1]).getName(), opened.getComponent().getClassName());
            } else {
                assertEquals("https://content.portal.example/pro/#/" + row[1], opened.getStringExtra("url"));
            }
        }
        // Re-evaluation starts its page asynchronously, hence the wait before reading the
        // evaluation url.
        mine.findViewById(R.id.re_evaluation).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("https://content.portal.example/pro/#/evaluation", nextStarted().getStringExtra("url"));
    }

    @Test
    public void feedbackIsSentOnlyWithText() throws Exception {
        login("13900000003");
        FeedbackActivity screen = start(FeedbackActivity.class, null);
        // An empty submit only shows the empty-feedback toast and keeps the screen open.
        click(screen, R.id.btn_submit);
        assertEquals(app.getString(R.string.feedback_empty), toast());
        ((EditText) screen.findViewById(R.id.feedback_text)).setText("The alarm is too quiet");
        click(screen, R.id.btn_submit);
        // Waits for the screen to finish before checking that the backend received the text and
        // the sent toast was shown.
        waitFor(screen::isFinishing);
        assertTrue(backend.feedback.contains("The alarm is too quiet"));
        assertEquals(app.getString(R.string.feedback_sent), toast());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = start(AboutActivity.class, null);
        // The version text matches the appversion header checked in the API test.
        assertEquals("Version 1.0.0", text(about.getWindow().getDecorView(), R.id.app_version));
        click(about, R.id.website);
        assertEquals("https://www.company.example/", nextStarted().getStringExtra("url"));
    }

    @Test
    public void loggingOutForgetsTheTokensAndOpensLogin() throws Exception {
        login("13900000004");
        // A user id is stored as well, to show that logout removes it along with the three tokens.
        PrefsUtils.putString(app, "user_id", "someone");
        mine().findViewById(R.id.logout).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        for (String key : new String[]{"auth-token", "refresh-token", "mm-token", "user_id"}) {
            // A null default makes a missing key return null, so each key must be gone, not merely
            // empty.
            assertNull(PrefsUtils.getString(app, key, null));
        }
        // The guide tag set by mine() survives logout.
        assertEquals("guide", PrefsUtils.getString(app, "guide_tag", ""));
    }

    @Test
    public void removingTheAccountClearsEverythingAndClosesTheScreens() throws Exception {
        login("13900000005");
        MainActivity main = start(MainActivity.class, null);
        RemoveAccountActivity screen = start(RemoveAccountActivity.class, null);
        // Cancel finishes only the removal screen.
        click(screen, R.id.delete_cancel);
        assertTrue(screen.isFinishing());
        screen = start(RemoveAccountActivity.class, null);
        click(screen, R.id.delete_submit);
        // Submitting finishes the main screen opened earlier as well as the removal screen.
        assertTrue(main.isFinishing() && screen.isFinishing());
        // Every key in the default shared preferences is gone, not just the tokens.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getAll().isEmpty());
    }

    @Test
    public void webPagesCarryTheTokenAndLoadNoPlainHttpContent() {
        PrefsUtils.putString(app, "mm-token", "mm-1");
        WebActivity page = start(WebActivity.class, new Intent(app, WebActivity.class).putExtra("url", "https://content.portal.example/pro/#/task"));
        // Mixed content is never allowed, so an HTTPS page cannot load plain HTTP resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) page.findViewById(R.id.web)).getSettings().getMixedContentMode());
        // With no query the token is appended after ?; with an existing query, after &, as the
        // next load shows.
        assertEquals("https://content.portal.example/pro/#/task?token=mm-1",
                shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        page = start(WebActivity.class, new Intent(app, WebActivity.class).putExtra("url", "https://content.portal.example/pro/#/plan?isReset=1"));
        assertEquals("https://content.portal.example/pro/#/plan?isReset=1&token=mm-1",
                shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
