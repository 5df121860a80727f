/*
 * Stand-in for MPAndroidChart (not served): the points of one line. I = draw circles, B = line
 * mode, G = cubic intensity, A = fill below the line, x = fill colour, y = fill alpha.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {
    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    public final List<Entry> entries;
    public final String label;
    public int color = Color.BLUE;
    public float lineWidth = 1f;
    public boolean I = true;
    public Mode B = Mode.LINEAR;
    public float G = 0.2f;
    public boolean A;
    public int x = Color.BLUE;
    public int y = 85;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** Line colour. */
    public void R0(int color) {
        this.color = color;
    }

    /** Line width in dp. */
    public void U0(float width) {
        this.lineWidth = width;
    }
}
