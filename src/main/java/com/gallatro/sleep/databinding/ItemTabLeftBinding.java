/*
 * Inflates a LinearLayout-rooted layout, checks for a generic View and a TextView beneath it, and
 * returns a binding around the root. The one-argument inflate forwards to the three-argument
 * version with no parent and no attach. That version does the inflation, the optional addView, the
 * two lookups in order and, on a miss, throws with the missing child's resource name.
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

public final class ItemTabLeftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemTabLeftBinding(@NonNull LinearLayout rootView, @NonNull View bg,
      @NonNull TextView text) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the inflated root itself, which the
    // LinearLayout cast below relies on.
    View root = inflater.inflate(2131558487, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = 2131362022;
      // bg is requested as a plain View, so any widget under this ID satisfies the lookup; only
      // its absence makes the inflate fail.
      View bg = ViewBindings.findChildViewById(root, id);
      if (bg == null) {
        break missingId;
      }

      id = 2131362451;
      TextView text = ViewBindings.findChildViewById(root, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemTabLeftBinding((LinearLayout) root, bg, text);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
