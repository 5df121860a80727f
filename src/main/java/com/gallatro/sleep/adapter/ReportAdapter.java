/*
 * Adapter for training history rows built from TrainingEntity. Each row shows the creation date
 * and time, then branches on whether the entity names a piece of music. Without music, it shows
 * the fall-asleep time and fall-asleep duration. With music, it shows the updated time and the
 * total duration. Both durations are rounded to whole minutes. Labels are reassigned in both
 * branches because recycled holders may have shown the other kind of row.
 */
package com.gallatro.sleep.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sleep.R;
import com.gallatro.sleep.entity.TrainingEntity;

import listener.AdapterListener;
import listener.PositionClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.util.TimeFormatter;

public class ReportAdapter extends RecyclerView.Adapter {

    public AdapterListener listener;
    public List<TrainingEntity> reports;

    public ReportAdapter(List<TrainingEntity> reports) {
        this.reports = reports;
    }

    @Override
    public int getItemCount() {
        // A null reports list counts as empty.
        return reports == null ? 0 : reports.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ReportViewHolder h = (ReportViewHolder) holder;
        TrainingEntity report = reports.get(position);
        // A new SimpleDateFormat is built on each bind with the default locale and time zone, and
        // getCreatedAt is read as epoch milliseconds.
        h.dateText.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(report.getCreatedAt())));
        h.createdText.setText(TimeFormatter.formatHourMinuteSecond(report.getCreatedAt()));
        // TextUtils.isEmpty is true for null as well as zero length, so a missing music value
        // selects the non-music layout.
        if (TextUtils.isEmpty(report.getMusic())) {
            h.titleText.setText(R.string.report_item_time);
            h.labelText.setText(R.string.training_duration);
            h.fallAsleepLabel.setText(R.string.report_overview);
            h.fallAsleepText.setText(TimeFormatter.formatHourMinuteSecond(report.getFallAsleepTime()));
            // Converts milliseconds to minutes, rounded to nearest. The 1.0 factor forces double
            // division, so 90000 ms gives 1.5 and rounds to 2, while 89999 rounds to 1.
            long duration = Math.round(report.getFallAsleepDuration() * 1.0 / (1000 * 60));
            h.valueText.setText(String.valueOf(duration));
            h.unitText.setText(R.string.minute_simple);
        } else {
            h.titleText.setText(R.string.report_item_music);
            h.labelText.setText(R.string.music_name);
            h.fallAsleepLabel.setText(R.string.music_duration);
            // In the music branch, the second time field shows getUpdatedAt instead of a
            // fall-asleep time.
            h.fallAsleepText.setText(TimeFormatter.formatHourMinuteSecond(report.getUpdatedAt()));
            long duration = Math.round(report.getDuration() * 1.0 / (1000 * 60));
            h.valueText.setText(String.valueOf(duration));
            // The music branch uses R.string.minute, while the other branch uses
            // R.string.minute_simple.
            h.unitText.setText(R.string.minute);
        }
        h.itemView.setOnClickListener(new PositionClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        return new ReportViewHolder(view);
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView dateText;
        public TextView valueText;
        public TextView labelText;
        public TextView createdText;
        public TextView fallAsleepLabel;
        public TextView fallAsleepText;
        public TextView unitText;

        /**
         * Field names do not follow the view ids: for example, valueText reads R.id.duration and
         * fallAsleepLabel reads R.id.end_time_text. Check both when editing item_report.
         */
        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.report_type);
            dateText = (TextView) itemView.findViewById(R.id.report_date);
            valueText = (TextView) itemView.findViewById(R.id.duration);
            labelText = (TextView) itemView.findViewById(R.id.time_all);
            createdText = (TextView) itemView.findViewById(R.id.start_time_value);
            fallAsleepLabel = (TextView) itemView.findViewById(R.id.end_time_text);
            fallAsleepText = (TextView) itemView.findViewById(R.id.end_time_value);
            unitText = (TextView) itemView.findViewById(R.id.minute_unit);
        }
    }

}
