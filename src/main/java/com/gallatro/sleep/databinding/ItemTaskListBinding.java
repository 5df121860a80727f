/*
 * Inflates a LinearLayout-rooted layout, requires two TextView children to be present, and returns
 * a binding around the root. The short inflate overload calls the full one with a null parent. The
 * full one inflates without attaching, adds the root to the parent only when asked, then looks up
 * the children in sequence. The first child not found ends the search, and its resource name is
 * reported in a NullPointerException.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTaskListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemTaskListBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false supplies layout params from it but leaves attaching
    // to the explicit addView call below.
    View root = inflater.inflate(2131558488, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = 2131362468;
      TextView text1 = ViewBindings.findChildViewById(root, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131362472;
      TextView text2 = ViewBindings.findChildViewById(root, id);
      if (text2 == null) {
        break missingId;
      }

      return new ItemTaskListBinding((LinearLayout) root, text1, text2);
    }
    String missingId = root.getResources().getResourceName(id);
    // For example, if text1 is found and text2 is absent, id holds the second ID when the break
    // happens, and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
