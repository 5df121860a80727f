/*
 * Inflates a layout whose root is a LinearLayout and wraps that root so callers reach it through
 * getRoot. No child views are looked up, so inflating never fails on a missing id, only on a root
 * of another type.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public DialogLoadingBinding(@NonNull LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater is told not to attach, and viewGroup only supplies layout parameters;
        // attaching happens by hand below, so a true z needs a non-null viewGroup.
        View root = layoutInflater.inflate(2131558466, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        Objects.requireNonNull(root, "rootView");
        return new DialogLoadingBinding((LinearLayout) root);
    }
}
