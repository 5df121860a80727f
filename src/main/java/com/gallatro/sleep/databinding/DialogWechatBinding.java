/*
 * Inflates a dialog layout and wraps it in a typed binding after checking that three required
 * child views exist by ID. Callers use either inflate overload and then getRoot to obtain the view
 * to show.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.work.R;

public final class DialogWechatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogWechatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCode,
      @NonNull ImageView imgCodeBox, @NonNull TextView title) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the returned root is detached and the caller must
    // add it.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout resource of the WeChat dialog
    View root = inflater.inflate(2131558469, parent, false);
    // Inflation never attaches, so the view is added here instead; parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each failed lookup breaks out with id still holding the ID that was not found, which the
    // error below reports.
    missingId: {
      id = 2131361968;
      ImageView imgCode = ViewBindings.findChildViewById(root, id);
      if (imgCode == null) {
        break missingId;
      }

      id = 2131362198;
      ImageView imgCodeBox = ViewBindings.findChildViewById(root, id);
      if (imgCodeBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root view must be a ConstraintLayout for this cast to succeed.
      return new DialogWechatBinding((ConstraintLayout) root, imgCode, imgCodeBox, title);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
