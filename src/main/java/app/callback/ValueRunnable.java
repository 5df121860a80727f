/*
 * Runs one of seven jobs posted by the app's screens and callbacks: showing the version on the
 * about screen, toasting algorithm-init messages, starting a phone login with a token, and
 * processing EEG data packets for the play and sleep screens. For a data packet,
 * algSdk.warpAlgorithm turns the bytes into a JSON result holding a signal value, AF7/AF8 sample
 * arrays and an algData object that Gson maps to AlgEntity. Each activity's status field then
 * drives the session one step per packet: START opens a CSV writer and fresh metric lists, DATA
 * appends rows and metrics, STOP closes the writer and hands off, and NONE ignores later packets.
 * All of this state lives in activity fields, so START must run before DATA; kind 6 holds the
 * activity's lock while it works, but kind 4 does not.
 */
package app.callback;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.gallatro.sleep.R;
import com.gallatro.sleep.entity.AlgEntity;
import com.gallatro.sleep.ui.AboutActivity;
import com.gallatro.sleep.ui.DeviceActivity;
import com.gallatro.sleep.ui.LoginActivity;
import com.gallatro.sleep.ui.PlayActivity;
import com.gallatro.sleep.ui.SleepActivity;
import com.google.gson.Gson;

import app.util.AppInfo;
import app.util.DeviceInfo;
import app.util.LoadingDialogHelper;

import toast.ToastUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runnable whose work depends on kind, which each constructor fixes along with the types of target
 * and value. run() casts target and value back by kind, so a constructor's kind and the casts in
 * run() must always agree.
 */
public final class ValueRunnable implements Runnable {
    /**
     * Selects the branch in run(); only the constructors set it, always to a value from 1 to 7.
     */
    public final int kind;
    /**
     * The activity or callback that the job acts on; its runtime type is fixed by kind.
     */
    public final Object target;
    /**
     * The job's payload: a String for kinds 1, 2, 3, 5 and 7, and the raw packet bytes for kinds 4
     * and 6.
     */
    public final Object value;

    /**
     * Handles kind 6, one data packet for SleepActivity. The whole body holds the activity's lock
     * so that status changes, the writer and the lists are never touched by two packets at once.
     * Any exception drops only this packet and leaves status as it was.
     */
    private final void handleSleepPacket() {
        SleepActivity.DataReceiver receiver = (SleepActivity.DataReceiver) this.target;
        byte[] data = (byte[]) this.value;
        SleepActivity activity = receiver.activity;
        synchronized (activity) {
            try {
                // The result of this name check is passed to the algorithm as its last flag; a
                // null device name throws here, and the catch below drops the packet.
                boolean contains = activity.device.getName().contains("Dbay-EEGM");
                JSONObject algData = activity.algSdk.warpAlgorithm(data, activity.lastState, true, contains);
                // opt lookups return null when a key is missing or holds the wrong type, so each
                // of these may be null and the steps below check them before use.
                JSONObject algDataObj = algData.optJSONObject("algData");
                JSONArray af7Data = algData.optJSONArray("AF7Data");
                JSONArray af8Data = algData.optJSONArray("AF8Data");

                AlgEntity algEntity = null;
                if (algDataObj != null) {
                    // getInt throws if "signal" is absent, so such a packet ends in the catch
                    // before the status switch runs.
                    activity.connectionState = algDataObj.getInt("signal");
                    Log.d("SleepActivity", "displayData: " + activity.connectionState);
                    // The new signal value is displayed through a runnable handed to the
                    // activity's UI thread rather than from this method.
                    activity.runOnUiThread(new SignalRunnable(activity));

                    String jsonString = algDataObj.toString();
                    Gson gson = new Gson();
                    // Gson fills AlgEntity from algData by field name; the metric and energy
                    // values appended in DATA all come from this object.
                    algEntity = gson.fromJson(jsonString, AlgEntity.class);
                    long startTime = algEntity.getPointSleep();
                    activity.startTime = startTime;
                    // The STOP and NONE checks let only the first packet with a sleep point of a
                    // running session trigger the shutdown. The switch below then sees STOP in this
                    // same packet and closes the writer, so these lines must stay before it.
                    if (startTime > 0 && activity.status != SleepActivity.STATUS.STOP && activity.status != SleepActivity.STATUS.NONE) {
                        Log.d("SleepActivity", "检测到入睡点： " + startTime);

                        activity.status = SleepActivity.STATUS.STOP;
                        AppInfo.executor.shutdownNow();

                    }
                }
                // One step per packet: a packet that finds START only opens the file and lists, so
                // its own samples are not written; the next packet, now in DATA, writes its rows.
                switch (activity.status) {
                    case START:
                        // Without a training the status stays START, so every packet returns here
                        // without writing anything until a training is set.
                        if (null != activity.training) {
                            // 创建文件存储
                            File dir = activity.getApplicationContext().getExternalFilesDir("eeg");

                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            // The file is named after the training ID, so a session that restarts
                            // with the same training reuses the same file.
                            File csvFile = new File(dir, activity.training.getTrainingId() + ".csv");

                            // Append mode keeps any rows already in the file instead of truncating
                            // it.
                            activity.dataWriter = new BufferedWriter(new FileWriter(csvFile, true));

                            // The header goes in only when the file is empty. A new file of length
                            // 0 gets the deviceName line and the column line; a file that already
                            // has rows gets neither, so appended sessions do not repeat the
                            // header.
                            if (csvFile.length() == 0) {
                                activity.dataWriter.write("%deviceName=" + activity.device.getName());
                                activity.dataWriter.newLine();
                                activity.dataWriter.write("timestamp,AF7,AF8,signal");
                                activity.dataWriter.newLine();
                            }

                            activity.status = SleepActivity.STATUS.DATA; // Change status to DATA

                            // Each session starts with new lists, so values from an earlier
                            // session are no longer reachable through these fields.
                            activity.mindfulnessList = new ArrayList<Double>();
                            activity.focusList = new ArrayList<Double>();
                            activity.fatigueList = new ArrayList<Double>();
                            activity.emotionList = new ArrayList<Double>();
                            activity.relaxationList = new ArrayList<Double>();
                            activity.stressList = new ArrayList<Double>();

                            activity.alphaRelativeList = new ArrayList<Double>();
                            activity.betaRelativeList = new ArrayList<Double>();
                            activity.thetaRelativeList = new ArrayList<Double>();
                            activity.deltaRelativeList = new ArrayList<Double>();
                            activity.gammaRelativeList = new ArrayList<Double>();
                            activity.alphaAbsoluteList = new ArrayList<Double>();
                            activity.betaAbsoluteList = new ArrayList<Double>();
                            activity.thetaAbsoluteList = new ArrayList<Double>();
                            activity.deltaAbsoluteList = new ArrayList<Double>();
                            activity.gammaAbsoluteList = new ArrayList<Double>();

                        }
                        break;
                    case DATA:

                        if (activity.dataWriter != null) {
                            // One timestamp is taken per packet, so a packet carrying 5 samples
                            // yields 5 rows with the same millisecond value.
                            long currentTime = new Date().getTime();
                            if (af7Data != null && af8Data != null) {
                                // The loop runs over AF7's length; optDouble returns NaN for an
                                // index AF8 lacks, so such a row still gets written.
                                for (int i = 0; i < af7Data.length(); i++) {
                                    // Columns follow the header written in START: timestamp, AF7,
                                    // AF8 and the latest signal.
                                    activity.dataWriter.write(currentTime + "," + af7Data.optDouble(i) + "," + af8Data.optDouble(i) + "," + activity.connectionState);
                                    activity.dataWriter.newLine();
                                }
                            }
                        }


                        // algEntity is null when the packet had no algData; then only the raw rows
                        // above are written for it.
                        if (algEntity != null) {

                            // Each list gains one entry per packet that has algData, in the order
                            // the packets arrive.
                            activity.mindfulnessList.add(Double.valueOf(algEntity.getMindfulness()));
                            activity.focusList.add(Double.valueOf(algEntity.getFocus()));// 注意力
                            activity.emotionList.add(Double.valueOf(algEntity.getEmotion())); //情绪
                            activity.fatigueList.add(Double.valueOf(algEntity.getFatigue()));//疲劳
                            activity.relaxationList.add(Double.valueOf(algEntity.getRelaxation()));//放松
                            activity.stressList.add(Double.valueOf(algEntity.getStress()));// 压力


                            activity.alphaRelativeList.add(Double.valueOf(algEntity.getEnergy().getAlphaRelative())); //alphaRelative 相对a波
                            activity.betaRelativeList.add(Double.valueOf(algEntity.getEnergy().getBetaRelative()));//BetaRelative 相对beta
                            activity.thetaRelativeList.add(Double.valueOf(algEntity.getEnergy().getThetaRelative()));//ThetaRelative
                            activity.deltaRelativeList.add(Double.valueOf(algEntity.getEnergy().getDeltaRelative()));
                            activity.gammaRelativeList.add(Double.valueOf(algEntity.getEnergy().getGammaRelative()));

                            activity.alphaAbsoluteList.add(Double.valueOf(algEntity.getEnergy().getAlphaAbsolute()));//AlphaAbsolute 绝对a波
                            activity.betaAbsoluteList.add(Double.valueOf(algEntity.getEnergy().getBetaAbsolute())); //绝对beta波
                            activity.thetaAbsoluteList.add(Double.valueOf(algEntity.getEnergy().getThetaAbsolute()));
                            activity.deltaAbsoluteList.add(Double.valueOf(algEntity.getEnergy().getDeltaAbsolute()));
                            activity.gammaAbsoluteList.add(Double.valueOf(algEntity.getEnergy().getGammaAbsolute()));
                        }

                        break;

                    case STOP:
                        if (activity.dataWriter != null) {
                            // Closing the BufferedWriter flushes the rows still held in its buffer
                            // to the file.
                            activity.dataWriter.close();
                        }

                        // The next step of the session runs on the UI thread after the file is
                        // closed.
                        activity.runOnUiThread(new TaskRunnable(activity));
                        // Moving to NONE sends later packets to the default branch, and it also
                        // keeps the sleep-point check above from firing again.
                        activity.status = SleepActivity.STATUS.NONE;
                        break;

                    default:
                        break;
                }


            } catch (Exception e) {
                // Only the trace is printed; status is left as it was, so a failure in START, such
                // as the file failing to open, is tried again on the next packet.
                e.printStackTrace();
            }
        }
    }


    /**
     * Each constructor pairs one target type with one kind; run() relies on that pairing when it
     * casts target and value.
     */
    public ValueRunnable(AboutActivity aboutActivity, String version) {
        this.kind = 1;
        this.target = aboutActivity;
        this.value = version;
    }

    public ValueRunnable(DeviceActivity.AlgInitCallback callback, String message) {
        this.kind = 2;
        this.target = callback;
        this.value = message;
    }

    public ValueRunnable(LoginActivity loginActivity, String token) {
        this.kind = 3;
        this.target = loginActivity;
        this.value = token;
    }

    /**
     * Packet job for the play screen, handled inline in run() without a lock.
     */
    public ValueRunnable(PlayActivity.DataReceiver receiver, byte[] data) {
        this.kind = 4;
        this.target = receiver;
        this.value = data;
    }

    public ValueRunnable(PlayActivity.AlgInitCallback callback, String message) {
        this.kind = 5;
        this.target = callback;
        this.value = message;
    }

    /**
     * Packet job for the sleep screen, handled by handleSleepPacket under the activity's lock.
     */
    public ValueRunnable(SleepActivity.DataReceiver receiver, byte[] data) {
        this.kind = 6;
        this.target = receiver;
        this.value = data;
    }



    public ValueRunnable(SleepActivity.AlgInitCallback callback, String message) {
        this.kind = 7;
        this.target = callback;
        this.value = message;
    }

    @Override
    public final void run() {
        // Each case casts target and value to the types its constructor stored and returns; a kind
        // outside 1 to 7 would do nothing.
        switch (kind) {
            case 1:
                AboutActivity aboutActivity = (AboutActivity) this.target;
                String version = (String) this.value;
                // The version string is filled into the version resource's format text before it
                // is shown.
                aboutActivity.binding.bottomVersionText.setText(String.format(aboutActivity.getString(R.string.version), version));
                aboutActivity.binding.nameText.setText(R.string.app_name);
                return;
            case 2:
                DeviceActivity.AlgInitCallback deviceCallback = (DeviceActivity.AlgInitCallback) this.target;
                String message = (String) this.value;
                Activity activity = deviceCallback.activity;
                // The toast uses the application context of the callback's activity.
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                return;
            case 3:
                LoginActivity loginActivity = (LoginActivity) this.target;
                String token = (String) this.value;
                // The login page is closed before the login request is built.
                loginActivity.verifyHelper.quitLoginPage();
                Log.d("LoginActivity", "getResultWithToken");
                // The request parameters carry the token and the collected device information.
                HashMap<String, Object> params = new HashMap<>();
                params.put("umengToken", token);
                params.put("deviceInfo", DeviceInfo.collectDeviceInfo(loginActivity));
                // The pending call is kept on the activity, and its result goes to
                // LoginSuccessCallback.
                loginActivity.loginCall = loginActivity.appComponent.loginWithPhone(params);
                loginActivity.loginCall.enqueue(new LoginSuccessCallback(loginActivity));
                return;
            case 4:
                PlayActivity.DataReceiver playReceiver = (PlayActivity.DataReceiver) this.target;
                byte[] rawData = (byte[]) this.value;
                PlayActivity playActivity = playReceiver.activity;
                // This check is outside the try, so a null activity makes run() throw instead of
                // printing a trace.
                Objects.requireNonNull(playActivity);
                try {
                    boolean contains = playActivity.bluetoothDevice.getName().contains("Dbay-EEGM");
                    // pendingIndex goes where kind 6 passes its lastState.
                    JSONObject algResult = playActivity.algSdk.warpAlgorithm(rawData, playActivity.pendingIndex, true, contains);
                    // A null result skips the packet entirely, with no signal update and no status
                    // step.
                    if (algResult != null) {
                        JSONObject algDataObj = algResult.optJSONObject("algData");
                        JSONArray af7Data = algResult.optJSONArray("AF7Data");
                        JSONArray af8Data = algResult.optJSONArray("AF8Data");
                        AlgEntity algEntity = null;
                        if (algDataObj != null) {
                            playActivity.connectionState = algDataObj.getInt("signal");
                            playActivity.runOnUiThread(new SessionRunnable(playActivity));
                            Log.d("PlayActivity", "displayData:signal " + playActivity.connectionState);
                            algEntity = new Gson().fromJson(algDataObj.toString(), AlgEntity.class);
                        }
                        // Same START, DATA and STOP steps as kind 6, but with no lock and no
                        // sleep-point check, so STOP has to be set elsewhere.
                        switch (playActivity.status) {
                            case START:
                                if (playActivity.training != null) {
                                    File externalFilesDir = playActivity.getApplicationContext().getExternalFilesDir("eeg");
                                    if (!externalFilesDir.exists()) {
                                        externalFilesDir.mkdirs();
                                    }
                                    File file = new File(externalFilesDir, playActivity.training.getTrainingId() + ".csv");
                                    playActivity.csvWriter = new BufferedWriter(new FileWriter(file, true));
                                    // Here the header is written on every START, after whatever
                                    // the file already held, since it is opened in append mode.
                                    playActivity.csvWriter.write("timestamp,AF7,AF8,leadoff,leadL,leadR,ticker,index,deviceName");
                                    playActivity.csvWriter.newLine();
                                    playActivity.status = PlayActivity.STATUS.DATA;
                                    playActivity.mindfulnessList = new ArrayList<>();
                                    playActivity.focusList = new ArrayList<>();
                                    playActivity.fatigueList = new ArrayList<>();
                                    playActivity.emotionList = new ArrayList<>();
                                    playActivity.relaxationList = new ArrayList<>();
                                    playActivity.stressList = new ArrayList<>();
                                    playActivity.alphaRelativeList = new ArrayList<>();
                                    playActivity.betaRelativeList = new ArrayList<>();
                                    playActivity.thetaRelativeList = new ArrayList<>();
                                    playActivity.deltaRelativeList = new ArrayList<>();
                                    playActivity.gammaRelativeList = new ArrayList<>();
                                    playActivity.alphaAbsoluteList = new ArrayList<>();
                                    playActivity.betaAbsoluteList = new ArrayList<>();
                                    playActivity.thetaAbsoluteList = new ArrayList<>();
                                    playActivity.deltaAbsoluteList = new ArrayList<>();
                                    playActivity.gammaAbsoluteList = new ArrayList<>();
                                }
                                break;
                            case DATA:
                                if (playActivity.csvWriter != null) {
                                    long time = new Date().getTime();
                                    if (!(af7Data == null || af8Data == null)) {
                                        for (int i = 0; i < af7Data.length(); i++) {
                                            // Nine columns matching the header: leadoff, ticker
                                            // and index are written as 0, leadL and leadR both
                                            // carry the signal, and the device name ends every
                                            // row.
                                            playActivity.csvWriter.write(time + "," + af7Data.optDouble(i) + "," + af8Data.optDouble(i) + ",0," + playActivity.connectionState + "," + playActivity.connectionState + ",0,0," + playActivity.bluetoothDevice.getName());
                                            playActivity.csvWriter.newLine();
                                        }
                                    }
                                }
                                if (algEntity != null) {
                                    playActivity.mindfulnessList.add(Double.valueOf(algEntity.getMindfulness()));
                                    playActivity.focusList.add(Double.valueOf(algEntity.getFocus()));
                                    playActivity.emotionList.add(Double.valueOf(algEntity.getEmotion()));
                                    playActivity.fatigueList.add(Double.valueOf(algEntity.getFatigue()));
                                    playActivity.relaxationList.add(Double.valueOf(algEntity.getRelaxation()));
                                    playActivity.stressList.add(Double.valueOf(algEntity.getStress()));
                                    playActivity.alphaRelativeList.add(Double.valueOf(algEntity.getEnergy().getAlphaRelative()));
                                    playActivity.betaRelativeList.add(Double.valueOf(algEntity.getEnergy().getBetaRelative()));
                                    playActivity.thetaRelativeList.add(Double.valueOf(algEntity.getEnergy().getThetaRelative()));
                                    playActivity.deltaRelativeList.add(Double.valueOf(algEntity.getEnergy().getDeltaRelative()));
                                    playActivity.gammaRelativeList.add(Double.valueOf(algEntity.getEnergy().getGammaRelative()));
                                    playActivity.alphaAbsoluteList.add(Double.valueOf(algEntity.getEnergy().getAlphaAbsolute()));
                                    playActivity.betaAbsoluteList.add(Double.valueOf(algEntity.getEnergy().getBetaAbsolute()));
                                    playActivity.thetaAbsoluteList.add(Double.valueOf(algEntity.getEnergy().getThetaAbsolute()));
                                    playActivity.deltaAbsoluteList.add(Double.valueOf(algEntity.getEnergy().getDeltaAbsolute()));
                                    playActivity.gammaAbsoluteList.add(Double.valueOf(algEntity.getEnergy().getGammaAbsolute()));
                                }
                                break;
                            case STOP:
                                BufferedWriter bufferedWriter = playActivity.csvWriter;
                                if (bufferedWriter != null) {
                                    // The writer is flushed and closed before the upload, so the
                                    // uploaded file holds every row written in DATA.
                                    bufferedWriter.flush();
                                    playActivity.csvWriter.close();
                                }
                                playActivity.uploadEegFile();
                                // NONE makes later packets fall to the default branch.
                                playActivity.status = PlayActivity.STATUS.NONE;
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 5:
                PlayActivity.AlgInitCallback playCallback = (PlayActivity.AlgInitCallback) this.target;
                String playMessage = (String) this.value;
                // Throws if the callback is null, before the dialog is touched.
                Objects.requireNonNull(playCallback);
                // The loading dialog is dismissed, the message is shown, and the activity is then
                // finished, so the screen closes after the message.
                LoadingDialogHelper.dismissDialog();
                ToastUtils.showToast(playCallback.activity.getApplicationContext(), playMessage);
                playCallback.activity.finish();
                return;
            case 6:
                // The sleep packet is handled in its own method so its work can run inside the
                // activity's lock.
                handleSleepPacket();
                return;
            case 7:
                SleepActivity.AlgInitCallback sleepCallback = (SleepActivity.AlgInitCallback) this.target;
                String sleepMessage = (String) this.value;
                Objects.requireNonNull(sleepCallback);
                // Same steps as kind 5: dismiss the dialog, show the message, then finish the
                // sleep activity.
                LoadingDialogHelper.dismissDialog();
                ToastUtils.showToast(sleepCallback.activity.getApplicationContext(), sleepMessage);
                sleepCallback.activity.finish();
                return;
        }
    }
}
