package com.gallatro.sleep.utils;

import com.bumptech.glide.annotation.GlideModule;

// 表示这是一个自定义的 GlideModule
@GlideModule
public class SleepGlideModule extends com.bumptech.glide.module.AppGlideModule {
    // 使用默认配置。可以在这里添加自定义配置。
}
