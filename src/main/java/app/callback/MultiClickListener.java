/*
 * Maps one click to a screen-specific action in the same way as ActionClickListener: the overload
 * fixes kind, and onClick casts target back and acts on it. The actions open an agreement page,
 * close every app task, send feedback, start a third-party login, wipe stored preferences and
 * close tracked activities, page the report calendar forward, and toggle the sleep tick. They read
 * and write public fields of those screens, so those fields must be ready before a click. A kind
 * with no matching case does nothing.
 */
package app.callback;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gallatro.sleep.R;
import com.gallatro.sleep.SleepApp;
import com.gallatro.sleep.ui.AboutActivity;
import com.gallatro.sleep.ui.AgreementActivity;
import com.gallatro.sleep.ui.FeedbackActivity;
import com.gallatro.sleep.ui.LoginActivity;
import com.gallatro.sleep.ui.RemoveAccountActivity;
import com.gallatro.sleep.ui.ReportListActivity;
import com.gallatro.sleep.ui.SleepActivity;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.YearViewPager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import app.util.LoadingDialogHelper;
import app.util.PrefsUtils;
import toast.ToastUtils;

import java.util.HashMap;

/**
 * Same pattern as ActionClickListener: the constructor fixes kind and with it the matching cast.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    AboutActivity activity = (AboutActivity) target;
                    Intent intent = new Intent(activity, AgreementActivity.class);
                    // This sends type 0, while NavClickListener sends type 1 from the same screen,
                    // so the two buttons open AgreementActivity with different type values.
                    intent.putExtra("type", 0);
                    activity.startActivity(intent);
                    return;
                }
            case 1:
                {
                    AgreementActivity activity = (AgreementActivity) target;
                    // close every task of the app
                    for (ActivityManager.AppTask task : ((ActivityManager) activity.getApplicationContext()
                            .getSystemService(Context.ACTIVITY_SERVICE)).getAppTasks()) {
                        // finishAndRemoveTask also removes each task from the recent-apps list.
                        task.finishAndRemoveTask();
                    }
                    return;
                }
            case 2:
                {
                    FeedbackActivity activity = (FeedbackActivity) target;
                    String content = activity.binding.feedbackEditText.getText().toString();
                    // Empty text only shows a toast and sends nothing; any non-empty text, even
                    // whitespace alone, is sent.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show(activity.getApplicationContext(), R.string.feedback_empty);
                    } else {
                        // The loading dialog is shown before the request is enqueued and is not
                        // dismissed in this method.
                        LoadingDialogHelper.showDialog(activity);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("content", content);
                        activity.appComponent.submitFeedback(map).enqueue(new FeedbackCallback(activity));
                    }
                    return;
                }
            case 3:
                {
                    LoginActivity activity = (LoginActivity) target;
                    // Without the agreement box ticked only a toast appears; with it ticked but
                    // the WEIXIN client not installed, the tap does nothing visible.
                    if (!activity.binding.checkBox.isChecked()) {
                        ToastUtils.show(activity, R.string.agree_first);
                    } else {
                        UMShareAPI api = UMShareAPI.get(activity);
                        SHARE_MEDIA media = SHARE_MEDIA.WEIXIN;
                        if (api.isInstall(activity, media)) {
                            UMShareConfig config = new UMShareConfig();
                            // The config asks for authorization when user info is fetched, and it
                            // is set before getPlatformInfo so that call uses it; the results go
                            // to the screen's authListener.
                            config.isNeedAuthOnGetUserInfo(true);
                            UMShareAPI.get(activity).setShareConfig(config);
                            UMShareAPI.get(activity).getPlatformInfo(activity, media, activity.authListener);
                        }
                    }
                    return;
                }
            case 4:
                {
                    RemoveAccountActivity activity = (RemoveAccountActivity) target;
                    SharedPreferences.Editor editor = PrefsUtils.getEditor(activity.getApplicationContext());
                    // All stored preferences are cleared, and apply writes the change
                    // asynchronously.
                    editor.clear();
                    editor.apply();
                    SleepApp app = SleepApp.instance;
                    // Every tracked activity is finished before the list is cleared, so the list
                    // is never emptied while it still holds screens to close.
                    for (Activity openActivity : app.activities) {
                        openActivity.finish();
                    }
                    app.activities.clear();
                    return;
                }
            case 5:
                {
                    ReportListActivity activity = (ReportListActivity) target;
                    CalendarView calendarView = activity.binding.calendarView;
                    // go to the next page of whichever calendar pager is shown
                    if (calendarView.mYearViewPager.getVisibility() == View.VISIBLE) {
                        YearViewPager yearPager = calendarView.mYearViewPager;
                        yearPager.setCurrentItem(yearPager.getCurrentItem() + 1, true);
                    } else if (calendarView.mWeekPager.getVisibility() == View.VISIBLE) {
                        ViewPager weekPager = calendarView.mWeekPager;
                        weekPager.setCurrentItem(weekPager.getCurrentItem() + 1, true);
                    } else {
                        MonthViewPager monthPager = calendarView.mMonthPager;
                        monthPager.setCurrentItem(monthPager.getCurrentItem() + 1, true);
                    }
                    return;
                }
            case 6:
                {
                    SleepActivity activity = (SleepActivity) target;
                    // The XOR flips isRunning and tests the new value: false becomes true and the
                    // tick is posted with the pause icon, while true becomes false and pending
                    // ticks are removed with the play icon.
                    if (activity.isRunning ^= true) {
                        activity.handler.post(activity.tickRunnable);
                        activity.binding.imageOne.setImageResource(R.drawable.img_pause);
                    } else {
                        activity.handler.removeCallbacks(activity.tickRunnable);
                        activity.binding.imageOne.setImageResource(R.drawable.img_play);
                    }
                    return;
                }
        }
    }

    /**
     * Passing a RemoveAccountActivity gives kind 4, so a click wipes preferences and closes every
     * tracked activity.
     */
    public MultiClickListener(AboutActivity target) {
        kind = 0;
        this.target = target;
    }

    public MultiClickListener(AgreementActivity target) {
        kind = 1;
        this.target = target;
    }

    public MultiClickListener(FeedbackActivity target) {
        kind = 2;
        this.target = target;
    }

    public MultiClickListener(LoginActivity target) {
        kind = 3;
        this.target = target;
    }

    public MultiClickListener(RemoveAccountActivity target) {
        kind = 4;
        this.target = target;
    }

    public MultiClickListener(ReportListActivity target) {
        kind = 5;
        this.target = target;
    }

    public MultiClickListener(SleepActivity target) {
        kind = 6;
        this.target = target;
    }
}
