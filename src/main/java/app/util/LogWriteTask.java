/*
 * Appends one timestamped line to a per-day log file in the app's external files directory. The
 * file name combines the day, mid, level and version code, so each distinct combination gets its
 * own file. The date formatters live in static fields of LogWriter and are created on first use.
 * When tasks run through LogWriter's single-thread executor, only one task uses those formatters
 * at a time.
 */
package app.util;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogWriteTask implements Runnable {
    private final Context context;
    private final String mid;
    private final String level;
    private final String logContent;

    public LogWriteTask(Context context, String mid, String level, String logContent) {
        this.context = context;
        this.mid = mid;
        this.level = level;
        this.logContent = logContent;
    }

    @Override
    public final void run() {
        SimpleDateFormat sdf = null;
        if (LogWriter.dateFormat == null) {
            sdf = new SimpleDateFormat("yyyyMMdd",
                    Locale.getDefault());
            LogWriter.dateFormat = sdf;
        }

        String fileName = LogWriter.dateFormat.format(new Date());

        if (LogWriter.dateTimeFormat == null) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault());
            LogWriter.dateTimeFormat = sdf;
        }

        String dateTime = LogWriter.dateTimeFormat.format(new Date());

        File directory = this.context.getExternalFilesDir("dbay_log");
        File file;
        // Creates the log directory on the first write.
        if (!directory.exists()) {
            directory.mkdirs();
        }

        String pathname = directory.getAbsolutePath() + File.separator + fileName + "-" + mid + "-" + "android" + "-" + this.level + "-" + AppInfo.getVersionCode(context) + ".txt";
        file = new File(pathname);

        BufferedWriter bufferedWriter = null;

        try {
            // Opened in append mode, so each run adds a line instead of replacing the file.
            bufferedWriter = new BufferedWriter(new FileWriter(file, true));
            bufferedWriter.write(dateTime + "," + logContent);
            bufferedWriter.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    // Closing flushes the buffered line; it sits in finally so the file is
                    // released even after a write error.
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
