package com.gallatro.sleep.guide;

import android.graphics.RectF;
import android.view.View;

/**
 * 需要高亮的View，用于获取该view的位置以进行高亮处理
 */
public interface HighLight {
    /**
     * 获取需要高亮的区域
     *
     * @param relativeGuide 计算位置时所相对的View
     * @return the rect need be highlighted
     */
    RectF getRect(View relativeGuide);

    /**
     * 高亮的形状
     *
     * @return shape
     */
    Shape getShape();

    /**
     * 高亮圆角的角
     *
     * @return 其圆角角度
     */
    int getCornerRadius();

    /**
     * get Circle's radius
     *
     * @return circle's radius
     */
    float getRadius();

    /**
     * HighlightTarget returns whatever Shape it was constructed with, so callers can receive null.
     */
    enum Shape {
        CIRCLE,
        RECTANGLE,
        OVAL,
        ROUND_RECTANGLE
    }
}
