package app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeFormatter {

    public static String formatMinuteSecond(int milliseconds) {
        DateFormat formatter = new SimpleDateFormat("mm:ss");
        // A duration, not a time of day: no zone offset applies.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date(milliseconds);
        return formatter.format(date);
    }

    public static String formatHourMinuteSecond(long milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");//HH：24  hh:12
        return format.format(date);
    }

    // n 为小时数，转换为 “x小时y分钟” 或 “y分钟”
    public static String formatDuration(float n) {
        // Converts hours to whole minutes, dropping any fraction: 1.5 gives 90, shown as
        // "1小时30分钟", and 0.25 gives "15分钟".
        int value = (int) (n * 60f);
        if (value < 60) {
            return value + "分钟";
        }
        return (value / 60) + "小时" +(value % 60)+"分钟";
    }

}
