/*
 * Fills one disc centred in the view, its radius half the smaller side, so it stays round in
 * non-square bounds; e.g. a 300 by 200 view gets radius 100.
 */
package com.gallatro.sleep.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round face of a session screen, around which the balls turn.
 */
public class CircleBall extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Two-argument constructor only, so the view is meant to be inflated from XML.
     */
    public CircleBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x333F51B5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
