/*
 * Handles uncaught exceptions by showing a toast on a separate thread and pausing so the toast can
 * be seen. It then finishes every activity tracked in activityStack and kills the process. The
 * previous handler in defaultHandler is called only when the throwable is null.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import androidx.annotation.NonNull;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static CrashHandler instance;
    public Application application;
    public Thread.UncaughtExceptionHandler defaultHandler;

    public ActivityStack activityStack = new ActivityStack();

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {

        // 处理Exception
        boolean hasHandled = false;
        if (throwable != null) {
            hasHandled = true;
            // Started before the sleep below so the toast thread has time to show its message.
            new CrashToastThread(this).start();
        }

        if (!hasHandled && defaultHandler != null) {
            // 使用系统处理异常
            defaultHandler.uncaughtException(thread, throwable);

        } else {
            // 延时 让 toast 显示完毕
            try {
                // The 2.8 s pause covers the display time of a short toast.
                Thread.sleep(2800L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // 退出 APP所有activity
            for (Activity act : activityStack.activities) {
                if (act != null) {
                    act.finish();
                    // 去掉activity关闭的动画
                    act.overridePendingTransition(0, 0);
                }
            }
            // Kills the process, with System.exit following as a second exit path.
            Process.killProcess(Process.myPid());
            System.exit(1);

        }

    }
}
