/*
 * Inflates a layout with a ConstraintLayout root and confirms, one at a time, that five child
 * views exist beneath it before building the binding. Each lookup stores its id in i first, so
 * when one returns null the exception names exactly that view. Only the root is stored, so getRoot
 * is the binding's sole way to the views.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.work.R;

public final class DialogPrivacyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public DialogPrivacyBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull View separatorView, @NonNull TextView thirdText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater does not attach even when z is true; the addView call below is the single
        // attach, and it runs before any lookup, so a failed lookup leaves root already added to
        // viewGroup.
        View root = layoutInflater.inflate(2131558467, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        // Id of the view being looked up, reported by name if it is missing
        int i = 2131361933;

        // findChildViewById searches the subtrees of root's children, not root itself. The result
        // is cast to TextView at assignment, so a view of another class under this id throws
        // ClassCastException before the null check is reached.
        TextView firstText = ViewBindings.findChildViewById(root, 2131361933);
        if (firstText != null) {
            i = 2131361936;
            TextView secondText = ViewBindings.findChildViewById(root, 2131361936);
            if (secondText != null) {
                i = 2131362022;
                View separatorView = ViewBindings.findChildViewById(root, 2131362022);
                if (separatorView != null) {
                    i = 2131362335;
                    TextView thirdText = ViewBindings.findChildViewById(root, 2131362335);
                    if (thirdText != null) {
                        i = R.id.title;
                        TextView titleText = ViewBindings.findChildViewById(root, R.id.title);
                        if (titleText != null) {
                            return new DialogPrivacyBinding((ConstraintLayout) root, firstText, secondText, separatorView, thirdText, titleText);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if the separator lookup fails, i was
        // last set to its id just before, so the message carries that resource's name and the
        // later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
