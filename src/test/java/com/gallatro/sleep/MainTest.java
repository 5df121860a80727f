/*
 * Exercises the main screen: switching bottom tabs between four retained pages, the centre button
 * and home entries opening screens or web routes, the home page filled from a training created
 * through the API, and the one-time guide overlay. All tests but the guide test store the guide
 * tag first so the overlay never covers the page.
 */
package com.gallatro.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sleep.guide.GuideLayout;
import com.gallatro.sleep.ui.MainActivity;
import com.gallatro.sleep.ui.ReportListActivity;
import com.gallatro.sleep.ui.ScanActivity;

import listener.MusicTabSelectListener;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import app.util.PrefsUtils;

public class MainTest extends AppTestBase {

    private MainActivity main() {
        // The guide test shows that dismissing the overlay stores guide_tag as guide, so storing
        // it here skips the overlay.
        PrefsUtils.putString(app, "guide_tag", "guide");
        return start(MainActivity.class, null);
    }

    /**
     * Looks only at direct children of the content container; returns null when no guide overlay
     * is attached.
     */
    private static GuideLayout guide(MainActivity main) {
        ViewGroup container = main.findViewById(android.R.id.content);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof GuideLayout) {
                return (GuideLayout) container.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theTabsShowTheirOwnPageAndKeepEachPage() throws Exception {
        login("13800000020");
        MainActivity main = main();
        assertTrue(main.homeFragment.isVisible());
        View homeView = main.homeFragment.getView();
        // Each pair is a menu item id and the index, in the pages array below, of the one page
        // that must be shown for it.
        int[][] tabs = {{R.id.navigation_mine, 3}, {R.id.navigation_science, 1}, {R.id.navigation_music, 2}, {R.id.navigation_home, 0}};
        for (int[] tab : tabs) {
            main.binding.bottomNavigationView.setSelectedItemId(tab[0]);
            // An always-true condition just idles the main looper once, letting the fragment
            // transaction commit.
            waitFor(() -> true);
            androidx.fragment.app.Fragment[] pages = {main.homeFragment, main.scienceFragment, main.musicFragment, main.mineFragment};
            for (int i = 0; i < pages.length; i++) {
                // A page counts as shown when added and not hidden; every other page must fail
                // that test.
                assertEquals(i == tab[1], pages[i].isAdded() && !pages[i].isHidden());
            }
        }
        // The same view object after a full round means home was hidden and shown again, not
        // recreated.
        assertSame(homeView, main.homeFragment.getView());

        // Once the Science page is gone, back no longer goes to its web view.
        main.getSupportFragmentManager().beginTransaction().remove(main.scienceFragment).commitNow();
        main.getOnBackPressedDispatcher().onBackPressed();
        // With no Science page left, one back press finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void theCentreButtonAndTheHomeEntriesOpenTheirScreens() throws Exception {
        login("13800000021");
        MainActivity main = main();
        click(main, R.id.men_center);
        assertEquals(ScanActivity.class.getName(), nextStarted().getComponent().getClassName());
        Object[][] entries = {{R.id.btn_monitor, ScanActivity.class}, {R.id.btn_record, ReportListActivity.class},
                {R.id.evaluation, "evaluation"}, {R.id.plan, "plan"}, {R.id.diary_box, "diary"}, {R.id.btn_task, "task"}};
        for (Object[] entry : entries) {
            main.homeFragment.getView().findViewById((Integer) entry[0]).performClick();
            // nextStarted consumes each intent, so every entry is checked against its own launch;
            // a Class expects that activity, a string expects the url extra to be the web base
            // followed by that route.
            Intent opened = nextStarted();
            if (entry[1] instanceof Class) {
                assertEquals(((Class<?>) entry[1]).getName(), opened.getComponent().getClassName());
            } else {
                assertEquals("https://content.portal.example/pro/#/" + entry[1], opened.getStringExtra("url"));
            }
        }
        // A banner click at position 0 switches to the music tab.
        new MusicTabSelectListener(main.homeFragment).OnBannerClick(null, 0);
        waitFor(() -> main.musicFragment.isVisible());
        assertEquals(R.id.navigation_music, main.binding.bottomNavigationView.getSelectedItemId());
    }

    @Test
    public void homeShowsTheTasksTheSleepSummaryAndTheAssessment() throws Exception {
        login("13800000022");
        Map<String, Object> sleep = new HashMap<>();
        sleep.put("device", "Dbay-EEGS-01");
        String training = api().createTraining(sleep).execute().body().getTrainingId();
        Map<String, String> result = new HashMap<>();
        // Duration is in milliseconds, 8 h being 28,800,000, while the fall-asleep time is in
        // seconds, 30 min being 1800; the home page shows them as 8 hours 0 minutes and 30
        // minutes.
        result.put("duration", String.valueOf(8 * 3600000));
        result.put("fallAsleepDurationInSec", String.valueOf(30 * 60));
        api().updateTraining(training, result).execute();

        MainActivity main = main();
        View home = main.homeFragment.getView();
        RecyclerView tasks = home.findViewById(R.id.task_list);
        // Waits for both tasks, a sleep score and the hidden plan entry together, since the data
        // arrives asynchronously.
        waitFor(() -> tasks.getAdapter().getItemCount() == 2 && text(home, R.id.sleep_score_value).length() > 0
                && home.findViewById(R.id.plan).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.record_box).getVisibility());
        assertEquals("8小时0分钟", text(home, R.id.bed_duration_value));
        assertEquals("30分钟", text(home, R.id.sleep_asleep_duration));
        assertEquals("94%", text(home, R.id.sleep_efficiency_value));
        assertEquals(View.VISIBLE, home.findViewById(R.id.evaluation).getVisibility());
        // Measuring and laying out the list makes it create child views that getChildAt can
        // return.
        tasks.measure(0, 0);
        tasks.layout(0, 0, 1000, 1000);
        // Of the two tasks only the second has an enabled status control.
        assertTrue(tasks.getChildAt(1).findViewById(R.id.task_status).isEnabled());
        assertFalse(tasks.getChildAt(0).findViewById(R.id.task_status).isEnabled());
    }

    @Test
    public void theGuideShowsOnceUntilItIsDismissed() throws Exception {
        login("13800000023");
        // Started without the guide tag, so the overlay must appear; clicking it removes it and
        // stores the tag.
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> guide(main) != null);
        guide(main).performClick();
        waitFor(() -> guide(main) == null);
        assertEquals("guide", PrefsUtils.getString(app, "guide_tag", ""));
        // A second start after the tag is stored shows no overlay, yet the home page still gets
        // its view.
        MainActivity again = start(MainActivity.class, null);
        waitFor(() -> true);
        assertNull(guide(again));
        assertNotNull(again.homeFragment.getView());
    }
}
