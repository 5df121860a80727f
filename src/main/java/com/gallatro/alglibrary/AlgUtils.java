/*
 * Keeps the SDK-initialised flag in the private SharedPreferences file ALG_DATA, so it survives
 * restarts. The token check writes it and each AlgSdk analysis method reads it.
 */
package com.gallatro.alglibrary;

import android.content.SharedPreferences;

public class AlgUtils
{
    private static final String FILE_NAME = "ALG_DATA";
    private static SharedPreferences preferences;
    private static final String SDK_INIT = "SDK_INIT";
    
    static {
        AlgUtils.preferences = AlgSdk.appContext.getSharedPreferences("ALG_DATA", 0);
    }
    
    public static boolean isSdkInit() {
        return AlgUtils.preferences.getBoolean("SDK_INIT", false);
    }
    
    public static void setSdkInit(final boolean initialized) {
        AlgUtils.preferences.edit().putBoolean("SDK_INIT", initialized).apply();
    }
}
