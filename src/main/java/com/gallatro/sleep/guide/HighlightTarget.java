/*
 * Wraps a view to be highlighted. getRect walks from the view up its parent chain, summing
 * hit-rect offsets until it reaches the relative guide view, then pads the result and caches it in
 * bounds. Shape and corner radius are returned as given, and the circle radius is derived from the
 * view's measured width.
 */
package com.gallatro.sleep.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 用于高亮的View，指定高亮的View
 */
public class HighlightTarget implements HighLight {
    public View view;
    public HighLight.Shape shape;
    public int cornerRadius;
    /**
     * Pixels added on every side of the rect and added once to the circle radius.
     */
    public int padding;

    /**
     * Cached rect computed on the first getRect call; later calls return it unchanged, even if the
     * view has moved or a different relative view is passed.
     */
    public RectF bounds;

    public HighlightTarget(View view, Shape shape, int cornerRadius, int padding) {
        this.view = view;
        this.shape = shape;
        this.cornerRadius = cornerRadius;
        this.padding = padding;
    }

    @Override
    public RectF getRect(View relativeGuide) {
        if (view == null)
            throw new IllegalArgumentException("the highlight view is null!");

        if (bounds == null) {
            bounds = new RectF();
            Rect rectOfChild = getRectOfChild(view, relativeGuide);

            // Example: a child rect of (10,20,110,60) with padding 4 gives bounds of
            // (6,16,114,64).
            bounds.left = rectOfChild.left - padding;
            bounds.top = rectOfChild.top - padding;
            bounds.right = rectOfChild.right + padding;
            bounds.bottom = rectOfChild.bottom + padding;
        }
        return bounds;
    }

    @Override
    public Shape getShape() {
        return this.shape;
    }

    @Override
    public int getCornerRadius() {
        return this.cornerRadius;
    }

    @Override
    public float getRadius() {
        if (view == null)
            throw new IllegalArgumentException("the highLight view is null!");

        // Integer division halves the width before the padding is added: width 101 and padding 4
        // give 50 + 4 = 54.
        return view.getMeasuredWidth() / 2 + padding;
    }
    
    /*以下相对位置相关函数是辅助getRect的*/
    
    /**
     * 获取View坐标
     * <p>
     * 获取View的坐标ViewLocation
     *
     * @return the location which is relative to the target view
     */
    private Rect getRectOfChild(View son, View target) {
        Rect rect = new Rect();
        if (son == null || target == null)
            throw new IllegalArgumentException("parent and child can not be null .");

        Context context = son.getContext();
        View decorView = null;
        // The decor view is the walk's upper stop. With a non-Activity context it stays null, so
        // the walk ends only at target or throws at a null parent.
        if (context instanceof Activity) {
            decorView = ((Activity) context).getWindow().getDecorView();
        }

        Rect containerRect = new Rect();
        Rect sonRect = new Rect();

        // 如果son就是target，就不算偏移量
        if (son == target) {
            // When son is the target, the result is its hit rect, which is its frame in its own
            // parent's coordinates.
            son.getHitRect(rect);
            return rect;
        }

        View parent = son;

        while (parent != decorView) {
            if (parent == target)
                break;
            parent.getHitRect(sonRect);
            // containerRect是一个累加值
            if (!(parent.getClass().getSimpleName().equals("NoSaveStateFrameLayout"))) {
                containerRect.left += sonRect.left;
                containerRect.top += sonRect.top;
            }
            parent = (View) parent.getParent();
            if (parent == null) {
                throw new IllegalArgumentException("the view is not showing in the window!");
            }
            // When the new parent sits directly inside a ViewPager, the walk jumps to the
            // ViewPager, so that page container's hit rect is not added.
            if (parent.getParent() != null && parent.getParent() instanceof ViewPager) {
                parent = (View) parent.getParent();
            }
        }
        rect.left = containerRect.left;
        // Width and height come from the measured size, not from the summed hit rects.
        rect.right = rect.left + son.getMeasuredWidth();
        rect.top = containerRect.top;
        rect.bottom = rect.top + son.getMeasuredHeight();
        return rect;
    }
}
