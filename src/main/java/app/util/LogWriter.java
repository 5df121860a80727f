/*
 * Queues log writes onto one background thread, so writes run off the caller's thread and in
 * submission order; it also holds the lazily created formatters that LogWriteTask shares.
 */
package app.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogWriter {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static SimpleDateFormat dateFormat;
    public static SimpleDateFormat dateTimeFormat;

    public static void writeLog(Context context, String mid, String level, String logContent) {
        executor.execute(new LogWriteTask(context, mid, level, logContent));
    }
}
