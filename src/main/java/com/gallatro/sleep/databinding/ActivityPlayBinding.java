/*
 * Binds the play screen layout: two plain views, three images, two texts and a CircleBall widget.
 * inflate finds all eight of them under root, in the order the constructor expects them, and
 * throws, naming the first id that is missing. Seven of those children become fields under names
 * that differ from their constructor parameters. The CircleBall is required to exist but is not
 * kept.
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

import com.gallatro.sleep.widget.CircleBall;

public final class ActivityPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View first;

  @NonNull
  public final View second;

  @NonNull
  public final ImageView edtNewDevicePassword;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView5;

  /**
   * Fields are filled by position under new names. view10 becomes first, view9 becomes second,
   * imageView12 becomes edtNewDevicePassword, ivPwdEye2 becomes imageView11, imageView20 becomes
   * iv, textView2 becomes textView32, and textView3 becomes textView5.
   */
  public ActivityPlayBinding(@NonNull ConstraintLayout rootView, @NonNull View view10,
      @NonNull View view9, @NonNull ImageView imageView12, @NonNull ImageView ivPwdEye2,
      @NonNull ImageView imageView20, @NonNull TextView textView2, @NonNull CircleBall textView22,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.first = view10;
    this.second = view9;
    this.edtNewDevicePassword = imageView12;
    this.imageView11 = ivPwdEye2;
    this.iv = imageView20;
    this.textView32 = textView2;
    this.textView5 = textView3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558437, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131361912;
      // first and second are declared as plain View, so any view class carrying these two ids
      // passes the check.
      View first = ViewBindings.findChildViewById(root, id);
      if (first == null) {
        break missingId;
      }

      id = 2131361913;
      View second = ViewBindings.findChildViewById(root, id);
      if (second == null) {
        break missingId;
      }

      id = 2131362160;
      ImageView imageView2 = ViewBindings.findChildViewById(root, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362162;
      ImageView imageView11 = ViewBindings.findChildViewById(root, id);
      if (imageView11 == null) {
        break missingId;
      }

      // This id comes from the androidx.transition R class. The ImageView found here ends up in
      // the iv field.
      id = androidx.transition.R.id.image;
      ImageView imageView202 = ViewBindings.findChildViewById(root, id);
      if (imageView202 == null) {
        break missingId;
      }

      id = 2131362274;
      TextView textName = ViewBindings.findChildViewById(root, id);
      if (textName == null) {
        break missingId;
      }

      id = 2131362326;
      // The CircleBall comes from the app's own widget package. Assigning the lookup result casts
      // it, so a view with this id but of another class throws ClassCastException.
      CircleBall textView4 = ViewBindings.findChildViewById(root, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131362499;
      TextView textView5 = ViewBindings.findChildViewById(root, id);
      if (textView5 == null) {
        break missingId;
      }

      // textName fills the textView2 parameter, so it becomes the textView32 field. textView4
      // fills the CircleBall slot and is then discarded.
      return new ActivityPlayBinding((ConstraintLayout) root, first, second, imageView2,
          imageView11, imageView202, textName, textView4, textView5);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
