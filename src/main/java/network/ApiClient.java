/*
 * Builds one shared Retrofit for the app's API: an OkHttp client with redirect, auth, token
 * refresh and logging interceptors in that order, a lenient Gson converter and 30-second timeouts.
 * getInstance creates it on first use with double-checked locking. Later calls return that same
 * instance and ignore the context they pass.
 */
package network;

import android.content.Context;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 构造Retrofit实例
 */
public class ApiClient {
    public Retrofit retrofit;
    public static volatile ApiClient instance;

    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(context);
                }
            }
        }
        return instance;
    }

    public ApiClient(Context context) {
        // The setting sleep.server points the API, and the pages of other hosts, at another server.
        String server = System.getProperty("sleep.server");
        // Without the setting, the paths declared in ApiService resolve against this default host.
        String baseUrl = server != null ? server : "https://sleep-api.example";
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (server != null) {
            HttpUrl to = HttpUrl.get(server);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                // Only scheme, host and port are swapped while path and query stay. So absolute
                // URLs, such as the terms page, land on the same path of the configured server.
                return chain.proceed(request.newBuilder().url(request.url().newBuilder()
                        .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build());
            });
        }
        // Application interceptors run in the order added, so auth headers are present before a
        // token refresh retries, and the logger sees the request as the earlier interceptors left
        // it.
        builder.addInterceptor(new AuthInterceptor(context));
        builder.addInterceptor(new TokenRefreshInterceptor());

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(interceptor);

        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);

        // Lenient parsing lets Gson accept slightly malformed JSON instead of failing the
        // conversion.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Retrofit runs callbacks on the main thread, as its Android platform does on a device.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

}
