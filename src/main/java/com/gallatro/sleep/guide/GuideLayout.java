/*
 * Draws a full-screen cover for one guide page. The page colour fills the view, then each
 * highlight's rectangle, measured against the controller's container, is erased in its chosen
 * shape with a CLEAR paint so the screen beneath shows through. The constructor inflates the
 * page's tip layout and, when the page has highlights, places it under the first one. If the page
 * is clickable, a tap calls dismiss, which detaches the view and posts a code 101 MessageEvent
 * carrying the controller's label.
 */
package com.gallatro.sleep.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;

import event.MessageEvent;

/**
 * 引导层：以引导页的颜色遮住界面，在高亮处挖空，并在其下显示提示布局；点击后移除自身
 */
@SuppressLint("ViewConstructor")
public class GuideLayout extends FrameLayout {

    /**
     * 引导层移除时的监听器
     */
    public interface OnGuideDismissListener {
    }

    public final GuidePage page;
    public final GuideController controller;
    public OnGuideDismissListener dismissListener;
    /**
     * Paint that erases pixels rather than painting them; it cuts the holes.
     */
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuideLayout(Activity activity, GuidePage page, GuideController controller) {
        super(activity);
        this.page = page;
        this.controller = controller;
        // FrameLayout skips onDraw by default, so without this neither the cover nor the holes
        // would be drawn.
        setWillNotDraw(false);
        // A software layer gives the view its own bitmap, so pixels cleared by the CLEAR paint
        // become transparent instead of showing as black.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        View tip = LayoutInflater.from(activity).inflate(page.layoutId, this, false);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, page.gravity);
        if (!page.highlights.isEmpty()) {
            // Only the first highlight places the tip: top margin is its bottom and start margin
            // its left, truncated to int; e.g. left 40.6, bottom 300.2 gives margins 40 and 300.
            RectF rect = page.highlights.get(0).getRect(controller.container);
            params.topMargin = (int) rect.bottom;
            params.setMarginStart((int) rect.left);
        }
        addView(tip, params);
        if (page.clickable) {
            setOnClickListener(v -> dismiss());
        }
    }

    public void setOnGuideLayoutDismissListener(OnGuideDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colour must be drawn before the holes, since CLEAR only erases what is already on
        // the canvas.
        canvas.drawColor(page.backgroundColor);
        for (HighLight highlight : page.highlights) {
            RectF rect = highlight.getRect(controller.container);
            switch (highlight.getShape()) {
                case CIRCLE:
                    // The circle is centred on the rect but sized by the highlight's own radius,
                    // not by the rect.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), highlight.getRadius(), clearPaint);
                    break;
                case OVAL:
                    canvas.drawOval(rect, clearPaint);
                    break;
                case ROUND_RECTANGLE:
                    canvas.drawRoundRect(rect, highlight.getCornerRadius(), highlight.getCornerRadius(), clearPaint);
                    break;
                // RECTANGLE lands here as a plain rectangular hole.
                default:
                    canvas.drawRect(rect, clearPaint);
            }
        }
    }

    /**
     * Leaves the screen, and tells the app that the guide has been seen.
     */
    public void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        // Posted after the view leaves its parent; listeners on the default EventBus see code 101
        // with the controller's label.
        EventBus.getDefault().post(new MessageEvent(controller.label, 101));
    }
}
