/*
 * Inflates a layout whose root is itself an ImageView and wraps that view in a ViewBinding; there
 * are no children to look up. The one-argument inflate calls the three-argument version with a
 * null parent and no attach.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ViewGuideSimpleBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ViewGuideSimpleBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the ImageView itself, not the parent, which
    // the cast below depends on.
    View root = inflater.inflate(2131558571, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // requireNonNull throws a NullPointerException with the message "rootView" if the root is
    // null; the cast that follows throws ClassCastException if the layout's root is not an
    // ImageView.
    Objects.requireNonNull(root, "rootView");
    return new ViewGuideSimpleBinding((ImageView) root);
  }
}
