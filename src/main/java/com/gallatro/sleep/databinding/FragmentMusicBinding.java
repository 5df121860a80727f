/*
 * Inflates a layout with a ConstraintLayout root and requires two RecyclerViews, a Toolbar and a
 * TextView beneath it, checked in that order. The root and both lists are kept in fields; the
 * toolbar and title text are only checked, so callers reach them through the root if at all. A
 * missing view stops the chain, and its id, tracked in i, is reported by name.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMusicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView playlistView;
    @NonNull
    public final RecyclerView songListView;

    /**
     * Takes the views in lookup order with the root first; playlistView and songListView share a
     * type, so swapping them in a call would compile and silently exchange the two lists.
     */
    public FragmentMusicBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView playlistView, @NonNull RecyclerView songListView, @NonNull Toolbar toolbar, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.playlistView = playlistView;
        this.songListView = songListView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching; a true z then needs a non-null viewGroup for the addView
        // below, which runs before any lookup.
        View root = layoutInflater.inflate(2131558481, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        // Id of the view being looked up, reported by name if it is missing
        int i = 2131362273;

        RecyclerView playlistView = ViewBindings.findChildViewById(root, 2131362273);
        if (playlistView != null) {
            i = 2131362452;
            RecyclerView songListView = ViewBindings.findChildViewById(root, 2131362452);
            if (songListView != null) {
                i = 2131362513;
                // This toolbar id and the title id after it are also looked up by
                // FragmentScienceBinding; the search is limited to this root's subtree, so each
                // binding resolves its own instance.
                Toolbar toolbar = ViewBindings.findChildViewById(root, 2131362513);
                if (toolbar != null) {
                    i = 2131362514;
                    TextView titleText = ViewBindings.findChildViewById(root, 2131362514);
                    if (titleText != null) {
                        return new FragmentMusicBinding((ConstraintLayout) root, playlistView, songListView, toolbar, titleText);
                    }
                }
            }
        }
        // With songListView missing, for instance, i holds its id, the toolbar and title are never
        // searched for, and getResourceName supplies that id's name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
