/* Stand-in for the umeng share SDK's configuration (not served). */
package com.umeng.socialize;

public final class UMShareConfig {
    public boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
