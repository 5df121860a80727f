/*
 * Robolectric tests of the sleep session screen and its upload. sleep() binds the foreground
 * service before it starts SleepActivity, and the timer tests advance the main looper's clock
 * instead of waiting. One test sets the screen's collected data directly and runs TaskRunnable,
 * then checks what the backend stored and that the report opens. The WorkManager upload worker is
 * checked for a retry after a rejected upload.
 */
package com.gallatro.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.gallatro.sleep.entity.Training;
import com.gallatro.sleep.ui.PlayActivity;
import com.gallatro.sleep.ui.SleepActivity;
import com.gallatro.sleep.ui.SleepReportActivity;
import com.gallatro.sleep.worker.EEGUploadWorker;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.callback.TaskRunnable;
import backend.SleepBackend;
import bluetooth.BleManager;

public class SleepTest extends AppTestBase {

    private SleepActivity sleep() {
        // The service is bound first; the timer test expects its one notification to exist as soon
        // as the screen is up.
        bindForegroundService();
        return start(SleepActivity.class, null);
    }

    private static int imageOf(ImageView view) {
        // Gives the resource id the drawable was inflated from, for comparison with R.drawable
        // values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theTimerCountsAndTheButtonsStartAndStopIt() {
        SleepActivity screen = sleep();
        View root = screen.getWindow().getDecorView();
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
        PendingIntent tap = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent;
        assertEquals(PlayActivity.class.getName(), shadowOf(tap).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(tap).isImmutable());
        click(screen, R.id.start);
        // Idling the looper for 2.5 s moves the timer on without real waiting; the test then
        // expects 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("00:03", text(root, R.id.time_text));
        assertEquals(R.drawable.img_pause, imageOf(screen.findViewById(R.id.ic_play)));
        assertEquals(View.GONE, screen.findViewById(R.id.start).getVisibility());

        click(screen, R.id.ic_status);
        // While paused, 5 s of looper time must leave the text at 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:03", text(root, R.id.time_text));
        assertEquals(R.drawable.img_play, imageOf(screen.findViewById(R.id.ic_play)));
        assertFalse(screen.isRunning);
        click(screen, R.id.ic_status);
        // After resuming, 1.5 s more takes the text from 00:03 to 00:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("00:05", text(root, R.id.time_text));

        // A GATT disconnect broadcast must turn the status button's background to the signal_lost
        // colour.
        app.sendBroadcast(new Intent(BleManager.ACTION_GATT_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getColor(R.color.signal_lost),
                ((ColorDrawable) screen.findViewById(R.id.ic_status).getBackground()).getColor());
    }

    @Test
    public void aRefusedLicenceEndsTheSession() {
        SleepActivity screen = sleep();
        waitFor(screen::isFinishing);
        // The toast is the refusal message the backend returns from its licence check.
        assertEquals("The algorithm licence was refused", toast());
    }

    @Test
    public void behindTheLicenceTheSessionIsUploadedAndItsReportOpens() throws Exception {
        login("13600000001");
        startProviders();
        SleepActivity screen = sleep();
        Map<String, Object> params = new HashMap<>();
        params.put("device", "Dbay-EEGS-01");
        params.put("algorithmVersion", "1.1");
        screen.training = api().createTraining(params).execute().body();
        File csv = new File(app.getExternalFilesDir("eeg"), screen.training.getTrainingId() + ".csv");
        csv.getParentFile().mkdirs();
        // The CSV is written to the eeg folder under the training's id, where the upload looks for
        // it.
        Files.write(csv.toPath(), "%deviceName=Dbay-EEGS-01\ntimestamp,AF7,AF8,signal\n1,2.0,3.0,0\n".getBytes(StandardCharsets.UTF_8));
        screen.mindfulnessList = new ArrayList<>(Arrays.asList(0.5, 0.6));
        screen.focusList = new ArrayList<>(Arrays.asList(0.7, 0.8));
        screen.deltaAbsoluteList = new ArrayList<>(Arrays.asList(1.5, 1.25));
        // The assertions expect 1,800 s to be stored as 1,800,000 ms, and this startTime (150,000)
        // to give a fall-asleep duration of 600,000 ms.
        screen.elapsedSeconds = 1800;
        screen.startTime = 250 * 600;

        new TaskRunnable(screen).run();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(SleepReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(screen.training.getTrainingId(), report.getStringExtra("training_id"));
        assertTrue(screen.isFinishing());
        SleepBackend.Training stored = backend.trainings.get(screen.training.getTrainingId());
        assertEquals(1800000, stored.duration);
        assertEquals(600000, stored.fallAsleepDuration);
        // focusList is stored as signal.focus and deltaAbsoluteList as
        // signal.energy.deltaAbsolute; mindfulnessList is not asserted.
        assertEquals("[0.7,0.8]", stored.signal.get("focus").toString());
        assertEquals("[1.5,1.25]", stored.signal.getAsJsonObject("energy").get("deltaAbsolute").toString());
        // The EEG file can arrive after the report has opened, so it gets its own wait.
        waitFor(() -> backend.eegFiles.containsKey(stored.id));
        assertTrue(new String(backend.eegFiles.get(stored.id), StandardCharsets.UTF_8).contains("timestamp,AF7,AF8,signal"));
    }

    @Test
    public void aFailedUploadIsTriedAgain() throws Exception {
        login("13600000002");
        startProviders();
        // No training has the id "unknown", so the backend refuses the file upload with 404.
        File csv = new File(app.getExternalFilesDir("eeg"), "unknown.csv");
        csv.getParentFile().mkdirs();
        Files.write(csv.toPath(), "timestamp,AF7,AF8,signal\n".getBytes(StandardCharsets.UTF_8));
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(EEGUploadWorker.class)
                .setInputData(new Data.Builder().putString("training", "unknown").build()).build();
        WorkManager.getInstance(app).enqueue(request);
        // A run count of 1 with the work back in ENQUEUED shows the failure led to a retry rather
        // than a final failure.
        waitFor(() -> info(request).getRunAttemptCount() == 1 && info(request).getState() == WorkInfo.State.ENQUEUED);
        assertFalse(backend.eegFiles.containsKey("unknown"));
    }

    private WorkInfo info(OneTimeWorkRequest request) {
        // get() blocks on the future; checked exceptions are wrapped as AssertionError so this can
        // be called inside waitFor lambdas.
        try {
            return WorkManager.getInstance(app).getWorkInfoById(request.getId()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
