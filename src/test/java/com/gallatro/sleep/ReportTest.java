/*
 * Robolectric tests of the report screens. Each test logs in and builds sessions through api(): it
 * creates a training, updates it with a one-hour duration and, for sleep sessions, a fall-asleep
 * time, and can upload an EEG signal. It then opens a report activity and compares what the report
 * shows with values derived from the same stored data. The list test checks that rows appear, that
 * the calendar marks today, and that each row opens its own report. The other tests check the
 * sleep report's bands and times, the music report's trends, and that a report which fails to load
 * is requested twice before the error shows.
 */
package com.gallatro.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sleep.entity.Training;
import com.gallatro.sleep.ui.MusicReportActivity;
import com.gallatro.sleep.ui.ReportListActivity;
import com.gallatro.sleep.ui.SleepReportActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportTest extends AppTestBase {

    /** A finished session on the stand-in: fallAsleepMinutes < 0 makes it a music session. */
    private Training session(int fallAsleepMinutes, List<Double> focus, List<Double> relaxation, List<Double> emotion) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("device", "Dbay-EEGS-01");
        if (fallAsleepMinutes < 0) {
            params.put("music", "m2");
        }
        // The params carry "music" only for music sessions, so the backend records a sleep session
        // with a null music field.
        Training training = api().createTraining(params).execute().body();
        Map<String, String> result = new HashMap<>();
        // 3,600,000 ms is one hour; the fall-asleep time is sent in seconds, so 10 minutes goes
        // out as "600".
        result.put("duration", String.valueOf(3600000));
        if (fallAsleepMinutes >= 0) {
            result.put("fallAsleepDurationInSec", String.valueOf(fallAsleepMinutes * 60));
        }
        api().updateTraining(training.getTrainingId(), result).execute();
        // With a null focus no signal is uploaded, so the report has no trend data; relaxation and
        // emotion are put in as given.
        if (focus != null) {
            Map<String, Object> signal = new HashMap<>();
            signal.put("focus", focus);
            signal.put("relaxation", relaxation);
            signal.put("emotion", emotion);
            Map<String, Object> upload = new HashMap<>();
            upload.put("signal", signal);
            api().uploadEegSignal(training.getEegId(), upload).execute();
        }
        return training;
    }

    /**
     * Four points each. The report tests expect tip index 0 for a rising series and index 1 for a
     * falling one, and four chart entries.
     */
    private static final List<Double> RISING = Arrays.asList(1.0, 2.0, 4.0, 5.0);
    private static final List<Double> FALLING = Arrays.asList(5.0, 3.0, 2.0, 1.0);

    /**
     * Formats in the JVM's default time zone to whole seconds, the same form the report's time
     * fields are compared in.
     */
    private static String time(long millis) {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(millis));
    }

    @Test
    public void theListShowsTodaysSessionsMarksTheMonthAndOpensTheirReports() throws Exception {
        login("13700000001");
        Training sleep = session(10, null, null, null);
        Training music = session(-1, null, null, null);
        ReportListActivity list = start(ReportListActivity.class, null);
        RecyclerView sessions = list.findViewById(R.id.report_rv);
        // Waits for the item count and for two laid-out children, so that getChildAt(i) below
        // returns a row.
        waitFor(() -> sessions.getAdapter().getItemCount() == 2 && sessions.getChildCount() == 2);

        // Going one month right and back left returns to the current month, so the header must
        // read yyyy-MM of now.
        click(list, R.id.calender_right);
        click(list, R.id.calender_left);
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, text(list.getWindow().getDecorView(), R.id.month_text));
        CalendarView calendar = list.findViewById(R.id.calender);
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // Reads CalendarView's private "schemes" map by reflection; a key of today as yyyyMMdd
        // means today's session day was marked.
        waitFor(() -> ((Map<?, ?>) ReflectionHelpers.getField(calendar, "schemes")).containsKey(today));

        // Rows may come in either order, so each row's type label decides which activity and
        // training id are expected.
        for (int i = 0; i < 2; i++) {
            sessions.getChildAt(i).performClick();
            Intent report = nextStarted();
            boolean isMusic = text(sessions.getChildAt(i), R.id.report_type).equals(app.getString(R.string.report_item_music));
            assertEquals((isMusic ? MusicReportActivity.class : SleepReportActivity.class).getName(), report.getComponent().getClassName());
            assertEquals((isMusic ? music : sleep).getTrainingId(), report.getStringExtra("training_id"));
        }
    }

    @Test
    public void theSleepReportShowsTheTimesTheBandAndTheTrends() throws Exception {
        login("13700000002");
        // Each row holds the fall-asleep minutes, the expected progress drawable and the expected
        // seek-bar progress; 75 minutes expects progress 100, not 75.
        int[][] bands = {{20, R.drawable.progress_fast, 20}, {45, R.drawable.progress_normal, 45}, {75, R.drawable.progress_long, 100}};
        for (int[] band : bands) {
            Training training = session(band[0], RISING, FALLING, RISING);
            SleepReportActivity report = start(SleepReportActivity.class,
                    new Intent(app, SleepReportActivity.class).putExtra("training_id", training.getTrainingId()));
            View screen = report.getWindow().getDecorView();
            // Waiting until the minutes text matches also waits out the asynchronous load of the
            // training.
            waitFor(() -> text(screen, R.id.asleep_time_duration).equals(String.valueOf(band[0])));
            SeekBar bar = report.findViewById(R.id.seek_bar);
            assertEquals(band[2], bar.getProgress());
            assertEquals(band[1], shadowOf(bar.getProgressDrawable()).getCreatedFromResId());
            com.gallatro.sleep.entity.TrainingData data = api().getTrainingData(training.getTrainingId()).execute().body();
            assertEquals(time(data.getCreatedAt()), text(screen, R.id.start_time_value));
            // The end time is the start plus the fall-asleep minutes: for 20 minutes, createdAt +
            // 1,200,000 ms.
            assertEquals(time(data.getCreatedAt() + band[0] * 60000L), text(screen, R.id.end_time_value));
            assertEquals(app.getResources().getStringArray(R.array.focus_tips)[0], text(screen, R.id.focus_text));
            assertEquals(app.getResources().getStringArray(R.array.activity_tips)[1], text(screen, R.id.activity_text));
            assertEquals(app.getResources().getStringArray(R.array.emotion_tips)[0], text(screen, R.id.emotion_text));
            // One entry for each of the four uploaded focus points.
            assertEquals(4, ((LineChart) screen.findViewById(R.id.focus_chart)).data.dataSets.get(0).entries.size());
        }
    }

    @Test
    public void aReportThatFailsToLoadIsAskedForOnceMoreThenShowsTheError() throws Exception {
        login("13700000004");
        // No training has the id "missing", so every fetch for it fails with "No such training".
        start(SleepReportActivity.class, new Intent(app, SleepReportActivity.class).putExtra("training_id", "missing"));
        waitFor(() -> toast() != null);
        assertEquals("No such training", toast());
        // Counts entries in the backend's access log with this path; 2 means the first fetch and
        // exactly one retry.
        assertEquals(2, backend.requests.stream().filter(request -> "/training/missing".equals(request.get(":path"))).count());
    }

    @Test
    public void theMusicReportShowsEachSeriesOwnTrend() throws Exception {
        login("13700000003");
        Training training = session(-1, RISING, FALLING, FALLING);
        MusicReportActivity report = start(MusicReportActivity.class,
                new Intent(app, MusicReportActivity.class).putExtra("training_id", training.getTrainingId()));
        View screen = report.getWindow().getDecorView();
        // The music report shows no fall-asleep minutes, so the filled focus tip is the sign that
        // loading is done.
        waitFor(() -> text(screen, R.id.focus_text).length() > 0);
        com.gallatro.sleep.entity.TrainingData data = api().getTrainingData(training.getTrainingId()).execute().body();
        assertEquals(time(data.getCreatedAt()), text(screen, R.id.start_time_value));
        // A music report ends at updatedAt, the time of the session's update, rather than at
        // createdAt plus a fall-asleep time.
        assertEquals(time(data.getUpdatedAt()), text(screen, R.id.end_time_value));
        assertEquals(app.getResources().getStringArray(R.array.focus_tips)[0], text(screen, R.id.focus_text));
        assertEquals(app.getResources().getStringArray(R.array.activity_tips)[1], text(screen, R.id.activity_text));
        assertEquals(app.getResources().getStringArray(R.array.emotion_tips)[1], text(screen, R.id.emotion_text));
        assertTrue(((LineChart) screen.findViewById(R.id.activity_chart)).data != null);
    }
}
