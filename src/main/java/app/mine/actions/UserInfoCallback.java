/*
 * Fills the profile header from a user-info response with the name, the creation day and an avatar
 * loaded by Glide. On error it shows the message as a toast.
 */
package app.mine.actions;

import com.bumptech.glide.Glide;
import com.gallatro.sleep.entity.UserInfo;
import com.gallatro.sleep.ui.mine.MineFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import network.ApiCallback;
import toast.ToastUtils;

/**
 * The profile header: nickname, avatar and the day the account was made.
 */
public final class UserInfoCallback extends ApiCallback<UserInfo> {
    public final MineFragment fragment;

    public UserInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserInfo info) {
        fragment.binding.textView2.setText(info.getUsername());
        // The creation time is read as epoch milliseconds and formatted in the device's default
        // time zone, so 0 shows as 1970-01-01 where that zone is UTC.
        fragment.binding.textView4.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(info.getFromCreatedAt())));
        // Glide ties this load to the fragment's lifecycle.
        Glide.with(fragment).load(info.getAvatarUrl()).into(fragment.binding.imageView);
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(fragment.requireContext(), message);
    }
}
