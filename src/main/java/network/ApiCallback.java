/*
 * Retrofit's callback is reduced to two outcomes. A converted body goes to onSuccess, and every
 * other result, network failures included, becomes one message string for onError. With
 * ApiClient's executor, both run on the main thread.
 */
package network;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 回调请求数据
 */
public abstract class ApiCallback<T> implements Callback<T> {

    abstract public void onSuccess(T result);

    abstract public void onError(String message);

    // 收到响应
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit gives a null body for a 204 or 205 reply, and a successful reply has no error
        // body, so that case ends in onError with the status message.
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body());
        } else {
            try {
                if (response.errorBody() != null) {
                    String json = response.errorBody().string();
                    JSONObject jsonObject = new JSONObject(json);
                    // optString returns an empty string when the JSON has no message field, so
                    // onError may receive empty text.
                    String message = jsonObject.optString("message");
                    onError(message);
                } else {
                    onError(response.message());
                }
            } catch (Exception e) {
                // Any failure reading or parsing the error body falls back to the status message.
                e.printStackTrace();
                onError(response.message());
            }
        }
    }

    // 请求失败
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(t.getMessage());
    }
}
