package network;

import org.json.JSONObject;

import retrofit2.b_2;
import retrofit2.d_2;
import retrofit2.v_2;

/**
 * 回调请求数据
 */
public abstract class ApiCallback<T> implements d_2<T> {

    abstract public void onSuccess(T result);

    abstract public void onError(String message);

    // 收到响应
    @Override
    public void b(b_2<T> call, v_2<T> response) {
        // The success path needs response.a() to be true and a non-null body; everything else goes
        // to onError.
        if (response.a() && response.b != null) {
            onSuccess(response.b);
        } else {
            try {
                if (response.c != null) {
                    String json = response.c.string();
                    JSONObject jsonObject = new JSONObject(json);
                    // optString returns an empty string when the error JSON has no message field.
                    String message = jsonObject.optString("message");
                    onError(message);
                } else {
                    onError(response.a.c);
                }
            } catch (Exception e) {
                // Any failure reading or parsing the error body falls back to response.a.c.
                e.printStackTrace();
                onError(response.a.c);
            }
        }
    }

    // 请求失败
    @Override
    public void a(b_2<T> call, Throwable t) {
        // The throwable's message may be null.
        onError(t.getMessage());
    }
}
