/*
 * Handles the two buttons of the splash consent dialog: mode 0 accepts, and any other mode exits.
 */
package app.callback;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gallatro.sleep.ui.SplashActivity;
import com.umeng.commonsdk.UMConfigure;
import app.util.PrefsUtils;

final public class SplashDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final SplashActivity activity;
    public final AlertDialog dialog;



    public SplashDialogClickListener(SplashActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                onClickAgreeButton(activity, dialog);
                return;

            // Every mode other than 0 lands here, so an unexpected mode value acts as exit.
            default:
                onClickExitButton(activity,dialog);

        }
    }


    private static void onClickAgreeButton(SplashActivity activity, AlertDialog alertDialog) {
        // On agree, the UMConfigure SDK is initialized first, then a marker preference is stored,
        // then the dialog closes and the app continues through enterApp.
        UMConfigure.init(
                activity.getApplicationContext(),
                null,
                null,
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
        );
        //添加是否同意友盟协议
        PrefsUtils.putString(activity.getApplicationContext(),"umeng_tag","umeng_tg");
        // 关闭弹窗
        alertDialog.dismiss();
        // 继续进入 App
        activity.enterApp();
    }



    /**
     * Exit only dismisses the dialog and finishes this activity; nothing is stored, so no marker
     * preference is written.
     */
    private static void onClickExitButton(Activity activity, AlertDialog alertDialog) {
        // 退出应用
        alertDialog.dismiss();
        activity.finish(); // 关闭当前Activity
    }
}
