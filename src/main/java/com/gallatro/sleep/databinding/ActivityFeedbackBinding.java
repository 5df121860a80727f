/*
 * Inflates the feedback form layout and checks five children in a fixed order. It keeps the submit
 * button and the feedback input as fields beside the root. A missing child stops the lookups, and
 * a NullPointerException names its resource.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.sleep.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText feedbackEditText;

  /**
   * Receives all five looked-up views; only the button and the edit text are assigned.
   */
  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull LinearLayout linearLayout, @NonNull EditText feedbackEditText,
      @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.feedbackEditText = feedbackEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false lets a non-null parent supply layout params without the view being added twice.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A failed lookup breaks out with id still set to that view, so a missing edit text reports
    // the resource for 2131362115 even though the button was found.
    missingId: {
      id = 2131361940;
      Button submitButton = ViewBindings.findChildViewById(root, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362114;
      LinearLayout linearLayout = ViewBindings.findChildViewById(root, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362115;
      EditText feedbackEditText = ViewBindings.findChildViewById(root, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      // The toolbar id comes from the app's R class, the same id BaseActivity looks up to install
      // an action bar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362514;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ActivityFeedbackBinding((ConstraintLayout) root, submitButton, linearLayout,
          feedbackEditText, toolbar, titleText);
    }
    // Resolves the failing id to a readable name for the error.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
