/* Stand-in for MPAndroidChart (not served): the points of one line and how it is drawn. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * Stores values unchecked: cubic intensity isn't clamped to MPAndroidChart's 0.05–1 range, and
 * line width stays in dp, not converted to pixels.
 */
public class LineDataSet {
    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    public final List<Entry> entries;
    public final String label;
    public int color = Color.BLUE;
    public float lineWidth = 1f;
    public boolean drawCircles = true;
    public Mode mode = Mode.LINEAR;
    public float cubicIntensity = 0.2f;
    public boolean drawFilled;
    public int fillColor = Color.BLUE;
    public int fillAlpha = 85;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Line width in dp. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setCubicIntensity(float intensity) {
        cubicIntensity = intensity;
    }

    /** Fills the area below the line. */
    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }
}
