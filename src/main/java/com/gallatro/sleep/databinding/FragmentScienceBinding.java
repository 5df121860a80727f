/*
 * Inflates a layout with a ConstraintLayout root, then requires an ImageView, a Toolbar, a
 * TextView and a WebView beneath it, in that order, before returning a binding. All but the title
 * text are kept as fields, giving callers typed access to the image, the toolbar and the web view.
 * Each step stores its id in i first, so the final throw names whichever view was missing first.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentScienceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    /**
     * Only titleText is accepted without being stored; the other four arguments fill the final
     * fields that follow.
     */
    public FragmentScienceBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView, @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentScienceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentScienceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching; when z is true the addView below attaches root before any
        // lookup and needs a non-null viewGroup.
        View root = layoutInflater.inflate(2131558482, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        // Id of the view being looked up, reported by name if it is missing
        int i = 2131361911;

        ImageView imageView = ViewBindings.findChildViewById(root, 2131361911);
        if (imageView != null) {
            i = 2131362513;
            Toolbar toolbar = ViewBindings.findChildViewById(root, 2131362513);
            if (toolbar != null) {
                i = 2131362514;
                TextView titleText = ViewBindings.findChildViewById(root, 2131362514);
                if (titleText != null) {
                    i = 2131362559;
                    // Looked up last, so a layout without this view passes every earlier check and
                    // fails here, with the message naming this id; a view of another class under
                    // the id fails the WebView cast instead.
                    WebView webView = ViewBindings.findChildViewById(root, 2131362559);
                    if (webView != null) {
                        return new FragmentScienceBinding((ConstraintLayout) root, imageView, toolbar, titleText, webView);
                    }
                }
            }
        }
        // If the Toolbar is missing, for example, i holds the toolbar's id, the title and web view
        // are never searched for, and that id's resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
