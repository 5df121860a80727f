/*
 * Stand-in for MPAndroidChart's LineChart (not served by the registry). It draws each data set as
 * a line, filled below when asked, over its x axis, with the first and last x labels from the
 * axis formatter.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Scales every entry of the stored LineData into the padded view, x over a window that starts at
 * the moved-to x and spans at most the visible range, y over the range of all entries, then draws
 * the axis line, each set as a straight or cubic path, filled when asked, and the first and last x
 * labels.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public LineData data;
    public float visibleXRangeMaximum = Float.MAX_VALUE;
    public float firstVisibleX;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * This stub ignores the grid background and border settings and never draws either, unlike
     * MPAndroidChart, which draws them when they are enabled.
     */
    public void setDrawGridBackground(boolean draw) {
    }

    public void setDrawBorders(boolean draw) {
    }

    /**
     * This stub ignores the highlight settings, whereas MPAndroidChart uses them to switch
     * highlighting on tap or drag.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    /** Moves the left edge of the view to x. */
    public void moveViewToX(float x) {
        firstVisibleX = x;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float label = 12 * density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom() - (xAxis.mEnabled ? label + 4 * density : 0);
        paint.setTextSize(label);
        if (xAxis.mDrawAxisLine) {
            paint.setColor(xAxis.mTextColor);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        if (data == null) {
            return;
        }
        float minX = xAxis.mCustomAxisMin ? xAxis.mAxisMinimum : Float.MAX_VALUE;
        float maxX = xAxis.mCustomAxisMax ? xAxis.mAxisMaximum : -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.dataSets) {
            for (Entry entry : set.entries) {
                if (!xAxis.mCustomAxisMin) minX = Math.min(minX, entry.x);
                if (!xAxis.mCustomAxisMax) maxX = Math.max(maxX, entry.x);
                minY = Math.min(minY, entry.y);
                maxY = Math.max(maxY, entry.y);
            }
        }
        maxX = Math.min(maxX, Math.max(firstVisibleX, minX) + visibleXRangeMaximum);
        minX = Math.max(minX, firstVisibleX);
        if (minY > maxY || maxX <= minX) {
            return;
        }
        float spanY = maxY > minY ? maxY - minY : 1;
        for (LineDataSet set : data.dataSets) {
            List<Entry> entries = set.entries;
            Path line = new Path();
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < entries.size(); i++) {
                float px = left + (entries.get(i).x - minX) / (maxX - minX) * (right - left);
                float py = bottom - (entries.get(i).y - minY) / spanY * (bottom - top);
                if (i == 0) {
                    line.moveTo(px, py);
                } else if (set.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                    float dx = (px - lastX) * set.cubicIntensity;
                    line.cubicTo(lastX + dx, lastY, px - dx, py, px, py);
                } else {
                    line.lineTo(px, py);
                }
                lastX = px;
                lastY = py;
            }
            if (set.drawFilled && !entries.isEmpty()) {
                Path fill = new Path(line);
                fill.lineTo(lastX, bottom);
                fill.lineTo(left + (entries.get(0).x - minX) / (maxX - minX) * (right - left), bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.fillColor);
                paint.setAlpha(set.fillAlpha);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.color);
            paint.setStrokeWidth(set.lineWidth * density);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        if (xAxis.mEnabled && xAxis.mAxisValueFormatter != null) {
            paint.setColor(xAxis.mTextColor);
            String first = xAxis.mAxisValueFormatter.getFormattedValue(minX);
            String last = xAxis.mAxisValueFormatter.getFormattedValue(maxX);
            canvas.drawText(first, left, getHeight() - getPaddingBottom() - 2 * density, paint);
            canvas.drawText(last, right - paint.measureText(last), getHeight() - getPaddingBottom() - 2 * density, paint);
        }
    }
}
