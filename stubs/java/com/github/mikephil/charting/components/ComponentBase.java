/* Stand-in for MPAndroidChart (not served by the registry): a chart part. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class ComponentBase {
    public boolean mEnabled = true;
    public int mTextColor = Color.DKGRAY;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
