/*
 * Posted by GuideBuilder: it resets to page 0 and adds that page's GuideLayout over the
 * controller's container at full size. It then stores shownCount + 1 under the label, so a first
 * run writes 1.
 */
package com.gallatro.sleep.guide;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 执行新手引导的Task
 */
public class GuideShowTask implements Runnable {
    public final GuideController controller;
    public final int shownCount;
    
    public GuideShowTask(GuideController controller, int shownCount) {
        this.controller = controller;
        this.shownCount = shownCount;
    }
    
    @Override
    public void run() {
        // A null or empty page list is only detected here, when the posted task runs, not in
        // build().
        if (controller.pages == null || controller.pages.size() == 0) {
            throw new IllegalStateException("there is no guide to show!! Please add at least one Page.");
        }
        
        controller.currentPage = 0;
        
        GuidePage guidePage = controller.pages.get(0);
        // Only the first page is shown by this task, and currentPage was reset to match it.
        final GuideLayout guideLayout = new GuideLayout(controller.activity, guidePage, controller);
        guideLayout.setOnGuideLayoutDismissListener(new ControllerDismissListener(controller));
        // 添加当前GuideLayout到FrameLayout中
        controller.container.addView(guideLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 弹出次数记录
        controller.preferences.edit().putInt(controller.label, shownCount + 1).apply();
    }
}
