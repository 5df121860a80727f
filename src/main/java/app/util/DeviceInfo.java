/*
 * Gathers a map of device facts for reporting: memory from ActivityManager, storage of the data
 * partition from StatFs, a device id, build fields and the app version. The device id prefers
 * ANDROID_ID and otherwise falls back to a random UUID persisted through PrefsUtils, so repeated
 * calls on the same install return the same value.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DeviceInfo {

    public static Map<String, String> collectDeviceInfo(Context context) {
        // 内存信息
        List<String> memories = new ArrayList<>(4);//可用内存,总内存,可用存储,总存储
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // If the service is missing, mi keeps its default field values, so the memory figures come
        // out as zero.
        if (activityManager != null) {
            activityManager.getMemoryInfo(mi);
        }
        memories.add(String.valueOf(mi.availMem));
        memories.add(String.valueOf(mi.totalMem));

        //存储
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockCount = stat.getBlockCountLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        long blockSize = stat.getBlockSizeLong();
        // Bytes are blocks times block size, e.g. 1000 available blocks of 4096 bytes give
        // 4096000.
        memories.add(String.valueOf(availableBlocks * blockSize));
        memories.add(String.valueOf(blockCount * blockSize));


        String deviceId;
        Map<String, String> infoMap = new HashMap<>();
        String androidID = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (TextUtils.isEmpty(androidID)) {
            deviceId = PrefsUtils.getString(context, "deviceId", "");
            // Generated only when no id was saved, then stored under the same key so later calls
            // reuse it.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                PrefsUtils.putString(context, "deviceId", deviceId);
            }
        } else {
            deviceId = androidID;
        }


        infoMap.put("deviceId", deviceId);
        infoMap.put("brand", Build.BRAND);
        infoMap.put("model", Build.MODEL);
        infoMap.put("deviceName", Build.DEVICE);
        // The MAC address is always sent as an empty string.
        infoMap.put("macAddress", "");

        // Indexes follow the order added above: 1 is total memory and 3 total storage; used
        // memory is total less available.
        infoMap.put("usedMemory", String.valueOf(mi.totalMem - mi.availMem));
        infoMap.put("maxMemory", memories.get(1));


        infoMap.put("diskStorage", memories.get(3));
        infoMap.put("os", "android");
        infoMap.put("osVersion", Build.VERSION.RELEASE);
        infoMap.put("appVersion", AppInfo.getVersionName(context));
        return infoMap;
    }
}
