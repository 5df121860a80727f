/*
 * Checks the app's HTTP client against the local backend: the headers and language query sent on
 * every call, the bearer token sent only when one is stored, refresh and retry on a rejected
 * token, stopping after a rejected refresh, and returning to login when a refresh is refused. Each
 * test reads what the backend recorded through lastRequest.
 */
package com.gallatro.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gallatro.sleep.ui.FeedbackActivity;
import com.gallatro.sleep.ui.LoginActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.PrefsUtils;

public class ApiTest extends AppTestBase {

    /**
     * Each recorded request is a map of header names plus the pseudo keys :path and :query; this
     * throws if nothing has been recorded yet.
     */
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

        // With the stored auth token removed, the next call must go out with no authorization
        // header at all.
        PrefsUtils.removeKey(app, "auth-token");
        assertEquals(200, api().getMusicList().execute().code());
        assertFalse(lastRequest().containsKey("authorization"));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        login("13800000011");
        String refresh = PrefsUtils.getString(app, "refresh-token", "");
        // Overwriting only the auth token leaves a valid refresh token, so the client can refresh
        // and retry.
        PrefsUtils.putString(app, "auth-token", "expired");
        assertEquals(200, api().getUserInfo().execute().code());
        assertNotEquals("expired", PrefsUtils.getString(app, "auth-token", ""));
        assertNotEquals(refresh, PrefsUtils.getString(app, "refresh-token", ""));
        assertEquals("Bearer " + PrefsUtils.getString(app, "auth-token", ""), lastRequest().get("authorization"));
        // The request just before the retried call is the refresh to /user/token.
        assertEquals("/user/token", backend.requests.get(backend.requests.size() - 2).get(":path"));
    }

    @Test
    public void aRefreshAnsweredWith401IsNotRefreshedAgain() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Port 0 lets the system pick a free port, read back through getAddress.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            // Past five calls it answers, so a client that keeps refreshing still comes back.
            exchange.sendResponseHeaders(calls.incrementAndGet() > 5 ? 200 : 401, -1);
            exchange.close();
        });
        refusing.start();
        // Set before this test's first api() call; the finally block points the app back at the
        // shared backend.
        System.setProperty("sleep.server", "http://127.0.0.1:" + refusing.getAddress().getPort());
        try {
            PrefsUtils.putString(app, "refresh-token", "expired");
            assertEquals(401, api().getUserInfo().execute().code());
            // Exactly three requests reach the server, well before the sixth call it would answer
            // with 200.
            assertEquals(3, calls.get());
        } finally {
            System.setProperty("sleep.server", backend.url());
            refusing.stop(0);
        }
    }

    @Test
    public void aRefusedRefreshSendsTheOpenScreenBackToLogin() throws Exception {
        FeedbackActivity screen = start(FeedbackActivity.class, null);
        PrefsUtils.putString(app, "auth-token", "expired");
        PrefsUtils.putString(app, "refresh-token", "revoked");
        assertEquals(401, api().getUserInfo().execute().code());
        // The toast appears asynchronously, so the test idles the main looper until it does.
        waitFor(() -> toast() != null);
        assertEquals("登录失效，请重新登录", toast());
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The open screen does not finish itself; the clear-task flag on the login intent is what
        // removes it.
        assertFalse(screen.isFinishing());
    }
}
