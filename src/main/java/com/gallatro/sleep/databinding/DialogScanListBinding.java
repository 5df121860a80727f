/*
 * Inflates a layout with a ConstraintLayout root, then requires a RecyclerView and a TextView
 * beneath it before returning a binding. The nested checks run in a fixed order and update i
 * before each lookup, so a failure reports the first absent view. Both children are checked but
 * only the root is kept.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogScanListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public DialogScanListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootLayout = constraintLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogScanListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogScanListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching; when z is true the addView below does it and needs a
        // non-null viewGroup.
        View root = layoutInflater.inflate(2131558468, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        // Id of the view being looked up, reported by name if it is missing
        int i = 2131362008;

        // Children of root are searched in index order and the first one whose subtree holds the
        // id wins, so a duplicated id resolves to the earlier child.
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, 2131362008);
        if (recyclerView != null) {
            i = 2131362012;
            TextView textView = ViewBindings.findChildViewById(root, 2131362012);
            if (textView != null) {
                return new DialogScanListBinding((ConstraintLayout) root, recyclerView, textView);
            }
        }
        // If the RecyclerView is missing, the TextView is never looked up and the message names
        // the RecyclerView's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
