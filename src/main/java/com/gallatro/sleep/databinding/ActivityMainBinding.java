/*
 * Binds a layout made of a content frame, an image and a bottom navigation view. inflate checks
 * that the three children exist under root and throws, naming the first id that is missing. The
 * resulting binding exposes the root, the navigation view and the image.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView imageView2;

  /**
   * The imageView argument is stored as the imageView2 field. The container and content arguments
   * are only required to be non-null.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull FrameLayout content, @NonNull ImageView imageView,
      @NonNull BottomNavigationView bottomNavigationView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.imageView2 = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558434, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The container is the root itself and gets no lookup. The cast throws ClassCastException
      // before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) root;

      // The content id is taken from the androidx.transition R class, not a literal. The
      // FrameLayout must be a descendant of root, because findChildViewById searches below root
      // and not root itself.
      id = androidx.transition.R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362223;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362279;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(root, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The first and second arguments are the same root object, and only the first one is kept.
      return new ActivityMainBinding((ConstraintLayout) root, container, content, imageView,
          bottomNavigationView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
