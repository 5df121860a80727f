/*
 * Handles the report list screen's calendar and list. A month change shows the new month label and
 * loads that month's marks, and a clicked entry opens the matching report screen for it.
 */
package app.callback;

import android.content.Intent;
import android.text.TextUtils;

import com.gallatro.sleep.entity.TrainingEntity;
import com.gallatro.sleep.ui.MusicReportActivity;
import com.gallatro.sleep.ui.ReportListActivity;
import com.gallatro.sleep.ui.SleepReportActivity;
import com.haibin.calendarview.CalendarView;

import listener.AdapterListener;

public final class ReportListClickListener implements CalendarView.OnMonthChangeListener, AdapterListener {
    public final ReportListActivity activity;

    public ReportListClickListener(ReportListActivity activity, int position) {
        this.activity = activity;
    }

    /**
     * A new month page: its label and its marked days, as initData does for the current month.
     */
    @Override
    public void onMonthChange(int year, int month) {
        // The month is zero-padded to two digits, so month 3 of year Y gives Y-03. That text is
        // both the label and the key passed to loadMonthScheme.
        String monthText = String.format("%d-%02d", year, month);
        activity.binding.textView.setText(monthText);
        activity.loadMonthScheme(monthText);
    }

    @Override
    public void onItemClick(int position) {
        ReportListActivity activity = this.activity;
        TrainingEntity trainingEntity = activity.trainingList.get(position);
        // An entry with no music (null or empty) opens the sleep report, and any other entry opens
        // the music report; both get the entry id as training_id.
        Intent intent = TextUtils.isEmpty(trainingEntity.getMusic()) ? new Intent(activity, SleepReportActivity.class)
                : new Intent(activity, MusicReportActivity.class);
        intent.putExtra("training_id", trainingEntity.getId());
        activity.startActivity(intent);
    }
}
