/*
 * Declares the app's HTTP endpoints for Retrofit. ApiClient's retrofit creates the implementation,
 * and each method returns a Call to run with execute or to enqueue with a callback such as
 * ApiCallback. Map bodies are serialized to JSON by the Gson converter and typed returns are
 * parsed from JSON, while ResponseBody returns hand back the raw reply.
 */
package network;

import com.gallatro.sleep.entity.AssessmentStatus;
import com.gallatro.sleep.entity.MusicEntity;
import com.gallatro.sleep.entity.SleepEntity;
import com.gallatro.sleep.entity.Task;
import com.gallatro.sleep.entity.Training;
import com.gallatro.sleep.entity.TrainingData;
import com.gallatro.sleep.entity.TrainingEntity;
import com.gallatro.sleep.entity.TrainingStatistics;
import com.gallatro.sleep.entity.User;
import com.gallatro.sleep.entity.UserInfo;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 接口api接口
 */
public interface ApiService {

    /**
     * An absolute URL bypasses the base URL, though ApiClient's redirect rule, when the setting is
     * present, still rewrites its host.
     */
    @GET("https://privacy.example/sleep-terms.html")
    Call<ResponseBody> getTerms();

    @GET("https://privacy.example/sleep-privacy.html")
    Call<ResponseBody> getPrivacyPolicy();

    /**
     * A leading slash resolves the path from the host root, dropping any path part of the base
     * URL.
     */
    @POST("/user/sms")
    Call<ResponseBody> sendSms(@Body Map<String, String> params);

    @POST("/user/login/wechat")
    Call<User> loginWithWechat(@Body Map<String, Object> params);

    @POST("/user/login/sms")
    Call<User> loginWithSms(@Body Map<String, Object> params);

    @POST("/user/login/phone")
    Call<User> loginWithPhone(@Body Map<String, Object> params);

    @POST("/user/logout")
    Call<ResponseBody> logout();

    /**
     * TokenRefreshInterceptor calls this synchronously on a 401 and exempts this path from its own
     * refresh, so an expired refresh token ends in a plain 401.
     */
    @PUT("/user/token")
    Call<User> refreshToken(@Body Map<String, String> body);

    @POST("/feedback")
    Call<ResponseBody> submitFeedback(@Body Map<String, String> params);

    @GET("/user/info")
    Call<UserInfo> getUserInfo();

    @POST("/assessment/redo")
    Call<ResponseBody> redoAssessment();

    @GET("/assessment/status")
    Call<AssessmentStatus> getAssessmentStatus();

    @GET("/tasks")
    Call<Task> getTasks();

    @POST("/training")
    Call<Training> createTraining(@Body Map<String, Object> params);

    @GET("/training/{trainingId}")
    Call<TrainingData> getTrainingData(@Path("trainingId") String trainingId);

    /**
     * Retrofit URL-encodes the eegId as a single path segment.
     */
    @PUT("/eeg/{eegId}")
    Call<ResponseBody> uploadEegSignal(@Path("eegId") String eegId, @Body Map<String, Object> params);

    @PUT("/training/{trainingId}")
    Call<ResponseBody> updateTraining(@Path("trainingId") String trainingId, @Body Map<String, String> params);

    @GET("/training/statistics")
    Call<TrainingStatistics> getTrainingStatistics();

    /**
     * This method and getTrainingEntities share one endpoint and query; only the declared return
     * type decides how Gson reads the reply.
     */
    @GET("/trainings")
    Call<List<String>> getTrainingDates(@Query("date") String date);

    @GET("/trainings")
    Call<List<TrainingEntity>> getTrainingEntities(@Query("date") String date);

    @GET("/training/report")
    Call<SleepEntity> getTrainingReport();

    @GET("/musics")
    Call<List<MusicEntity>> getMusicList();

    /**
     * The raw EEG recording of a training, as a CSV file in the part "file".
     */
    @Multipart
    @POST("/training/{trainingId}/eeg-file")
    Call<ResponseBody> uploadEegFile(@Path("trainingId") String trainingId, @Part MultipartBody.Part file);

}
