/*
 * Inflates a ConstraintLayout-rooted layout, checks that a Button, a TextView and an ImageView
 * exist in it, and returns a binding around the root. Both inflate overloads lead to the
 * three-argument version. That version inflates without attaching, attaches on request, and looks
 * the children up in a fixed order. A missing child skips the constructor call, and its resource
 * name goes into the thrown NullPointerException.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTaskUndoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemTaskUndoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView content, @NonNull ImageView image) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskUndoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskUndoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; returning the inflated root rather than
    // the parent is what lets the cast at the end succeed.
    View root = inflater.inflate(2131558489, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = 2131361937;
      // The generic lookup is cast to Button at this assignment, so another widget class under
      // this ID throws ClassCastException rather than reaching the null check.
      Button button = ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      // The content and image IDs come from the imported R class, so they must match the IDs used
      // in the inflated layout or these lookups return null.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      return new ItemTaskUndoneBinding((ConstraintLayout) root, button, content, image);
    }
    // Only the first missing child is named; if content and image were both absent, the message
    // would name content, because the break happens before image is searched.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
