/*
 * Dismiss listener attached by the show task to the first GuideLayout.
 */
package com.gallatro.sleep.guide;

/**
 * GuideLayout移除时的监听器
 */
public class ControllerDismissListener implements GuideLayout.OnGuideDismissListener {
    public ControllerDismissListener(GuideController controller) {
        
    }
}
