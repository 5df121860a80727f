/*
 * Home screen fragment. initData sets up an image banner and a task list, and wires six click
 * targets to listener objects. Each time the fragment resumes while visible, it requests tasks,
 * the training report and the assessment status. Each request goes to its own callback, which is
 * given this fragment. The three Call objects are kept in fields, and the sleep and task calls are
 * cancelled when the view is destroyed. A single-page guide overlay on imageLeft is shown on view
 * creation unless the "guide_tag" preference is non-empty.
 */
package com.gallatro.sleep.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gallatro.sleep.R;
import com.gallatro.sleep.adapter.ImageAdapter;
import com.gallatro.sleep.adapter.TaskAdapter;
import com.gallatro.sleep.base.BaseFragment;
import com.gallatro.sleep.databinding.FragmentHomeBinding;
import com.gallatro.sleep.entity.AssessmentStatus;
import com.gallatro.sleep.entity.BannerItem;
import com.gallatro.sleep.entity.SleepEntity;
import com.gallatro.sleep.entity.Task;
import com.gallatro.sleep.entity.TaskEntity;
import com.gallatro.sleep.guide.GuideBuilder;
import com.gallatro.sleep.guide.GuidePage;
import com.gallatro.sleep.guide.HighLight;
import com.gallatro.sleep.guide.HighlightTarget;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import listener.AssessmentCallback;
import listener.ButtonClickListener;
import listener.ImageClickListener;
import listener.MusicTabSelectListener;
import listener.SleepEntityCallback;
import listener.TaskCallback;
import listener.ViewClickListener;
import retrofit2.Call;
import app.util.PrefsUtils;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    public static final int DEFAULT_CODE = 0;
    /**
     * The three calls are replaced on every visible onResume; the last ones issued are what
     * onDestroyView sees.
     */
    public Call<SleepEntity> sleepCall;

    public Call<AssessmentStatus> assessmentCall;

    public Call<Task> taskCall;

    public TaskAdapter taskAdapter;

    /**
     * The list is created empty in initData and the same instance is passed to TaskAdapter.
     */
    public List<TaskEntity> tasks;

    public boolean isRequesting;

    @Override
    public void initData(Bundle bundle) {
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);
        // The observer is empty, so changes to the view model's text have no effect on this
        // screen.
        homeViewModel.text.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
            }
        });

        // banner
        binding.banner.setAdapter(new ImageAdapter(BannerItem.getBannerList())).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity()));

        // The banner listener and the six click listeners below receive this fragment, plus an
        // index for the click listeners.
        binding.banner.setOnBannerListener(new MusicTabSelectListener(this));

        // task
        tasks = new ArrayList<>();
        taskAdapter = new TaskAdapter(tasks);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(taskAdapter);

        // The click targets form two groups by the index they pass: imageLeft, imageRight and
        // secondaryButton pass 0; innerLayout, tertiaryButton and primaryButton pass 1.
        binding.imageLeft.setOnClickListener(new ImageClickListener(this, 0));
        binding.imageRight.setOnClickListener(new ViewClickListener(this, 0));
        binding.secondaryButton.setOnClickListener(new ButtonClickListener(this, 0));

        binding.innerLayout.setOnClickListener(new ImageClickListener(this, 1));
        binding.tertiaryButton.setOnClickListener(new ViewClickListener(this, 1));
        binding.primaryButton.setOnClickListener(new ButtonClickListener(this, 1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the sleep and task calls are cancelled here; the callbacks may otherwise reach the
        // fragment after its view is gone.
        if (sleepCall != null && !sleepCall.isCanceled()) {
            sleepCall.cancel();
        }
        if (taskCall != null && !taskCall.isCanceled()) {
            taskCall.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden through a transaction still gets onResume; returning here skips all
        // three requests in that case.
        if (isHidden()) {
            return;
        }
        // The three requests run in parallel, and their callbacks may finish in any order.
        taskCall = appComponent.getTasks();
        taskCall.enqueue(new TaskCallback(this));
        sleepCall = appComponent.getTrainingReport();
        sleepCall.enqueue(new SleepEntityCallback(this));
        assessmentCall = appComponent.getAssessmentStatus();
        assessmentCall.enqueue(new AssessmentCallback(this));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-empty "guide_tag" preference suppresses the guide; nothing in this class writes
        // that key.
        if (!TextUtils.isEmpty(PrefsUtils.getString(getContext(), "guide_tag", null))) {
            return;
        }
        FragmentActivity activity = getActivity();
        //step1 构建GuideBuilder
        GuideBuilder builder = new GuideBuilder(activity);

        //step2 设置高亮目标 添加相应的提示布局
        builder.label = "guide1";
        builder.forceShow = true;

        GuidePage page1 = new GuidePage();
        // The shadow color is resolved from resources and used as the overlay background;
        // imageLeft is the only highlighted view.
        page1.backgroundColor = getResources().getColor(R.color.shadow);
        page1.highlights.add(new HighlightTarget(binding.imageLeft, HighLight.Shape.CIRCLE, 10, -120));

        page1.layoutId = R.layout.view_guide_simple;
        page1.gravity = Gravity.START;

        builder.pages.add(page1);

        //step3 构建导航
        builder.build();
    }
}
