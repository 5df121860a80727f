package com.gallatro.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gallatro.sleep.ui.FeedbackActivity;
import com.gallatro.sleep.ui.LoginActivity;

import org.junit.Test;

import java.util.Map;

import app.util.PrefsUtils;

public class ApiTest extends AppTestBase {

    private static Map<String, String> lastRequest() {
        return backend.requests.get(backend.requests.size() - 1);
    }

    @Test
    public void everyCallCarriesTheAppHeadersAndTheTokenOnlyWhenStored() throws Exception {
        String token = login("13800000010").getToken();
        assertEquals(200, api().getUserInfo().execute().code());
        Map<String, String> request = lastRequest();
        assertEquals("com.gallatro.sleep", request.get("appid"));
        assertEquals("1.0.0", request.get("appversion"));
        assertEquals("1", request.get("versioncode"));
        assertEquals("lang=en-US", request.get(":query"));
        assertEquals("Bearer " + token, request.get("authorization"));

        PrefsUtils.removeKey(app, "auth-token");
        assertEquals(200, api().getMusicList().execute().code());
        assertFalse(lastRequest().containsKey("authorization"));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        login("13800000011");
        String refresh = PrefsUtils.getString2(app, "refresh-token", "");
        PrefsUtils.putString(app, "auth-token", "expired");
        assertEquals(200, api().getUserInfo().execute().code());
        assertNotEquals("expired", PrefsUtils.getString2(app, "auth-token", ""));
        assertNotEquals(refresh, PrefsUtils.getString2(app, "refresh-token", ""));
        assertEquals("Bearer " + PrefsUtils.getString2(app, "auth-token", ""), lastRequest().get("authorization"));
        assertEquals("/user/token", backend.requests.get(backend.requests.size() - 2).get(":path"));
    }

    @Test
    public void aRefusedRefreshSendsTheOpenScreenBackToLogin() throws Exception {
        FeedbackActivity screen = start(FeedbackActivity.class, null);
        PrefsUtils.putString(app, "auth-token", "expired");
        PrefsUtils.putString(app, "refresh-token", "revoked");
        assertEquals(401, api().getUserInfo().execute().code());
        waitFor(() -> toast() != null);
        assertEquals("登录失效，请重新登录", toast());
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(screen.isFinishing());
    }
}
