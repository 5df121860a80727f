package network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import kotlin.collections.MapsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import com.gallatro.sleep.SleepApp;
import com.gallatro.sleep.entity.User;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.util.PrefsUtils;

import event.MessageEvent;

import okhttp3.Interceptor;
import okhttp3.RequestBody;

/**
 * On 401 this refreshes the tokens with a synchronous call and retries once; a 401 of the refresh
 * call itself is returned as is. On 403 it posts a re-login event and still returns the 403.
 */
public class TokenRefreshInterceptor implements Interceptor
{
	@NonNull
	@Override
	public Response intercept(@NonNull Chain chain) throws IOException
	{
		Request originalRequest = chain.request();
		Response originalResponse = chain.proceed(originalRequest);
		int responseCode = originalResponse.code();
		if (responseCode == 401 && !"/user/token".equals(originalRequest.url().encodedPath()))
		{
			// These are the same preference keys AuthInterceptor reads.
			String accessToken = PrefsUtils.getString(SleepApp.instance, "auth-token", "");
			String refreshToken = PrefsUtils.getString(SleepApp.instance, "refresh-token", "");
			Map<String, String> params = new ConcurrentHashMap<>();
			params.put("token", accessToken);
			params.put("refreshToken", refreshToken);
			// The refresh request uses the same client and so passes through these interceptors,
			// this one included, which does not refresh it again.
			User user = ApiClient.getInstance(SleepApp.instance).retrofit.create(ApiService.class).refreshToken(params).execute().body();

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
			Request request = chain.request();
			// The retry reuses the URL, method, body and tags of the request that reached this
			// interceptor.
			HttpUrl url = request.url();
			String method = request.method();
			RequestBody body = request.body();
			Map tags;
			if (request.getTags$okhttp().isEmpty())
			{
				tags = new LinkedHashMap<>();
			}
			else
			{
				tags = new LinkedHashMap<>(request.getTags$okhttp());
			}
			Headers.Builder headers = request.headers().newBuilder();
			String authorization = "Bearer " + accessToken;
			headers.removeAll("Authorization");
			headers.add("Authorization", authorization);
			if (url == null)
			{
				throw new IllegalStateException("url == null");
			}
			Headers newHeaders = headers.build();
			Map immutableTags;
			if (tags.isEmpty())
			{
				immutableTags = MapsKt.emptyMap();
			}
			else
			{
				immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
			}
			Request newRequest = new Request(url, method, newHeaders, body, immutableTags);
			// The 401 is closed before the retry, which OkHttp requires of a second proceed.
			originalResponse.close();
			// There is only one retry; its response is returned as is, even another 401.
			return chain.proceed(newRequest);
		}
		else if (responseCode == 403)
		{
			// The event carries code 401 although the HTTP status is 403.
			org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("登录失效，请重新登录", 401));
		}
		return originalResponse;
	}
}
