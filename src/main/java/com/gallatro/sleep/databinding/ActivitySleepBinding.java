/*
 * Inflates a layout and binds two plain views, two images and two text views to final fields. The
 * three-argument inflate looks up seven required children in a fixed order, including a
 * CircleBall, and throws on the first missing one, naming its resource; otherwise it builds the
 * binding around the ConstraintLayout root. The shorter inflate delegates with no parent and no
 * attaching.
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
import androidx.legacy.v4.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.sleep.widget.CircleBall;

/**
 * Fields are final and non-null once constructed, because construction happens only after every
 * lookup succeeded.
 */
public final class ActivitySleepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * The CircleBall is required as an argument but not stored, so callers cannot reach it through
   * this binding.
   */
  public ActivitySleepBinding(@NonNull ConstraintLayout rootView, @NonNull View firstView,
      @NonNull View secondView, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull CircleBall ringImg, @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558441, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = 2131361912;
      View firstView = ViewBindings.findChildViewById(root, id);
      if (firstView == null) {
        break missingId;
      }

      id = 2131361913;
      View secondView = ViewBindings.findChildViewById(root, id);
      if (secondView == null) {
        break missingId;
      }

      id = 2131362160;
      ImageView imageOne = ViewBindings.findChildViewById(root, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362162;
      ImageView imageTwo = ViewBindings.findChildViewById(root, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362326;
      // findChildViewById is generic, so the result takes the type of the variable it is assigned
      // to; a view of another class under this ID fails at the cast with ClassCastException rather
      // than returning null.
      CircleBall ringImg = ViewBindings.findChildViewById(root, id);
      if (ringImg == null) {
        break missingId;
      }

      // This lookup takes its ID from the androidx.legacy.v4 R class instead of a numeric literal;
      // the resolved value must still match a view in this layout or binding fails here.
      id = R.id.start;
      TextView textOne = ViewBindings.findChildViewById(root, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362499;
      TextView textTwo = ViewBindings.findChildViewById(root, id);
      if (textTwo == null) {
        break missingId;
      }

      return new ActivitySleepBinding((ConstraintLayout) root, firstView, secondView, imageOne,
          imageTwo, ringImg, textOne, textTwo);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
