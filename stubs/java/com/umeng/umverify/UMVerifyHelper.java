/*
 * Stand-in for the umeng one-tap login helper (a sign-in service, not rebuilt). Asked for a token,
 * it hands the listener a fresh one-time token for this device; the backend exchanges it for a
 * user. quitLoginPage closes the helper's login page, which this stand-in does not draw.
 */
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMTokenResultListener;

import java.util.UUID;

public final class UMVerifyHelper {
    private final UMTokenResultListener listener;
    public boolean loginPageShown;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getPhoneNumberAuthHelper(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        loginPageShown = true;
        listener.onTokenSuccess("onetap-" + UUID.randomUUID());
    }

    public void quitLoginPage() {
        loginPageShown = false;
    }
}
