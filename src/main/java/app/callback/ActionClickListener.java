/*
 * Turns one click into a screen-specific action. Each constructor overload stores the screen it
 * was given in target and sets a matching kind, and onClick switches on kind to cast target back
 * and act on it. The actions read and write public fields of those screens, such as bindings, the
 * player, the handler and tick runnable, the calendar pagers and the network component, so those
 * fields must be ready before a click arrives. A kind with no matching case does nothing.
 */
package app.callback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gallatro.sleep.R;
import com.gallatro.sleep.databinding.ActivityCodeBinding;
import com.gallatro.sleep.databinding.ActivitySleepBinding;
import com.gallatro.sleep.databinding.FragmentScienceBinding;
import com.gallatro.sleep.ui.AboutActivity;
import com.gallatro.sleep.ui.AgreementActivity;
import com.gallatro.sleep.ui.CodeActivity;
import com.gallatro.sleep.ui.PlayActivity;
import com.gallatro.sleep.ui.RemoveAccountActivity;
import com.gallatro.sleep.ui.ReportListActivity;
import com.gallatro.sleep.ui.SleepActivity;
import com.gallatro.sleep.ui.WebActivity;
import com.gallatro.sleep.ui.science.ScienceFragment;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.YearViewPager;
import app.util.DeviceInfo;
import toast.ToastUtils;

import java.util.HashMap;

/**
 * Click handler shared by several screens. The constructor overload fixes kind, so each case can
 * cast target to the type that overload took.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, from 0 to 7, one value per overload; it selects the switch
     * case and so the cast applied to target.
     */
    public final int kind;
    /**
     * Held as Object so one field serves every overload; the cast in onClick matches because the
     * same constructor set kind and stored this value.
     */
    public final Object target;
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    AboutActivity activity = (AboutActivity) target;
                    Intent intent = new Intent(activity, WebActivity.class);
                    // Opens WebActivity with a fixed address passed under the url extra.
                    intent.putExtra("url", "https://www.company.example/");
                    activity.startActivity(intent);
                    return;
                }
            case 1:
                ((AgreementActivity) target).finish();
                return;
            case 2:
                {
                    CodeActivity activity = (CodeActivity) target;
                    ActivityCodeBinding binding = activity.binding;
                    // Clearing the hint first means an error from an earlier tap disappears when
                    // this tap passes validation.
                    binding.hintText.setText("");
                    String phone = binding.phoneEditText.getText().toString();
                    String code = binding.codeEditText.getText().toString();
                    // phone number must have 11 digits, verification code 4
                    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                        if (!TextUtils.isEmpty(code) && code.length() == 4) {
                            // The agreement box is checked only after both formats are valid, so a
                            // valid pair with the box unticked just shows the agree_first toast.
                            if (!binding.filterCheckBox.isChecked()) {
                                ToastUtils.show(activity, R.string.agree_first);
                            } else {
                                // The request map carries the phone, the code, a fixed country
                                // code and collected device info; the call is stored in
                                // activity.call before it is enqueued, and LoginSuccessCallback
                                // handles the response.
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("phoneNumber", phone);
                                map.put("verificationCode", code);
                                map.put("countryCode", "+86");
                                map.put("deviceInfo", DeviceInfo.collectDeviceInfo(activity));
                                (activity.call = activity.appComponent.loginWithSms(map)).enqueue(new LoginSuccessCallback(activity));
                            }
                        } else {
                            binding.hintText.setText(R.string.code_error);
                        }
                    } else {
                        binding.hintText.setText(R.string.phone_error);
                    }
                    return;
                }
            case 3:
                {
                    PlayActivity activity = (PlayActivity) target;
                    com.google.android.exoplayer2.ExoPlayer player = activity.player;
                    // toggle between play and pause
                    if (player != null) {
                        if (player.isPlaying()) {
                            activity.player.setPlayWhenReady(false);
                        } else {
                            activity.player.setPlayWhenReady(true);
                        }
                    }
                    return;
                }
            case 4:
                ((RemoveAccountActivity) target).finish();
                return;
            case 5:
                {
                    ReportListActivity activity = (ReportListActivity) target;
                    CalendarView calendarView = activity.binding.calendarView;
                    // go to the previous page of whichever calendar pager is shown
                    if (calendarView.mYearViewPager.getVisibility() == View.VISIBLE) {
                        YearViewPager yearPager = calendarView.mYearViewPager;
                        yearPager.setCurrentItem(yearPager.getCurrentItem() - 1, true);
                    } else if (calendarView.mWeekPager.getVisibility() == View.VISIBLE) {
                        ViewPager weekPager = calendarView.mWeekPager;
                        weekPager.setCurrentItem(weekPager.getCurrentItem() - 1, true);
                    } else {
                        MonthViewPager monthPager = calendarView.mMonthPager;
                        monthPager.setCurrentItem(monthPager.getCurrentItem() - 1, true);
                    }
                    return;
                }
            case 6:
                {
                    SleepActivity activity = (SleepActivity) target;
                    ActivitySleepBinding binding = activity.binding;
                    // The branch is picked by the label text, not by isRunning: only when textOne
                    // reads start_sleep does the tick start and the label get hidden, and any
                    // other text stops the tick and shows the play icon.
                    if (binding.textOne.getText().equals(activity.getString(R.string.start_sleep))) {
                        // The tick runnable is posted here; removeCallbacks in the other branch
                        // drops any pending run of it.
                        activity.handler.post(activity.tickRunnable);
                        activity.isRunning = true;
                        binding.imageOne.setImageResource(R.drawable.img_pause);
                        binding.textOne.setVisibility(View.GONE);
                    } else {
                        activity.handler.removeCallbacks(activity.tickRunnable);
                        activity.isRunning = false;
                        binding.imageOne.setImageResource(R.drawable.img_play);
                    }
                    return;
                }
            case 7:
                {
                    ScienceFragment fragment = (ScienceFragment) target;
                    FragmentScienceBinding binding = fragment.binding;
                    // Back navigation goes through the web view's history first, and only when
                    // there is none is the hosting activity finished.
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack();
                    } else {
                        fragment.requireActivity().finish();
                    }
                    return;
                }
        }
    }

    /**
     * Each overload fixes kind for one screen type; for example, passing a CodeActivity gives kind
     * 2, so a click runs the login validation.
     */
    public ActionClickListener(AboutActivity target) {
        kind = 0;
        this.target = target;
    }

    public ActionClickListener(AgreementActivity target) {
        kind = 1;
        this.target = target;
    }

    public ActionClickListener(CodeActivity target) {
        kind = 2;
        this.target = target;
    }

    public ActionClickListener(PlayActivity target) {
        kind = 3;
        this.target = target;
    }

    public ActionClickListener(RemoveAccountActivity target) {
        kind = 4;
        this.target = target;
    }

    public ActionClickListener(ReportListActivity target) {
        kind = 5;
        this.target = target;
    }

    public ActionClickListener(SleepActivity target) {
        kind = 6;
        this.target = target;
    }

    public ActionClickListener(ScienceFragment target) {
        kind = 7;
        this.target = target;
    }
}
