/*
 * Shows the report for one training session. initData reads the training_id extra, shows the
 * loading dialog and enqueues the report request with a ReportLoadCallback. That callback is given
 * this activity and can use two helpers here: computeTrend, which fits the series through the
 * native library, and drawChart, which renders a list of floats as a filled, smoothed line chart.
 * The pending Call is kept in a field so onDestroy can cancel it if the screen closes before the
 * reply.
 */
package com.gallatro.sleep.ui;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gallatro.alglibrary.NativeLib;
import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.databinding.ActivitySleepReportBinding;
import com.gallatro.sleep.entity.TrainingData;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

import app.callback.ReportLoadCallback;
import retrofit2.Call;
import app.util.LoadingDialogHelper;
import app.util.StatusBarUtils;
import app.util.TimeFormatter;

public class SleepReportActivity extends BaseActivity<ActivitySleepReportBinding> {

    public static final int DEFAULT_CODE = 0;

    /**
     * Held only so onDestroy can cancel the request; it is null before initData and after
     * cancellation.
     */
    public Call<TrainingData> call;

    public boolean initialLoad = true;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(this, true);
        // The seek bar is turned off here, and nothing in this class turns it back on.
        binding.seekBar.setEnabled(false);

        // The id may be null if the extra is missing; it is passed unchanged both to the request
        // and to the callback.
        String training_id = getIntent().getStringExtra("training_id");
        LoadingDialogHelper.showDialog(this);
        call = appComponent.getTrainingData(training_id);
        call.enqueue(new ReportLoadCallback(this, training_id));
    }

    /**
     * Pairs each value with its list index, so [2.0, 4.0, 6.0] becomes x = {0, 1, 2} and y = {2,
     * 4, 6}. It returns element 1 of the array the native call produces, so that array must have
     * at least two entries. An empty list passes two empty arrays to the native code.
     */
    public final double computeTrend(List<Float> data){
        // 以数据下标为x、数据值为y，由原生算法计算k值
        double[] x = new double[data.size()];
        double[] y = new double[data.size()];
        for (int i = 0; i < data.size(); i++) {
            x[i] = i;
            y[i] = data.get(i);

        }
        double[] coefficients = NativeLib.getAlgorithmK(x, y, 1);
        return coefficients[1];
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reference is cleared only when this branch cancels; a call that is already cancelled
        // keeps its reference.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
    }

    /**
     * The color must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise it throws
     * IllegalArgumentException. Point i is drawn at x = i, so the x axis runs from 0 to
     * data.size().
     */
    public final void drawChart(LineChart chart, String color, List<Float> data){
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Float aFloat = data.get(i);
            entries.add(new Entry(i, aFloat));
        }
        LineDataSet dataSet = new LineDataSet(entries, "");

        dataSet.setColor(Color.parseColor(color));//linedataset对象的颜色
        // The width is zero, so the filled area at alpha 100 of 255 gives the curve its shape.
        dataSet.setLineWidth(0);
        dataSet.setDrawCircles(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 用于曲线平滑
        dataSet.setCubicIntensity(0.2f);
        dataSet.setDrawFilled(true);   //折线图填充
        dataSet.setFillColor(Color.parseColor(color));  //折线图填充颜色
        dataSet.setFillAlpha(100); //折线图填充透明度

        //初始化X轴属性设置
        XAxis xAxis = chart.getXAxis();
        //设置x轴的最小值
        xAxis.setAxisMinimum(0f);
        // 设置x轴的最大值为数据个数
        xAxis.setAxisMaximum(data.size());
        //设置X轴显示在哪
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//不绘制网格线
        xAxis.setDrawAxisLine(false);// 是否绘制轴线
        xAxis.setTextColor(Color.parseColor("#ADACAD"));// 轴线颜色
        //设置x轴的格式化
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                //value值为当前轴的刻度，此处为 1，2，3...
                // 转为分钟：秒
                int second = (int) (value / 2.0f * 1000);
                String timeStr = TimeFormatter.formatMinuteSecond(second);
                return timeStr;
            }
        });

        //初始化左纵坐标属性设置
        final YAxis leftYAxis = chart.getAxisLeft();
        //右侧纵坐标隐藏
        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setEnabled(false);
        leftYAxis.setDrawAxisLine(false);// 左纵坐标线是否绘制
        leftYAxis.setDrawGridLines(false);
        leftYAxis.setTextColor(Color.parseColor("#ADACAD"));// 轴线颜色

        //去除默认显示的网格线
        chart.setDrawGridBackground(false);
        //隐藏描述
        Description label = chart.getDescription();
        label.setEnabled(false);
        //去除边框
        chart.setDrawBorders(false);
        chart.setHighlightPerTapEnabled(false);//锁定手动高亮（底部显示）
        chart.setHighlightPerDragEnabled(false);//锁定手动高亮（拖动显示）
        // The view is first capped at 60 points and scrolled to the start, then the cap is widened
        // to the full count, so every point ends up visible.
        chart.setVisibleXRangeMaximum(60f); //设置最多横向显示60个数据
        chart.moveViewToX(0f);
        chart.setVisibleXRangeMaximum(data.size());//横坐标显示全部数据
        Legend legend = chart.getLegend();
        //隐藏图例
        legend.setEnabled(false);
        LineData lineData = new LineData(dataSet);
        // Per-point value labels are hidden; only the filled curve and the axis labels are drawn.
        lineData.setDrawValues(false);
        chart.setData(lineData);
        chart.invalidate();
    }

}
