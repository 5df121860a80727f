/*
 * Keeps one static loading dialog: showing a new one first dismisses the previous one, and
 * dismissDialog clears the reference. The user cannot cancel a new dialog until ten seconds have
 * passed.
 */
package app.util;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingDialogHelper {

    public static ProgressDialog dialog;

    public static void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static  void showDialog(Context context) {
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new LoadingProgressDialog(context, android.R.style.Theme_Material_Light_Dialog);
            dialog.setCancelable(false);
            dialog.show();

            // Reads the static field when it fires, so it acts on whichever dialog is current
            // then, possibly a newer one.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    ProgressDialog current = dialog;
                    if (current != null)
                        current.setCancelable(true);
                }
            };

            // A daemon timer, so it does not keep the process alive; 1000 * 10 is 10000 ms.
            Timer timer = new Timer(true);
            timer.schedule(task, 1000 * 10);

        } catch (Exception e) {
          e.printStackTrace();
        }
    }
}
