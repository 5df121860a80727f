/*
 * Collects the guide settings and, in build(), checks them, creates the GuideController and posts
 * a GuideShowTask. The task is posted only when forceShow is set or the label's stored show count
 * is still zero.
 */
package com.gallatro.sleep.guide;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    /**
     * 必须参数
     */
    public String label;
    public Activity activity;
    public boolean forceShow;
    
    /**
     * 可选参数
     */
    public List<GuidePage> pages = new ArrayList<>();
    
    /**
     * 新手引导的构建器
     */
    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }
    
    public GuideController build() {
        // The label must be non-empty because it is the preferences key under which the show count
        // is stored.
        if (TextUtils.isEmpty(label))
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        
        if (activity == null)
            throw new IllegalStateException("activity is null, please make sure that fragment is showing when call NewbieGuide");
        
        GuideController controller = new GuideController(this);
        //当前已经弹出的次数
        int shownCount = controller.preferences.getInt(controller.label, 0);
        
        //判断是否需要弹出引导图
        if (controller.forceShow || shownCount < 1) {
            // Posting defers the show task to the container's message queue. For example, a stored
            // count of 0 shows the guide, while a count of 1 shows it only when forceShow is set.
            controller.container.post(new GuideShowTask(controller, shownCount));
        }
        return controller;
    }
}
