/*
 * Fragment counterpart of the activity base: onCreateView inflates the binding for VB, builds an
 * ApiService, calls initData before returning the root view, and onDestroyView clears binding.
 */
package com.gallatro.sleep.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;

import network.ApiClient;
import network.ApiService;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    public VB binding;
    public ApiService appComponent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        LayoutInflater layoutInflater = getLayoutInflater();
        ViewBinding viewBinding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater, container, false);
        if (viewBinding instanceof ViewDataBinding) {
            ((ViewDataBinding) viewBinding).setLifecycleOwner(getViewLifecycleOwner());
        }
        binding = (VB) viewBinding;

        appComponent = ApiClient.getInstance(getContext()).retrofit.create(ApiService.class);
        // initData runs before the root is attached to the container, so the binding is usable but
        // the root has no parent yet.
        initData(savedInstanceState);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding stays null until the next onCreateView, and any access in between throws.
        binding = null;
    }

    public abstract void initData(@Nullable Bundle savedInstanceState);

}
