/*
 * Inflates a ConstraintLayout-rooted layout and confirms that twelve children are present: an
 * ImageView, two LinearLayouts and nine TextViews. Only then does it return a binding around the
 * root. The three-argument inflate does all the work, and the one-argument overload calls it with
 * no parent. The lookups run in a fixed sequence; the first one that returns null jumps past the
 * constructor call, and its ID is turned into a resource name for the thrown exception.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameters arrive in the same order inflate looks the views up; many share the TextView type,
   * so a swapped argument in the call below would still compile.
   */
  public ItemReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView textView, @NonNull LinearLayout ll1, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull LinearLayout ll2, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull TextView text8) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so that layout params can be generated; with attachToParent false
    // the inflater returns the new root itself, not the parent.
    View root = inflater.inflate(2131558485, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = 2131361883;
      // findChildViewById is generic, so the result is cast to ImageView at this assignment; a
      // view of another class under this ID throws ClassCastException instead of reaching the null
      // check.
      ImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362033;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362049;
      LinearLayout ll1 = ViewBindings.findChildViewById(root, id);
      if (ll1 == null) {
        break missingId;
      }

      id = 2131362052;
      TextView text1 = ViewBindings.findChildViewById(root, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131362053;
      TextView text2 = ViewBindings.findChildViewById(root, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131362232;
      TextView text3 = ViewBindings.findChildViewById(root, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131362347;
      TextView text4 = ViewBindings.findChildViewById(root, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131362349;
      TextView text5 = ViewBindings.findChildViewById(root, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131362436;
      LinearLayout ll2 = ViewBindings.findChildViewById(root, id);
      if (ll2 == null) {
        break missingId;
      }

      id = 2131362438;
      TextView text6 = ViewBindings.findChildViewById(root, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131362439;
      TextView text7 = ViewBindings.findChildViewById(root, id);
      if (text7 == null) {
        break missingId;
      }

      id = 2131362498;
      TextView text8 = ViewBindings.findChildViewById(root, id);
      if (text8 == null) {
        break missingId;
      }

      // All twelve lookups succeeded by this point, so every argument is non-null, matching the
      // constructor's annotations.
      return new ItemReportBinding((ConstraintLayout) root, icon, textView, ll1, text1, text2,
          text3, text4, text5, ll2, text6, text7, text8);
    }
    // Only the first missing child is reported; if both text3 and text8 were absent, id would
    // still hold text3's ID, because the break happens before text8 is searched.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
