/* Stand-in for MPAndroidChart (not served): the x axis; D = where its labels go. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public XAxisPosition D = XAxisPosition.TOP;
}
