/*
 * Supplies the shared setup for the app's screens. At creation it adds the activity to the
 * application's activity list and inflates the layout matching the type argument VB into binding.
 * It then installs an optional toolbar with an up button and builds an ApiService from the shared
 * Retrofit client. Only after all that does it hand control to the subclass through initData.
 * Resources are rescaled on each lookup according to orientation, and between onStart and onStop
 * the activity listens on the default EventBus for MessageEvent codes.
 */
package com.gallatro.sleep.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.gallatro.sleep.R;
import com.gallatro.sleep.SleepApp;
import com.gallatro.sleep.ui.LoginActivity;
import com.dylanc.viewbinding.base.ViewBindingUtil;

import network.ApiClient;
import network.ApiService;

import app.util.ScreenAdapter;
import app.util.PrefsUtils;

import toast.ToastUtils;

import event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ViewBindingUtil resolves VB from the subclass's generic argument, so each subclass must name a
 * concrete binding type.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB binding;
    public ApiService appComponent;

    @Override
    public Resources getResources() {
        // In portrait the scale comes from the current screen width over 375: a 1080-pixel width
        // gives 1080 * 72 / 375 = 207.36. Landscape instead passes the fixed 667.
        if (ScreenAdapter.isPortrait()) {
            Resources resources = super.getResources();
            ScreenAdapter.applyXdpi(resources, resources.getDisplayMetrics().widthPixels * 72.0F / 375);
            return resources;
        } else {
            Resources resources = super.getResources();
            ScreenAdapter.adaptDensity(resources, 667);
            return resources;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The contains check keeps this instance from being listed twice.
        if (!SleepApp.instance.activities.contains(this))
            SleepApp.instance.activities.add(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewBinding viewBinding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater);
        // Data-binding layouts need a lifecycle owner for their observed values to update; plain
        // view bindings skip this.
        if (viewBinding instanceof ViewDataBinding) {
            ((ViewDataBinding) viewBinding).setLifecycleOwner(this);
        }
        // Unchecked cast, which holds only if the inflated binding really is VB.
        binding = (VB) viewBinding;
        setContentView(viewBinding.getRoot());
        @SuppressLint("WrongViewCast")
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Layouts without a view carrying R.id.toolbar keep the default action bar untouched.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The service is created before initData so subclasses can issue requests from it.
        appComponent = ApiClient.getInstance(getApplicationContext()).retrofit.create(ApiService.class);
        initData(savedInstanceState);

    }

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal is guarded, so an activity that is not in the list is left alone.
        if (SleepApp.instance.activities.contains(this)) {
            SleepApp.instance.activities.remove(this);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Code 401 shows the event message, then opens LoginActivity in a new task after clearing
        // the current one, so Back cannot return here. Code 101 only stores "guide" under
        // "guide_tag".
        if (messageEvent.code == 401) {
            ToastUtils.show(getApplicationContext(), messageEvent.message);
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        if (messageEvent.code == 101) {
            PrefsUtils.putString(getApplicationContext(), "guide_tag", "guide");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pair up, so events arrive only while
        // the activity is started, and MAIN delivers them on the UI thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
