package network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import b4.n_2;

import b5.o_2;
import b5.p_2;
import b5.s_2;
import b5.t_2;

import com.gallatro.sleep.SleepApp;
import com.gallatro.sleep.entity.User;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.util.PrefsUtils;

import event.MessageEvent;

import okhttp3.g_2;
import okhttp3.k_2;

/**
 * On 401 this refreshes the tokens with a synchronous call and retries once. On 403 it posts a
 * re-login event and still returns the 403.
 */
public class TokenRefreshInterceptor implements g_2
{
	@NonNull
	@Override
	public t_2 intercept(@NonNull a_2 chain) throws IOException
	{
		s_2 originalRequest = chain.S();
		t_2 originalResponse = chain.b(originalRequest);
		int responseCode = originalResponse.d;
		if (responseCode == 401)
		{
			// These are the same preference keys AuthInterceptor reads.
			String accessToken = PrefsUtils.getString2(SleepApp.instance, "auth-token", "");
			String refreshToken = PrefsUtils.getString2(SleepApp.instance, "refresh-token", "");
			Map<String, String> params = new ConcurrentHashMap<>();
			params.put("token", accessToken);
			params.put("refreshToken", refreshToken);
			// The refresh request uses the same client and so passes through these interceptors,
			// this one included.
			User user = ApiClient.getInstance(SleepApp.instance).retrofit.b(ApiService.class).refreshToken(params).execute().b;

			if (user != null)
			{
				accessToken = user.getToken();
				PrefsUtils.putString(SleepApp.instance, "auth-token", user.getToken());
				PrefsUtils.putString(SleepApp.instance, "refresh-token", user.getRefreshToken());
				// mm-token and user_id keep their stored values when the refresh leaves them
				// empty.
				if (!TextUtils.isEmpty(user.getMmToken()))
				{
					PrefsUtils.putString(SleepApp.instance, "mm-token", user.getMmToken());
				}
				if (!TextUtils.isEmpty(user.getUserId()))
				{
					PrefsUtils.putString(SleepApp.instance, "user_id", user.getUserId());
				}
			}
			else
			{
				// A failed refresh still retries, with an Authorization value of just "Bearer ".
				accessToken = "";
			}

			// 用新的令牌替换Authorization请求头后重发请求
			s_2 request = chain.S();
			// The retry reuses the URL, method, body and tags of the request that reached this
			// interceptor.
			new LinkedHashMap<>();
			p_2 url = request.b;
			String method = request.c;
			k_2 body = request.e;
			Map tags;
			if (request.f.isEmpty())
			{
				tags = new LinkedHashMap<>();
			}
			else
			{
				tags = new LinkedHashMap<>(request.f);
			}
			o_2.a_2 headers = request.d.c();
			String authorization = "Bearer " + accessToken;
			o_2.b_2 headerChecker = o_2.b;
			headerChecker.a("Authorization");
			headerChecker.b(authorization, "Authorization");
			headers.d("Authorization");
			headers.b("Authorization", authorization);
			if (url == null)
			{
				throw new IllegalStateException("url == null");
			}
			o_2 newHeaders = headers.c();
			byte[] emptyBytes = okhttp3.internal.a_2.a;
			Map immutableTags;
			if (tags.isEmpty())
			{
				immutableTags = n_2.c();
			}
			else
			{
				immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
			}
			s_2 newRequest = new s_2(url, method, newHeaders, body, immutableTags);
			// There is only one retry; its response is returned as is, even another 401.
			return chain.b(newRequest);
		}
		else if (responseCode == 403)
		{
			// The event carries code 401 although the HTTP status is 403.
			org.greenrobot.eventbus.a_2.b().f(new MessageEvent("登录失效，请重新登录", 401));
		}
		return originalResponse;
	}
}
