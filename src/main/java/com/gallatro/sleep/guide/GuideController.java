/*
 * Builds the guide's runtime state from a GuideBuilder and makes sure a FrameLayout holds the
 * activity content, so guide layouts can be stacked over it. When the content view is not a
 * FrameLayout, a new FrameLayout is spliced in at the content view's old position and the content
 * is moved inside it. It also opens the private preferences file that keeps show counts per label.
 */
package com.gallatro.sleep.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * 新手引导控制器
 * <p>
 * 持有引导页数据，并在Activity的内容区FrameLayout上展示GuideLayout
 */
public class GuideController {
    public Activity activity;

    //当前显示的引导页索引
    public int currentPage;

    public FrameLayout container;
    public View contentView;
    /**
     * Position of the content view in its old parent, recorded only when it had to be wrapped; it
     * stays -1 when the content was already a FrameLayout.
     */
    public int contentIndex = -1;

    public String label;

    public boolean forceShow;

    public List<GuidePage> pages;
    
    public SharedPreferences preferences;
    
    public GuideController(GuideBuilder builder) {
        //解析GuideBuilder数据
        activity = builder.activity;
        forceShow = builder.forceShow;
        label = builder.label;
        pages = builder.pages;
        
        // The content view must be non-null, since the wrapping branch calls getParent on it.
        contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof FrameLayout) {
            container = (FrameLayout) contentView; //从当前Activity获取头部FrameLayout
        } else {
            FrameLayout frameLayout = new FrameLayout(activity);
            ViewGroup rootView = (ViewGroup) contentView.getParent();
            contentIndex = rootView.indexOfChild(contentView);
            // The content view is detached first because a view can have only one parent before it
            // is re-added inside the new FrameLayout.
            rootView.removeView(contentView);
            // Inserting at the old index with the old layout params keeps sibling order and sizing
            // unchanged.
            if (contentIndex >= 0) rootView.addView(frameLayout, contentIndex, contentView.getLayoutParams());
            else rootView.addView(frameLayout, contentView.getLayoutParams());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.addView(contentView, layoutParams);
            container = frameLayout;
        }


        preferences = activity.getSharedPreferences("Controller_Sp", Context.MODE_PRIVATE);
    }
}
