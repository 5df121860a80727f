/*
 * Inflates the agreement layout, confirms in a fixed order that six child views are present, and
 * keeps four of them, plus the root, as fields. A missing view leaves the labelled block early
 * with id on the failing view, and a NullPointerException names that resource.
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

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button refuseButton;

  @NonNull
  public final TextView contentText;

  public ActivityAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull Button agreeButton, @NonNull Button refuseButton, @NonNull TextView contentText,
      @NonNull ImageView logoImage, @NonNull View top) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.agreeButton = agreeButton;
    this.refuseButton = refuseButton;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The app's R is written out in full because the imported R here is a library's class.
    View root = inflater.inflate(com.gallatro.sleep.R.layout.activity_agreement, parent, false);
    // parent must be non-null when attaching, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is assigned before each lookup, so after a break it identifies the view that was missing.
    missingId: {
      id = 2131361911;
      ImageView backImage = ViewBindings.findChildViewById(root, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131361948;
      Button agreeButton = ViewBindings.findChildViewById(root, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = 2131361971;
      Button refuseButton = ViewBindings.findChildViewById(root, id);
      if (refuseButton == null) {
        break missingId;
      }

      // The content and top ids come from library R classes, not from numeric literals.
      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(root, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131362197;
      ImageView logoImage = ViewBindings.findChildViewById(root, id);
      if (logoImage == null) {
        break missingId;
      }

      id = androidx.legacy.v4.R.id.top;
      View top = ViewBindings.findChildViewById(root, id);
      if (top == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityAgreementBinding((ConstraintLayout) root, backImage, agreeButton,
          refuseButton, contentText, logoImage, top);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
