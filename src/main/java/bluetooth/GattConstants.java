/*
 * Holds a zero flag, and compiles a case-insensitive pattern for 16-bit base UUIDs.
 */
package bluetooth;

import java.util.regex.Pattern;

public class GattConstants {
    public static final int FLAG_NONE = 0;

    static {
        Pattern.compile("0000(.{4})-0000-1000-8000-00805f9b34fb", Pattern.CASE_INSENSITIVE);
    }
}
