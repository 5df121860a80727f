/*
 * Draws a stroked circle 8 dp thick, centred in the view and pulled in by half the stroke so the
 * whole line stays inside the bounds.
 */
package com.gallatro.sleep.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring around the sleep efficiency on the home screen.
 */
public class ProgressRing extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Converts 8 dp to pixels; at density 2 the stroke is 16 px.
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF7986CB);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        // E.g. a 200 px square at density 2: inset 8, radius 100 minus 8 gives 92, so the outer
        // edge reaches 100.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - inset, paint);
    }
}
