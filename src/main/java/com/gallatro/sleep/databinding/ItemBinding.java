/*
 * Inflates a layout whose root is a CardView, checks that two TextView children exist under it,
 * and wraps the root in a ViewBinding. The one-argument inflate passes a null parent and no attach
 * to the three-argument one. That method inflates, optionally attaches, looks the children up in a
 * fixed order, and then either builds the binding or throws an exception naming the first missing
 * child.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ItemBinding(@NonNull CardView rootView, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent while
    // still returning the inflated root itself; passing true would return the parent instead, and
    // the CardView cast below would fail.
    View root = inflater.inflate(2131558483, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = 2131362165;
      TextView text1 = ViewBindings.findChildViewById(root, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131362275;
      TextView text2 = ViewBindings.findChildViewById(root, id);
      if (text2 == null) {
        break missingId;
      }

      return new ItemBinding((CardView) root, text1, text2);
    }
    // id still holds the ID of the lookup that failed; if text1 is found but text2 is not, it
    // holds the second ID, and getResourceName turns it into a readable name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
