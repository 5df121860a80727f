/*
 * Shows short toasts from either a message string or a string resource id; each show overload
 * forwards to its matching showToast method, which builds the toast with LENGTH_SHORT and shows it
 * at once.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts, by text or by string resource.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void show(Context context, int resId) {
        showToastResId(context, resId);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastResId(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
