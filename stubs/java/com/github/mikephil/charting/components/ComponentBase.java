/* Stand-in for MPAndroidChart (not served by the registry): a chart part; a = enabled. */
package com.github.mikephil.charting.components;

public class ComponentBase {
    public boolean a = true;
}
