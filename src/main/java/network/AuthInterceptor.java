/*
 * Decorates every outgoing request with app identity headers, the stored bearer token when one
 * exists, and a lang query parameter taken from the device locale, then passes a rebuilt request
 * down the chain. The token is read from preferences on each call, so one stored by
 * TokenRefreshInterceptor applies from the next request on.
 */
package network;

import android.content.Context;
import android.text.TextUtils;

import kotlin.collections.MapsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.AppInfo;
import app.util.PrefsUtils;

import okhttp3.Interceptor;
import okhttp3.RequestBody;

/**
 * 请求参数处理器
 */
public class AuthInterceptor implements Interceptor {
    public Context context;

    public AuthInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String accessToken;
        Request originalRequest = chain.request();
        Headers.Builder header = originalRequest.headers().newBuilder();
        // A missing token falls back to the empty default, which selects the branch without an
        // Authorization header.
        accessToken = PrefsUtils.getString(context, "auth-token", "");
        Headers headers;
        if (!TextUtils.isEmpty(accessToken)) {
            // add appends, so a header of the same name already on the request stays beside the
            // new one.
            header.add("appId", context.getPackageName());
            header.add("Authorization", "Bearer " + accessToken);
            header.add("appVersion", AppInfo.getVersionName(context));
            header.add("versionCode", String.valueOf(AppInfo.getVersionCode(context)));
            headers = header.build();
        } else {
            header.add("appId", context.getPackageName());
            header.add("appVersion", AppInfo.getVersionName(context));
            header.add("versionCode", String.valueOf(AppInfo.getVersionCode(context)));
            headers = header.build();
        }

        String lang = context.getResources().getConfiguration().locale.getLanguage();
        // For example, a locale language of zh maps to zh-CN, while en or fr both map to en-US.
        if (lang.contains("zh")) {
            lang = "zh-CN";
        } else {
            lang = "en-US";
        }
        HttpUrl.Builder url = originalRequest.url().newBuilder();
        // addQueryParameter also appends, so a request that already carries lang ends up with two
        // values.
        url.addQueryParameter("lang", lang);
        HttpUrl newUrl = url.build();

        // 保留原请求的方法、请求体和标签，换上新的请求头和地址
        String method = originalRequest.method();
        RequestBody body = originalRequest.body();
        Map tags;
        // Tags are copied into an unmodifiable map so the rebuilt request keeps whatever objects
        // were attached to the original, without sharing its map.
        if (originalRequest.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(originalRequest.getTags$okhttp());
        }
        Headers.Builder headersBuilder = headers.newBuilder();
        Headers newHeaders = headersBuilder.build();
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        originalRequest = new Request(newUrl, method, newHeaders, body, immutableTags);
        return chain.proceed(originalRequest);
    }
}
