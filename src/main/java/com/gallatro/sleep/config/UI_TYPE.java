package com.gallatro.sleep.config;

/**
 * Display modes: full-screen or popup in portrait or landscape, a bottom popup, or a custom view
 * or XML layout.
 */
public enum UI_TYPE {
    /**
     * 全屏竖版
     */
    FULL_PORT,
    /**
     * 全屏横版
     */
    FULL_LAND,

    /**
     * 弹出竖版框
     */
    DIALOG_PORT,

    /**
     * 弹出横版框
     */
    DIALOG_LAND,

    /**
     * 底部弹出框(竖屏)
     */
    DIALOG_BOTTOM,

    /**
     * 自定义View
     */
    CUSTOM_VIEW,

    /**
     * 自定义XML
     */
    CUSTOM_XML
}
