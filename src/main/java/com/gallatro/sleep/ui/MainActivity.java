/*
 * Hosts the four main tabs in R.id.content. The bottom navigation's selections go to a
 * ListenerAdapter, the centre image gets a NavClickListener, and the home tab is shown first.
 * showFragment keeps tab fragments added and toggles their visibility.
 */
package com.gallatro.sleep.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gallatro.sleep.R;
import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.databinding.ActivityMainBinding;
import com.gallatro.sleep.ui.home.HomeFragment;
import com.gallatro.sleep.ui.mine.MineFragment;
import com.gallatro.sleep.ui.music.MusicFragment;
import com.gallatro.sleep.ui.science.ScienceFragment;

import app.callback.ListenerAdapter;
import app.callback.NavClickListener;

/**
 * 主页：底部导航切换四个页面，中间按钮开始睡眠监测
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Tabs are created once with the activity and reused, which showFragment relies on to find an
     * already-added instance.
     */
    public final HomeFragment homeFragment = new HomeFragment();
    public final ScienceFragment scienceFragment = new ScienceFragment();
    public final MusicFragment musicFragment = new MusicFragment();
    public final MineFragment mineFragment = new MineFragment();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(new ListenerAdapter(this));
        binding.imageView2.setOnClickListener(new NavClickListener(this));
        showFragment(homeFragment);
    }

    /**
     * Each tab is added once and then only shown or hidden, so it keeps its state.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every added fragment except the target is hidden, so at most one tab stays visible.
        for (Fragment added : getSupportFragmentManager().getFragments()) {
            if (added != fragment) {
                transaction.hide(added);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // First visit adds the fragment; later visits only show it, so it is never added
            // twice.
            transaction.add(R.id.content, fragment);
        }
        // commit is asynchronous, so isAdded may still be false right after it.
        transaction.commit();
    }
}
