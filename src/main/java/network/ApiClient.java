package network;

import android.content.Context;

import b5.p_2;
import b5.r_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.m_2;
import retrofit2.q_2;
import retrofit2.w_2;

/**
 * 构造Retrofit实例
 */
public class ApiClient {
    public w_2 retrofit;
    public static ApiClient instance;

    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    // The first context passed is kept by AuthInterceptor for the life of this
                    // instance; contexts from later calls are ignored.
                    instance = new ApiClient(context);
                }
            }
        }
        return instance;
    }

    public ApiClient(Context context) {
        String baseUrl = "https://sleep-api.example";
        r_2.a_2 builder = new r_2.a_2();
        builder.a(new AuthInterceptor(context));
        builder.a(new TokenRefreshInterceptor());

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.b = HttpLoggingInterceptor.Level.BASIC;
        builder.a(interceptor);

        builder.b(30, TimeUnit.SECONDS);
        builder.d(30, TimeUnit.SECONDS);
        builder.e(30, TimeUnit.SECONDS);

        // Lenient Gson accepts loosely formed JSON instead of failing the conversion.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        q_2 platform = q_2.c;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        p_2.a_2 urlBuilder = new p_2.a_2();
        urlBuilder.e(null, baseUrl);
        p_2 url = urlBuilder.b();
        List<String> pathSegments = url.g;
        // Construction throws unless the last path segment is empty.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        r_2 client = new r_2(builder);
        Objects.requireNonNull(gson, "gson == null");
        // Gson is the only custom converter factory, placed between the leading one and the
        // optional platform one.
        converterFactories.add(new x5.a_2(gson));
        Executor executor = platform.a();

        // 平台默认的调用适配器排在自定义的之后
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        // The default adapter factory always comes last, after any custom factories.
        retrofit2.g_2 defaultCallAdapterFactory = new retrofit2.g_2(executor);
        allCallAdapterFactories.addAll(platform.a
                ? Arrays.asList(new retrofit2.c_2.a_2[]{retrofit2.e_2.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));

        // 内置转换器在前，平台默认的转换器在最后
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        allConverterFactories.add(new retrofit2.a_2());
        allConverterFactories.addAll(converterFactories);
        // The platform converter is added only when platform.a is true. With the single Gson
        // factory that gives 1 + 1 + 1 = 3 entries, matching the reserved capacity.
        allConverterFactories.addAll(platform.a ? Collections.singletonList(m_2.a) : Collections.emptyList());

        // The factory lists are wrapped unmodifiable, so they cannot change after construction.
        retrofit = new w_2(client,
                url,
                Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories),
                executor,
                false);
    }

}
