/*
 * Wires layout rows to click listeners and starts two network requests when the fragment
 * initialises. Nine rows each get one of three listener types with index 0, 1 or 2, so every index
 * is paired with all three types, and textView3 gets index 3. openWebPage builds a full URL from a
 * route and opens WebActivity with it under the "url" extra. The three Call fields are public, and
 * onDestroy cancels those still set.
 */
package com.gallatro.sleep.ui.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.mine.actions.MineClickListener;
import app.mine.actions.MineNavClickListener;
import app.mine.actions.MineTaskClickListener;
import app.mine.actions.TrainingStatsCallback;
import app.mine.actions.UserInfoCallback;

import com.gallatro.sleep.base.BaseFragment;
import com.gallatro.sleep.databinding.MineFragmentBinding;
import com.gallatro.sleep.entity.UserInfo;
import com.gallatro.sleep.ui.WebActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class MineFragment extends BaseFragment<MineFragmentBinding> {

    public Call<UserInfo> userInfoCall;
    public Call<ResponseBody> signOutCall;
    public Call<ResponseBody> feedbackCall;

    /**
     * Index 0; the other rows pass 1, 2 and 3 as literals.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each listener gets this fragment and an index; rows that share an index differ only in
        // listener type.
        binding.linearLayout5.setOnClickListener(new MineClickListener(this, DEFAULT_INDEX));
        binding.linearLayout9.setOnClickListener(new MineNavClickListener(this, DEFAULT_INDEX));
        binding.linearLayout10.setOnClickListener(new MineTaskClickListener(this, DEFAULT_INDEX));
        binding.linearLayout8.setOnClickListener(new MineClickListener(this, 1));
        binding.linearLayout4.setOnClickListener(new MineNavClickListener(this, 1));
        binding.linearLayout3.setOnClickListener(new MineTaskClickListener(this, 1));
        binding.linearLayout7.setOnClickListener(new MineClickListener(this, 2));
        binding.linearLayout1.setOnClickListener(new MineNavClickListener(this, 2));
        binding.linearLayout6.setOnClickListener(new MineTaskClickListener(this, 2));

        binding.textView3.setOnClickListener(new MineClickListener(this, 3));

        // The field is set before enqueue, so it already holds the call if onDestroy runs before
        // the response arrives.
        userInfoCall = appComponent.getUserInfo();
        userInfoCall.enqueue(new UserInfoCallback(this));

        appComponent.getTrainingStatistics().enqueue(new TrainingStatsCallback(this));
    }

    public final void openWebPage(String vueRoute) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // The route goes straight after "#/", e.g. "about" gives a URL ending in "#/about"; no
        // slash is added or stripped, so "/about" gives "#//about".
        intent.putExtra("url", "https://content.portal.example/pro/#/" + vueRoute);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A call is cancelled and its field cleared only when it is non-null and isCanceled() returns
        // false. Otherwise the field keeps its reference.
        if (userInfoCall != null && !userInfoCall.isCanceled()) {
            userInfoCall.cancel();
            userInfoCall = null;
        }
        if (signOutCall != null && !signOutCall.isCanceled()) {
            signOutCall.cancel();
            signOutCall = null;
        }
        if (feedbackCall != null && !feedbackCall.isCanceled()) {
            feedbackCall.cancel();
            feedbackCall = null;
        }
    }

}
