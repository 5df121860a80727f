/*
 * Stand-in for MPAndroidChart (not served): an axis. e = label and line colour, f = label
 * formatter, p = draw the axis line, q = draw grid lines, w/x = custom minimum/maximum set,
 * z/y = minimum/maximum, A = range.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    public int e = Color.DKGRAY;
    public ValueFormatter f;
    public boolean p = true;
    public boolean q = true;
    public boolean w;
    public boolean x;
    public float y;
    public float z;
    public float A;
}
