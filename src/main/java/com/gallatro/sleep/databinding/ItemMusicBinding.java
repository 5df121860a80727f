/*
 * Inflates a ConstraintLayout-rooted layout holding two TextViews and an ImageView, verifies each
 * child is present, and returns a binding around the root. Both inflate overloads end in the
 * three-argument version. It inflates without attaching, adds the root to the parent only on
 * request, then checks the children in order. The first child not found stops the checks, and its
 * resource name is reported in a NullPointerException.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMusicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView id,
      @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the inflated root, which is
    // what the ConstraintLayout cast at the end expects.
    View root = inflater.inflate(2131558484, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = 2131362033;
      // The local is named id_ because id already holds the integer being searched for.
      TextView id_ = ViewBindings.findChildViewById(root, id);
      if (id_ == null) {
        break missingId;
      }

      // This ID comes from the imported R class rather than a literal, so it must match the ID
      // actually used in the inflated layout or the lookup returns null.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362274;
      TextView name = ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMusicBinding((ConstraintLayout) root, id_, image, name);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
