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

import okhttp3.l_2;

import retrofit2.b_2;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 接口api接口
 */
public interface ApiService {

    /**
     * An absolute URL replaces the base URL, so these pages come from another host.
     */
    @GET("https://privacy.example/sleep-terms.html")
    b_2<l_2> getTerms();

    @GET("https://privacy.example/sleep-privacy.html")
    b_2<l_2> getPrivacyPolicy();

    /**
     * Paths beginning with "/" resolve from the host root of the base URL.
     */
    @POST("/user/sms")
    b_2<l_2> sendSms(@Body Map<String, String> params);

    @POST("/user/login/wechat")
    b_2<User> loginWithWechat(@Body Map<String, Object> params);

    @POST("/user/login/sms")
    b_2<User> loginWithSms(@Body Map<String, Object> params);

    @POST("/user/login/phone")
    b_2<User> loginWithPhone(@Body Map<String, Object> params);

    @POST("/user/logout")
    b_2<l_2> logout();

    /**
     * Called synchronously by TokenRefreshInterceptor with the keys token and refreshToken.
     */
    @PUT("/user/token")
    b_2<User> refreshToken(@Body Map<String, String> body);

    @POST("/feedback")
    b_2<l_2> submitFeedback(@Body Map<String, String> params);

    @GET("/user/info")
    b_2<UserInfo> getUserInfo();

    @POST("/assessment/redo")
    b_2<l_2> redoAssessment();

    @GET("/assessment/status")
    b_2<AssessmentStatus> getAssessmentStatus();

    @GET("/tasks")
    b_2<Task> getTasks();

    @POST("/training")
    b_2<Training> createTraining(@Body Map<String, Object> params);

    /**
     * The id fills one path segment and is URL-encoded.
     */
    @GET("/training/{trainingId}")
    b_2<TrainingData> getTraining(@Path("trainingId") String trainingId);

    @PUT("/eeg/{eegId}")
    b_2<l_2> updateEeg(@Path("eegId") String eegId, @Body Map<String, Object> params);

    @PUT("/training/{trainingId}")
    b_2<l_2> updateTraining(@Path("trainingId") String trainingId, @Body Map<String, String> params);

    @GET("/training/statistics")
    b_2<TrainingStatistics> getTrainingStatistics();

    /**
     * Same endpoint and query as getTrainingEntities, parsed as a list of strings. The server's
     * JSON must match whichever method the caller chooses.
     */
    @GET("/trainings")
    b_2<List<String>> getTrainingDates(@Query("date") String date);

    @GET("/trainings")
    b_2<List<TrainingEntity>> getTrainingEntities(@Query("date") String date);

    @GET("/training/report")
    b_2<SleepEntity> getTrainingReport();

    @GET("/musics")
    b_2<List<MusicEntity>> getMusics();

}
