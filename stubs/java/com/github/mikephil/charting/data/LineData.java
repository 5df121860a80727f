/* Stand-in for MPAndroidChart (not served): the data sets of a line chart. */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    public final List<LineDataSet> dataSets;
    public boolean drawValues = true;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    /** Whether each point's value is written beside it. */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
