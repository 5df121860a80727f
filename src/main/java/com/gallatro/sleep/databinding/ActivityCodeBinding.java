/*
 * Inflates the layout holding the phone and code inputs and checks thirteen children in a fixed
 * order. It keeps nine of them, plus the root, as fields. If any lookup returns null, the labelled
 * block ends early with id still set to that view, and a NullPointerException names its resource.
 * Callers therefore never receive a partly filled binding.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields are the views callers reach directly, and each is non-null once inflate returns.
 */
public final class ActivityCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button codeButton;

  @NonNull
  public final CheckBox filterCheckBox;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order follows lookup order; only the nine views with matching fields are assigned.
   */
  public ActivityCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreementText,
      @NonNull ImageView backImage, @NonNull Button codeButton, @NonNull CheckBox filterCheckBox,
      @NonNull Button submitButton, @NonNull EditText codeEditText, @NonNull EditText phoneEditText,
      @NonNull TextView hintText, @NonNull ImageView topImage, @NonNull TextView loginText,
      @NonNull TextView tipText, @NonNull TextView titleText, @NonNull View top) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.codeButton = codeButton;
    this.filterCheckBox = filterCheckBox;
    this.submitButton = submitButton;
    this.codeEditText = codeEditText;
    this.phoneEditText = phoneEditText;
    this.hintText = hintText;
    this.loginText = loginText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent the result is detached, so the caller must add getRoot itself.
   */
  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The app's R is fully qualified because R here is the appcompat class. Inflating with attach
    // false still lets a non-null parent supply layout params.
    View root = inflater.inflate(com.gallatro.sleep.R.layout.activity_code, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each null result breaks out here while id still holds the value set just before that lookup.
    // If the first two views are found but the code button is not, the message names the resource
    // behind 2131361935.
    missingId: {
      id = 2131361874;
      TextView agreementText = ViewBindings.findChildViewById(root, id);
      if (agreementText == null) {
        break missingId;
      }

      id = 2131361911;
      ImageView backImage = ViewBindings.findChildViewById(root, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131361935;
      Button codeButton = ViewBindings.findChildViewById(root, id);
      if (codeButton == null) {
        break missingId;
      }

      // The checkbox and top views are found through library ids rather than numbers.
      id = R.id.checkbox;
      CheckBox filterCheckBox = ViewBindings.findChildViewById(root, id);
      if (filterCheckBox == null) {
        break missingId;
      }

      id = 2131361971;
      Button submitButton = ViewBindings.findChildViewById(root, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362039;
      EditText codeEditText = ViewBindings.findChildViewById(root, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = 2131362040;
      EditText phoneEditText = ViewBindings.findChildViewById(root, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = 2131362056;
      TextView hintText = ViewBindings.findChildViewById(root, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131362197;
      ImageView topImage = ViewBindings.findChildViewById(root, id);
      if (topImage == null) {
        break missingId;
      }

      id = 2131362334;
      TextView loginText = ViewBindings.findChildViewById(root, id);
      if (loginText == null) {
        break missingId;
      }

      id = 2131362343;
      TextView tipText = ViewBindings.findChildViewById(root, id);
      if (tipText == null) {
        break missingId;
      }

      id = 2131362474;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = androidx.legacy.v4.R.id.top;
      View top = ViewBindings.findChildViewById(root, id);
      if (top == null) {
        break missingId;
      }

      // Casting root requires the layout's top view to be a ConstraintLayout.
      return new ActivityCodeBinding((ConstraintLayout) root, agreementText, backImage, codeButton,
          filterCheckBox, submitButton, codeEditText, phoneEditText, hintText, topImage, loginText,
          tipText, titleText, top);
    }
    // The numeric id is resolved to a readable resource name before throwing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
