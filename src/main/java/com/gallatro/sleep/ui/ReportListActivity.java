/*
 * Shows a month calendar whose days with recorded training are marked, plus a list of the
 * trainings for one chosen day. initData loads the current month's marked days through
 * loadMonthScheme and today's trainings through loadTrainingsByDate. It then wires the calendar so
 * that selecting a day reloads the list, and hands month changes to ReportListClickListener. Both
 * loaders reformat their input with SimpleDateFormat before calling appComponent. Their callbacks
 * either refill the shared trainingList that reportAdapter displays, or replace the calendar's
 * scheme map.
 */
package com.gallatro.sleep.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gallatro.sleep.adapter.ReportAdapter;
import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.databinding.ActivityReportListBinding;
import com.gallatro.sleep.entity.TrainingEntity;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import network.ApiCallback;

import app.callback.ActionClickListener;
import app.callback.MultiClickListener;
import app.callback.ReportListClickListener;

import app.util.LoadingDialogHelper;
import app.util.StatusBarUtils;

import toast.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ReportListActivity extends BaseActivity<ActivityReportListBinding> {
    private static final String TAG = "ReportListActivity";

    /**
     * The single list instance handed to ReportAdapter. Responses replace its contents in place
     * instead of assigning a new list, so the adapter keeps reading the same object.
     */
    public List<TrainingEntity> trainingList;
    public ReportAdapter reportAdapter;

    @SuppressLint("DefaultLocale")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);

        int currentYear = binding.calendarView.getCurYear();
        int currentMonth = binding.calendarView.getCurMonth();

        binding.textView.setText(String.format("", currentYear, currentMonth));

        loadMonthScheme(String.format("", currentYear, currentMonth));

        Date currentDate = new Date();
        // Today's date in the default locale with the same yyyy-MM-dd pattern that
        // loadTrainingsByDate parses, so the first parse succeeds.
        String currentDateString = new SimpleDateFormat("yyyy-MM-dd").format(currentDate);
        loadTrainingsByDate(currentDateString);

        // The same listener class serves two roles: the month-change listener here, built with
        // second argument 0, and the adapter's item listener at the end of initData, built with 1.
        binding.calendarView.setOnMonthChangeListener(new ReportListClickListener(this, 0));
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                Log.d(TAG, "onCalendarSelect: " + isClick);
                // Each selection, by click or otherwise, reloads the list for the selected day.
                String date = String.format("", calendar.getYear(), calendar.getMonth(), calendar.getDay());
                loadTrainingsByDate(date);
            }
        });

        binding.imageOne.setOnClickListener(new ActionClickListener(this));
        binding.imageTwo.setOnClickListener(new MultiClickListener(this));

        trainingList = new ArrayList<>();
        reportAdapter = new ReportAdapter(trainingList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(reportAdapter);

        reportAdapter.listener = new ReportListClickListener(this, 1);
    }

    /**
     * Parses and then reformats the input with one pattern, so a day or month written with a
     * single digit comes out zero-padded. If parsing throws, the exception is swallowed, date
     * keeps its initial value, and the request is still sent.
     */
    public final void loadTrainingsByDate(String dateString) {
        String date = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date parsedDate = sdf.parse(dateString);
            if (parsedDate != null) {
                date = sdf.format(parsedDate);
            }
        } catch (ParseException e) {
        }

        appComponent.getTrainingEntities(date).enqueue(new ApiCallback<List<TrainingEntity>>() {
            @Override
            public void onError(String errorMessage) {
                ToastUtils.showToast(getApplicationContext(), errorMessage);
            }

            @Override
            public void onSuccess(List<TrainingEntity> trainingList) {
                // clear followed by addAll swaps the whole day's content. notifyDataSetChanged
                // then redraws every row, because no finer change information is kept.
                ReportListActivity.this.trainingList.clear();
                ReportListActivity.this.trainingList.addAll(trainingList);
                reportAdapter.notifyDataSetChanged();
            }
        });
    }

    public final void loadMonthScheme(String monthDateString) {
        // The dialog shown here is dismissed first thing in both callbacks, so it stays up only
        // while the request is outstanding.
        LoadingDialogHelper.showDialog(this);

        String date = "";
        try {
            // Same parse-and-reformat step as loadTrainingsByDate, but at month granularity with
            // yyyy-MM.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Date parsedDate = sdf.parse(monthDateString);
            if (parsedDate != null) {
                date = sdf.format(parsedDate);
            }
        } catch (ParseException e) {
        }

        appComponent.getTrainingDates(date).enqueue(new ApiCallback<List<String>>() {
            @Override
            public void onError(String errorMessage) {
                LoadingDialogHelper.dismissDialog();

                ToastUtils.showToast(getApplicationContext(), errorMessage);
            }

            @Override
            public void onSuccess(List<String> dateList) {
                LoadingDialogHelper.dismissDialog();

                // setSchemeDate takes a map from a Calendar's toString to that Calendar. Two equal
                // Calendars are built per date, one for the key and one for the value. A date
                // repeated in dateList overwrites the same key, so it is marked once.
                HashMap<String, Calendar> map = new HashMap<>();
                for (String dateString : dateList) {
                    map.put(ReportListActivity.this.toCalendar(dateString).toString(), ReportListActivity.this.toCalendar(dateString));
                }
                binding.calendarView.setSchemeDate(map);
            }
        });
    }

    // Turns a yyyy-MM-dd string into a marked calendar day
    public final Calendar toCalendar(String date) {
        // Expects at least three dash-separated numeric parts. Fewer parts throw
        // ArrayIndexOutOfBoundsException and non-numbers throw NumberFormatException, and nothing
        // here catches either. The month is stored as written in the string, so it is 1-based.
        String[] parts = date.split("-");

        Calendar calendar = new Calendar();
        calendar.setYear(Integer.parseInt(parts[0]));
        calendar.setMonth(Integer.parseInt(parts[1]));
        calendar.setDay(Integer.parseInt(parts[2]));
        calendar.setSchemeColor(0xFF40DB25);
        calendar.setScheme("");

        return calendar;
    }
}
