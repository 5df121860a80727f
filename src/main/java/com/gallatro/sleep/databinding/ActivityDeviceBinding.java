/*
 * Inflates the device-info layout, confirms in order that four text views exist, and stores all
 * four plus the root. A missing view ends the lookup block early, and a NullPointerException names
 * it.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.sleep.R;

/**
 * Each looked-up view here has a matching field, so nothing checked is dropped.
 */
public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final TextView deviceModeText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView deviceStatusText;

  public ActivityDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceIdText,
      @NonNull TextView deviceModeText, @NonNull TextView deviceNameText,
      @NonNull TextView deviceStatusText) {
    this.rootView = rootView;
    this.deviceIdText = deviceIdText;
    this.deviceModeText = deviceModeText;
    this.deviceNameText = deviceNameText;
    this.deviceStatusText = deviceStatusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent the root comes back detached and the caller must place it.
   */
  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    // parent must not be null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; if the first lookup
    // fails, the message names the resource for 2131361970.
    missingId: {
      id = 2131361970;
      TextView deviceIdText = ViewBindings.findChildViewById(root, id);
      if (deviceIdText == null) {
        break missingId;
      }

      id = 2131361986;
      TextView deviceModeText = ViewBindings.findChildViewById(root, id);
      if (deviceModeText == null) {
        break missingId;
      }

      id = 2131361987;
      TextView deviceNameText = ViewBindings.findChildViewById(root, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = 2131361988;
      TextView deviceStatusText = ViewBindings.findChildViewById(root, id);
      if (deviceStatusText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ActivityDeviceBinding((ConstraintLayout) root, deviceIdText, deviceModeText,
          deviceNameText, deviceStatusText);
    }
    // Converts the id to its resource name for the error message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
