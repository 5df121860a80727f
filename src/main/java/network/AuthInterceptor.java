package network;

import android.content.Context;
import android.text.TextUtils;

import b4.n_2;

import b5.o_2;
import b5.p_2;
import b5.s_2;
import b5.t_2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.AppInfo;
import app.util.PrefsUtils;

import okhttp3.g_2;
import okhttp3.k_2;

/**
 * 请求参数处理器
 */
public class AuthInterceptor implements g_2 {
    public Context context;

    public AuthInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public t_2 intercept(a_2 chain) throws IOException {
        String accessToken;
        s_2 originalRequest = chain.S();
        o_2.a_2 header = originalRequest.d.c();
        // An empty token means no Authorization header; the app and version headers are sent
        // either way.
        accessToken = PrefsUtils.getString2(context, "auth-token", "");
        o_2 headers;
        if (!TextUtils.isEmpty(accessToken)) {
            header.a("appId", context.getPackageName());
            header.a("Authorization", "Bearer " + accessToken);
            header.a("appVersion", AppInfo.getVersionName(context));
            header.a("versionCode", String.valueOf(AppInfo.getVersionCode(context)));
            headers = header.c();
        } else {
            header.a("appId", context.getPackageName());
            header.a("appVersion", AppInfo.getVersionName(context));
            header.a("versionCode", String.valueOf(AppInfo.getVersionCode(context)));
            headers = header.c();
        }

        // Any language code containing "zh" maps to zh-CN; every other locale maps to en-US.
        String lang = context.getResources().getConfiguration().locale.getLanguage();
        if (lang.contains("zh")) {
            lang = "zh-CN";
        } else {
            lang = "en-US";
        }
        p_2.a_2 url = originalRequest.b.f();
        // Adds lang to the query of every request passing through here.
        url.a("lang", lang);
        p_2 newUrl = url.b();

        // 保留原请求的方法、请求体和标签，换上新的请求头和地址
        new LinkedHashMap<>();
        String method = originalRequest.c;
        k_2 body = originalRequest.e;
        Map tags;
        // Tags are copied so the rebuilt request does not share the original's map.
        if (originalRequest.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(originalRequest.f);
        }
        originalRequest.d.c();
        o_2.a_2 headersBuilder = headers.c();
        o_2 newHeaders = headersBuilder.c();
        byte[] emptyBytes = okhttp3.internal.a_2.a;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = n_2.c();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        // The rebuilt request keeps the original method, body and tags; only the headers and URL
        // differ.
        originalRequest = new s_2(newUrl, method, newHeaders, body, immutableTags);
        return chain.b(originalRequest);
    }
}
