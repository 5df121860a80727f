/*
 * Wraps a native EEG library behind a singleton. init creates the instance, initialises the native
 * side and verifies the account token over HTTP, storing the result as a persistent flag that each
 * public analysis method checks before calling NativeLib. warpAlgorithm turns raw device bytes
 * into two channel sample lists, feeds them into shared buffers, runs sleep detection on 16-sample
 * windows and, once 29 samples per channel have built up, passes them to algorithm, which turns
 * the native result into JSON. The buffers and pointSleep are instance state kept across calls;
 * addDevice and sleepReset empty them.
 */
package com.gallatro.alglibrary;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlgSdk
{
    /**
     * Server root for token checks, read once from the system property sleep.server, with a fixed
     * default.
     */
    private static final String BASE_URL = System.getProperty("sleep.server", "https://api.example");
    /**
     * Singleton instance; init creates it on the first call and returns the same one afterwards.
     */
    private static AlgSdk algSdk = null;
    /**
     * Set by init; AlgUtils reads it in its static initializer, so init must run before AlgUtils
     * is first used.
     */
    public static Context appContext;
    private static final MediaType JSON;
    private static final int RMS_WIN = 16;
    public static final String TAG;
    /**
     * Most recent token verification call, kept so clearCall can cancel it.
     */
    private static Call call;
    private static OkHttpClient httpClient;
    /**
     * Channel samples waiting for the next 29-sample block in warpAlgorithm; leftData and
     * rightData grow and shrink together.
     */
    public List<Double> leftData;
    /**
     * Channel samples waiting for sleep detection in 16-sample windows.
     */
    public List<Double> leftSleep;
    /**
     * Sleep detection result. While it is 0 or negative, warpAlgorithm keeps checking windows. A
     * positive value stops detection until sleepReset or addDevice resets it.
     */
    private long pointSleep;
    public List<Double> rightData;
    public List<Double> rightSleep;
    /**
     * Scratch list that holds one 58-value block, 29 left then 29 right samples, only long enough
     * to copy it into an array.
     */
    public List<Double> tbrData;
    
    static {
        TAG = "AlgSdk";
        JSON = MediaType.get("application/json; charset=utf-8");
    }
    
    /**
     * Runs once, from the first init; it also initialises the native library and replaces the
     * shared HTTP client.
     */
    private AlgSdk() {
        this.leftData = new ArrayList<Double>();
        this.rightData = new ArrayList<Double>();
        this.tbrData = new ArrayList<Double>();
        this.leftSleep = new ArrayList<Double>();
        this.rightSleep = new ArrayList<Double>();
        this.pointSleep = 0L;
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final TimeUnit seconds = TimeUnit.SECONDS;
        // 30 second timeouts for the HTTP client
        builder.connectTimeout(30L, seconds);
        builder.readTimeout(30L, seconds);
        builder.writeTimeout(30L, seconds);
        AlgSdk.httpClient = builder.build();
        NativeLib.init();
    }
    
    /**
     * Posts accountId, token, platform and the app package name as JSON to sdk_token_verify and
     * returns at once. The answer arrives later on an OkHttp worker thread, which updates the
     * persistent init flag and calls back.
     */
    private static void checkAuth(final String accountId, final String token, final AlgSdkInitCallback algSdkInitCallback) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accountId", accountId);
            jsonObject.put("token", token);
            jsonObject.put("platform", "android");
            jsonObject.put("package", AlgSdk.appContext.getPackageName());
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        final RequestBody requestBody = RequestBody.create(jsonObject.toString(), AlgSdk.JSON);
        final Request.Builder builder = new Request.Builder();
        builder.url(BASE_URL + "/sdk_token_verify");
        builder.post(requestBody);
        final Request request = builder.build();
        (AlgSdk.call = AlgSdk.httpClient.newCall(request)).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull final Call call, @NotNull final IOException ex) {
                // A network error reaches the callback as an AlgException built from the
                // IOException; the flag is cleared after the callback returns.
                algSdkInitCallback.onSdkInitFail(new AlgException(ex));
                AlgUtils.setSdkInit(false);
            }
            
            @Override
            public void onResponse(@NotNull final Call call, @NotNull final Response response) throws IOException {
                // A successful status with a null body leaves the flag unchanged and calls neither
                // callback.
                if (response.isSuccessful()) {
                    final ResponseBody body = response.body();
                    if (body != null) {
                        Objects.requireNonNull(body);
                        final String string = body.string();
                        try {
                            final JSONObject jsonObject = new JSONObject(string);
                            // A code of "0" means the token was accepted
                            if ("0".equals(jsonObject.optString("code"))) {
                                AlgUtils.setSdkInit(true);
                                algSdkInitCallback.onSdkInitSuccess();
                            }
                            else {
                                AlgUtils.setSdkInit(false);
                                algSdkInitCallback.onSdkInitFail(new AlgException(jsonObject.optString("msg")));
                            }
                        }
                        catch (JSONException ex) {
                            ex.printStackTrace();
                            algSdkInitCallback.onSdkInitFail(new AlgException(ex.getMessage()));
                        }
                    }
                }
                else {
                    // A non-2xx status clears the flag and passes on the HTTP status message.
                    AlgUtils.setSdkInit(false);
                    algSdkInitCallback.onSdkInitFail(new AlgException(response.message()));
                }
            }
        });
    }
    
    /**
     * Rounds to four decimals with US symbols, so the separator is a dot in any device locale;
     * e.g. 0.123456 becomes 0.1235. If formatting or parsing fails, 0.0 is returned.
     */
    private double formatNumber(double value) {
        try {
            value = Double.parseDouble(new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.US)).format(value));
            return value;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0.0;
        }
    }
    
    /**
     * The flag is not cleared here, so until the server answers, the methods below act on the
     * value saved by the last verification, which persists across app restarts.
     */
    public static AlgSdk init(final Context context, final String accountId, final String token, final AlgSdkInitCallback algSdkInitCallback) {
        if (AlgSdk.algSdk == null) {
            AlgSdk.algSdk = new AlgSdk();
        }
        AlgSdk.appContext = context.getApplicationContext();
        checkAuth(accountId, token, algSdkInitCallback);
        return AlgSdk.algSdk;
    }
    
    private int wrapSleep(final double[][] data) {
        // Passes the 2-by-16 window together with its length of 16.
        return NativeLib.sleepDetect(data, 16);
    }
    
    /**
     * The buffers are cleared before the init check, so they are emptied even when an AlgException
     * is then thrown.
     */
    public int addDevice(final String device) {
        this.leftData.clear();
        this.rightData.clear();
        this.leftSleep.clear();
        this.rightSleep.clear();
        this.tbrData.clear();
        if (AlgUtils.isSdkInit()) {
            return NativeLib.addDevice(device);
        }
        throw new AlgException("SDK not init success.");
    }
    
    /**
     * Returns null when sqdValid is not 1; otherwise builds six scores, an energy object and a
     * signal flag. NaN scores become 0.0. Stress, fatigue, focus and relaxation go through
     * NativeLib mapping functions, while mindfulness and emotion are used as returned.
     */
    public synchronized JSONObject algorithm(final double[] data, final int mode) {
        if (AlgUtils.isSdkInit()) {
            final AlgorithmTarget algorithm = NativeLib.algorithm(data, mode);
            if (algorithm.sqdValid == 1) {
                final JSONObject jsonObject = new JSONObject();
                double mindfulness = algorithm.mindfulness;
                if (Double.isNaN(mindfulness)) {
                    mindfulness = 0.0;
                }
                double stress = algorithm.stress;
                if (!Double.isNaN(stress)) {
                    stress = NativeLib.mapStress(stress);
                }
                else {
                    stress = 0.0;
                }
                double fatigue = algorithm.fatigue;
                if (!Double.isNaN(fatigue)) {
                    fatigue = NativeLib.mapFatigue(fatigue);
                }
                else {
                    fatigue = 0.0;
                }
                double emotion = algorithm.emotion;
                if (Double.isNaN(emotion)) {
                    emotion = 0.0;
                }
                double focus = algorithm.focus;
                if (!Double.isNaN(focus)) {
                    focus = NativeLib.mapFocus(focus);
                }
                else {
                    focus = 0.0;
                }
                double relaxation = algorithm.relaxation;
                if (!Double.isNaN(relaxation)) {
                    relaxation = NativeLib.mapFatigue(relaxation);
                }
                else {
                    relaxation = 0.0;
                }
                final int[] sqd = algorithm.sqd;
                int signal = 0;
                double stressValue;
                double fatigueValue;
                double emotionValue;
                double focusValue;
                double relaxationValue;
                double mindfulnessValue;
                // A poor signal on either channel zeroes fatigue, focus and relaxation
                if (sqd[0] != 0 || sqd[1] != 0) {
                    signal = 1;
                    stressValue = stress;
                    fatigueValue = 0.0;
                    emotionValue = emotion;
                    focusValue = 0.0;
                    relaxationValue = 0.0;
                    mindfulnessValue = mindfulness;
                }
                else {
                    mindfulness = this.formatNumber(mindfulness);
                    stressValue = this.formatNumber(stress);
                    fatigueValue = this.formatNumber(fatigue);
                    emotionValue = this.formatNumber(emotion);
                    focusValue = this.formatNumber(focus);
                    relaxationValue = this.formatNumber(relaxation);
                    mindfulnessValue = mindfulness;
                }
                try {
                    final JSONObject values = jsonObject.put("mindfulness", mindfulnessValue).put("stress", stressValue).put("fatigue", fatigueValue).put("relaxation", relaxationValue).put("emotion", emotionValue).put("focus", focusValue);
                    // Band energies are rounded in both cases.
                    final JSONObject energy = new JSONObject();
                    energy.put("alphaRelative", this.formatNumber(algorithm.energy.alphaRelative));
                    energy.put("betaRelative", this.formatNumber(algorithm.energy.betaRelative));
                    energy.put("thetaRelative", this.formatNumber(algorithm.energy.thetaRelative));
                    energy.put("deltaRelative", this.formatNumber(algorithm.energy.deltaRelative));
                    energy.put("gammaRelative", this.formatNumber(algorithm.energy.gammaRelative));
                    energy.put("alphaAbsolute", this.formatNumber(algorithm.energy.alphaAbsolute));
                    energy.put("betaAbsolute", this.formatNumber(algorithm.energy.betaAbsolute));
                    energy.put("thetaAbsolute", this.formatNumber(algorithm.energy.thetaAbsolute));
                    energy.put("deltaAbsolute", this.formatNumber(algorithm.energy.deltaAbsolute));
                    energy.put("gammaAbsolute", this.formatNumber(algorithm.energy.gammaAbsolute));
                    values.put("energy", energy).put("signal", signal);
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
                return jsonObject;
            }
            return null;
        }
        else {
            throw new AlgException("SDK not init success.");
        }
    }
    
    /**
     * Each byte becomes two uppercase hex digits, with a 0 prepended when the value is below 16;
     * e.g. {0x0A, 0xFF} gives "0AFF". NativeLib's frame decoders take this string.
     */
    public String bytesToHexString(final byte[] bytes) {
        final StringBuffer sb = new StringBuffer(bytes.length);
        for (int i = 0; i < bytes.length; ++i) {
            final String hexString = Integer.toHexString(bytes[i] & 0xFF);
            if (hexString.length() < 2) {
                sb.append(0);
            }
            sb.append(hexString.toUpperCase());
        }
        return sb.toString();
    }
    
    /**
     * Cancels a pending or running token verification, if any; OkHttp then reports the cancelled
     * call to onFailure.
     */
    public void clearCall() {
        final Call call = AlgSdk.call;
        if (call != null && !call.isCanceled()) {
            AlgSdk.call.cancel();
        }
    }
    
    public int deleteDevice(final String device) {
        if (AlgUtils.isSdkInit()) {
            return NativeLib.deleteDevice(device);
        }
        throw new AlgException("SDK not init success.");
    }
    
    public FocusStruct focusScoreCalculate(final double[] data, final int mode) {
        if (AlgUtils.isSdkInit()) {
            return NativeLib.focusScoreCalculate(data, mode);
        }
        throw new AlgException("SDK not init success.");
    }
    
    public EegInfo getEegData(final String hexData) {
        if (AlgUtils.isSdkInit()) {
            return NativeLib.getEegData(hexData);
        }
        throw new AlgException("SDK not init success.");
    }
    
    /**
     * Returns only the theta field of the coherence result.
     */
    public double getMindfulness(final double[] data, final int mode) {
        if (AlgUtils.isSdkInit()) {
            return NativeLib.getCoherence(data, mode).theta;
        }
        throw new AlgException("SDK not init success.");
    }
    
    public MindScore getMindfulnessScore(final double[] data, final int mode) {
        if (AlgUtils.isSdkInit()) {
            return NativeLib.getMindfulnessScore(data, mode);
        }
        throw new AlgException("SDK not init success.");
    }
    
    public double mapFatigue(final double value) {
        if (AlgUtils.isSdkInit()) {
            return NativeLib.mapFatigue(value);
        }
        throw new AlgException("SDK not init success.");
    }
    
    public double mapFocus(final double value) {
        if (AlgUtils.isSdkInit()) {
            return NativeLib.mapFocus(value);
        }
        throw new AlgException("SDK not init success.");
    }
    
    public double mapStress(final double value) {
        if (AlgUtils.isSdkInit()) {
            return NativeLib.mapStress(value);
        }
        throw new AlgException("SDK not init success.");
    }
    
    public int[] radarMap(final double[] data) {
        if (AlgUtils.isSdkInit()) {
            return NativeLib.radarMap(data);
        }
        throw new AlgException("SDK not init success.");
    }
    
    /**
     * Native state, both sleep buffers and pointSleep are reset together, so old samples do not
     * mix into new windows.
     */
    public void sleepReset() {
        if (AlgUtils.isSdkInit()) {
            NativeLib.sleepReset();
            this.leftSleep.clear();
            this.rightSleep.clear();
            this.pointSleep = 0L;
            return;
        }
        throw new AlgException("SDK not init success.");
    }
    
    /**
     * Decodes one device packet and advances the streaming state. Samples go into both the
     * 29-sample and the 16-sample buffers. At most one sleep window and at most one 29-sample
     * block are processed per call. The result may hold AF7Data/AF8Data and algData, or be empty
     * when nothing is ready.
     */
    public synchronized JSONObject warpAlgorithm(final byte[] bytes, final int mode, final boolean includeRawData) {
        if (!AlgUtils.isSdkInit()) {
            throw new AlgException("SDK not init success.");
        }
        final EegInfo eegData = NativeLib.getEegData(this.bytesToHexString(bytes));
        final ArrayList<Double> leftList = new ArrayList<Double>();
        final ArrayList<Double> rightList = new ArrayList<Double>();
        // The loop bound comes from eegDataFp7 and the same index reads eegDataFp8, so both arrays
        // are expected to be at least that long.
        if (eegData.timeFlag == 0) {
            int index = 0;
            while (true) {
                final double[] eegDataFp7 = eegData.eegDataFp7;
                if (index >= eegDataFp7.length) {
                    break;
                }
                leftList.add(eegDataFp7[index]);
                rightList.add(eegData.eegDataFp8[index]);
                ++index;
            }
        }
        else {
            // Skip the sample at the time flag position
            int index = 0;
            while (true) {
                final double[] eegDataFp7 = eegData.eegDataFp7;
                if (index >= eegDataFp7.length) {
                    break;
                }
                // E.g. 10 decoded samples with timeFlagPosition 3 keep 9 per channel, dropping
                // index 3 from both.
                if (index != eegData.timeFlagPosition) {
                    leftList.add(eegDataFp7[index]);
                    rightList.add(eegData.eegDataFp8[index]);
                }
                ++index;
            }
        }
        this.leftData.addAll(leftList);
        this.rightData.addAll(rightList);
        // Filled on every call, even after a sleep point is found; only sleepReset and addDevice
        // empty them then.
        this.leftSleep.addAll(leftList);
        this.rightSleep.addAll(rightList);
        final JSONObject jsonObject = new JSONObject();
        if (includeRawData) {
            try {
                final JSONArray leftArray = new JSONArray();
                final JSONArray rightArray = new JSONArray();
                for (int i = 0; i < leftList.size(); ++i) {
                    leftArray.put(i, leftList.get(i));
                    rightArray.put(i, rightList.get(i));
                }
                jsonObject.put("AF7Data", leftArray);
                jsonObject.put("AF8Data", rightArray);
                // Clearing these local lists leaves the shared buffers alone, since they already
                // hold the values.
                leftList.clear();
                rightList.clear();
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // Run sleep detection on one 16-sample window until a sleep point is found
        if (this.leftSleep.size() >= 16 && this.pointSleep <= 0L) {
            final int channelCount = 2;
            final int windowSize = 16;
            final double[][] sleepWindow = new double[channelCount][windowSize];
            for (int j = 0; j < 16; ++j) {
                sleepWindow[0][j] = this.leftSleep.get(j);
                sleepWindow[1][j] = this.rightSleep.get(j);
            }
            this.pointSleep = this.wrapSleep(sleepWindow);
            // The window is removed after detection; with 20 buffered samples, 4 wait for the next
            // call.
            this.leftSleep.subList(0, windowSize).clear();
            this.rightSleep.subList(0, windowSize).clear();
        }
        JSONObject result;
        // Every 29 samples per channel, both channels are passed to the algorithm
        if (this.leftData.size() >= 29) {
            // Only one block per call: with 20 samples buffered and 15 added, 35 yield one block
            // and 6 stay. The block is laid out as left[0..28] then right[0..28].
            for (int k = 0; k < 29; ++k) {
                this.tbrData.add(this.leftData.get(k));
            }
            for (int l = 0; l < 29; ++l) {
                this.tbrData.add(this.rightData.get(l));
            }
            this.leftData.subList(0, 29).clear();
            this.rightData.subList(0, 29).clear();
            final double[] tbrValues = new double[this.tbrData.size()];
            for (int index = 0; index < this.tbrData.size(); ++index) {
                tbrValues[index] = this.tbrData.get(index);
            }
            // Cleared so the next block starts empty.
            this.tbrData.clear();
            final JSONObject algorithm = this.algorithm(tbrValues, mode);
            try {
                if (algorithm != null) {
                    // Each analysis result carries pointSleep, which stays 0 or below until
                    // detection succeeds.
                    algorithm.put("pointSleep", this.pointSleep);
                }
                // JSONObject.put with a null value removes the key, so algData is absent when
                // algorithm rejects the block; put returns the same object, so result is
                // jsonObject.
                result = jsonObject.put("algData", algorithm);
            }
            catch (JSONException ex) {
                ex.printStackTrace();
                return jsonObject;
            }
            return result;
        }
        return jsonObject;
    }
    
    /**
     * Same pipeline as the three-argument form, with three differences. isKs1092 picks the KS1092
     * frame decoder. The sleep buffers are only filled while no sleep point is known. Every full
     * 16-sample window is checked in one call until a point is found, and a fixed message with the
     * point is logged on each call once it is positive.
     */
    public JSONObject warpAlgorithm(final byte[] bytes, final int mode, final boolean includeRawData, final boolean isKs1092) {
        if (!AlgUtils.isSdkInit()) {
            throw new AlgException("SDK not init success.");
        }
        EegInfo eegInfo;
        if (isKs1092) {
            eegInfo = NativeLib.getEegDataKS1092(this.bytesToHexString(bytes));
        }
        else {
            eegInfo = NativeLib.getEegData(this.bytesToHexString(bytes));
        }
        final ArrayList<Double> leftList = new ArrayList<Double>();
        final ArrayList<Double> rightList = new ArrayList<Double>();
        if (eegInfo.timeFlag == 0) {
            int index = 0;
            while (true) {
                final double[] eegDataFp7 = eegInfo.eegDataFp7;
                if (index >= eegDataFp7.length) {
                    break;
                }
                leftList.add(eegDataFp7[index]);
                rightList.add(eegInfo.eegDataFp8[index]);
                ++index;
            }
        }
        else {
            // Skip the sample at the time flag position
            int index = 0;
            while (true) {
                final double[] eegDataFp7 = eegInfo.eegDataFp7;
                if (index >= eegDataFp7.length) {
                    break;
                }
                if (index != eegInfo.timeFlagPosition) {
                    leftList.add(eegDataFp7[index]);
                    rightList.add(eegInfo.eegDataFp8[index]);
                }
                ++index;
            }
        }
        this.leftData.addAll(leftList);
        this.rightData.addAll(rightList);
        // Once a sleep point is known, new samples are not kept for detection, so the sleep
        // buffers stop growing.
        if (this.pointSleep <= 0L) {
            this.leftSleep.addAll(leftList);
            this.rightSleep.addAll(rightList);
        }
        final JSONObject jsonObject = new JSONObject();
        if (includeRawData) {
            try {
                final JSONArray leftArray = new JSONArray();
                final JSONArray rightArray = new JSONArray();
                for (int i = 0; i < leftList.size(); ++i) {
                    leftArray.put(i, leftList.get(i));
                    rightArray.put(i, rightList.get(i));
                }
                jsonObject.put("AF7Data", leftArray);
                jsonObject.put("AF8Data", rightArray);
                leftList.clear();
                rightList.clear();
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // Consume 16-sample windows until a sleep point is found
        while (this.leftSleep.size() >= 16 && this.pointSleep <= 0L) {
            final double[][] sleepWindow = new double[2][16];
            for (int j = 0; j < 16; ++j) {
                sleepWindow[0][j] = this.leftSleep.get(j);
                sleepWindow[1][j] = this.rightSleep.get(j);
            }
            // Here the window is removed before detection; e.g. 40 buffered samples allow up to
            // two windows in one call and leave 8.
            this.leftSleep.subList(0, 16).clear();
            this.rightSleep.subList(0, 16).clear();
            this.pointSleep = NativeLib.sleepDetect(sleepWindow, 16);
        }
        if (this.pointSleep > 0L) {
            final String tag = AlgSdk.TAG;
            final StringBuilder sb = new StringBuilder();
            sb.append("\u68c0\u6d4b\u5230\u5165\u7761\u70b9: ");
            sb.append(this.pointSleep);
            Log.d(tag, sb.toString());
        }
        JSONObject result;
        // Every 29 samples per channel, both channels are passed to the algorithm
        if (this.leftData.size() >= 29) {
            for (int k = 0; k < 29; ++k) {
                this.tbrData.add(this.leftData.get(k));
            }
            for (int l = 0; l < 29; ++l) {
                this.tbrData.add(this.rightData.get(l));
            }
            this.leftData.subList(0, 29).clear();
            this.rightData.subList(0, 29).clear();
            final double[] tbrValues = new double[this.tbrData.size()];
            for (int index = 0; index < this.tbrData.size(); ++index) {
                tbrValues[index] = this.tbrData.get(index);
            }
            this.tbrData.clear();
            final JSONObject algorithm = this.algorithm(tbrValues, mode);
            try {
                if (algorithm != null) {
                    algorithm.put("pointSleep", this.pointSleep);
                }
                result = jsonObject.put("algData", algorithm);
            }
            catch (JSONException ex) {
                ex.printStackTrace();
                return jsonObject;
            }
            return result;
        }
        return jsonObject;
    }
}
