package com.gallatro.sleep.guide;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个引导页的对象
 */
public class GuidePage {
    /**
     * Public mutable defaults: no highlights, zero offsets, layoutId 0, clickable true.
     * backgroundColor is the veil's colour, layoutId the tip's layout and gravity where the tip sits.
     */
    public List<HighLight> highlights = new ArrayList<>();
    public int offsetX;
    public int offsetY;
    public int layoutId = 0;
    public int backgroundColor;
    public int gravity;
    public boolean clickable = true;
}
