/*
 * Shows a training report: initData reads the training_id extra, shows a loading dialog and
 * enqueues the training request, whose response is handled by a MusicReportCallback holding this
 * activity. The two public helpers take a float series indexed from zero, and onDestroy cancels
 * the request while it is still pending.
 */
package com.gallatro.sleep.ui;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gallatro.alglibrary.NativeLib;
import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.databinding.ActivityMusicReportBinding;
import com.gallatro.sleep.entity.TrainingData;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import app.callback.MusicReportCallback;

import java.util.ArrayList;
import java.util.List;

import app.util.LoadingDialogHelper;
import app.util.StatusBarUtils;
import app.util.TimeFormatter;

import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.formatter.ValueFormatter;

import retrofit2.Call;

public class MusicReportActivity extends BaseActivity<ActivityMusicReportBinding> {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(this, true);
        String trainingId = getIntent().getStringExtra("training_id");
        LoadingDialogHelper.showDialog(this);
        // Kept in a field so onDestroy can cancel it after the screen goes away.
        trainingCall = appComponent.getTrainingData(trainingId);
        trainingCall.enqueue(new MusicReportCallback(MusicReportActivity.this));
    }

    public Call<TrainingData> trainingCall;

    /**
     * Uses each index as x, so [3.0, 5.0] gives x = [0, 1] and y = [3, 5]; both arrays go to the
     * native routine with 1, and element 1 of its result is returned, so a result shorter than two
     * elements throws ArrayIndexOutOfBoundsException.
     */
    public final double computeAlgorithmK(List<Float> y) {
        double[] xValues = new double[y.size()];
        double[] yValues = new double[y.size()];
        for (int i = 0; i < y.size(); i++) {
            xValues[i] = i;
            yValues[i] = y.get(i);
        }
        double[] coefficients = NativeLib.getAlgorithmK(xValues, yValues, 1);
        return coefficients[1];
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (trainingCall != null && !trainingCall.isCanceled()) {
            trainingCall.cancel();
            trainingCall = null;
        }
    }

    /**
     * Plots list as points at x = 0, 1, 2... in one filled cubic curve; color must be a string
     * Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    public final void drawLineChart(LineChart lineChart, String color, List<Float> list) {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            float val = list.get(i);
            values.add(new Entry(i, val));
        }

        LineDataSet dataSet = new LineDataSet(values, "");
        dataSet.setColor(Color.parseColor(color));
        dataSet.setLineWidth(0f);
        dataSet.setDrawCircles(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setCubicIntensity(0.20f);
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(Color.parseColor(color));
        dataSet.setFillAlpha(100);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAxisMinimum(0);
        // list.size() is one past the last index, leaving one unit of space after the last point.
        xAxis.setAxisMaximum(list.size());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.parseColor("#ADACAD"));
        xAxis.setValueFormatter(new ValueFormatter() {
            // Float division gives two entries per second: index 3 becomes 1500 ms and index 120
            // becomes 60000 ms, before formatting as minutes and seconds.
            @Override
            public String getFormattedValue(float value) {
                // x index to milliseconds
                return TimeFormatter.formatMinuteSecond((int) (value / 2 * 1000));
            }
        });
        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(Color.parseColor("#ADACAD"));
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(false);
        lineChart.setHighlightPerTapEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);
        // The later call with list.size() replaces this 60-unit limit, so the whole series is
        // visible starting from x = 0.
        lineChart.setVisibleXRangeMaximum(60);
        lineChart.moveViewToX(0.0f);
        lineChart.setVisibleXRangeMaximum(list.size());
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        LineData lineData = new LineData(dataSet);

        lineData.setDrawValues(false);
        // Data is attached last; invalidate() redraws the chart with it.
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

}
