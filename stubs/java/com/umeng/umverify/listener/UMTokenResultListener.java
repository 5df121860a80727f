/* Stand-in for the umeng one-tap login helper's token listener (a sign-in service, not rebuilt). */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String token);

    void onTokenFailed(String reason);
}
