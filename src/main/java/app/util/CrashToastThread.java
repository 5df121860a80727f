/*
 * Background thread that shows the crash toast; it prepares its own Looper because Toast needs
 * one, then loops so the toast can display.
 */
package app.util;

import android.os.Looper;
import android.widget.Toast;

public class CrashToastThread extends Thread {
    public final CrashHandler crashHandler;

    public CrashToastThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(crashHandler.application, "程序出现异常，即将退出～", Toast.LENGTH_SHORT).show();
        Looper.loop();
    }
}
