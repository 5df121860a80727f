/*
 * Global static guide flags, both false until something sets them.
 */
package com.gallatro.sleep.guide;

/**
 * 用于全局配置新手引导相关参数
 */
public class GuideConfig {
    
    public static boolean enabled;
    public static boolean forceShow;
}
