/*
 * Inflates a ConstraintLayout-rooted layout containing a TextView, a Material
 * CircularProgressIndicator and an ImageView, verifies all three exist, and returns a binding
 * around the root. The single-argument inflate delegates to the full version with a null parent.
 * The full version inflates without attaching, attaches by hand when asked, and checks the
 * children one by one. A missing child ends the checks and produces a NullPointerException
 * carrying that child's resource name.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ItemScanDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemScanDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceName,
      @NonNull CircularProgressIndicator loadingProgress, @NonNull ImageView select) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView so that the value returned here is always the
    // inflated root, ready for the cast when the binding is built.
    View root = inflater.inflate(2131558486, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException
      // before any child is checked.
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = 2131362009;
      TextView deviceName = ViewBindings.findChildViewById(root, id);
      if (deviceName == null) {
        break missingId;
      }

      id = 2131362193;
      // The lookup's result is cast to CircularProgressIndicator on assignment, so a different
      // widget class under this ID throws ClassCastException rather than being reported as
      // missing.
      CircularProgressIndicator loadingProgress = ViewBindings.findChildViewById(root, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = 2131362391;
      ImageView select = ViewBindings.findChildViewById(root, id);
      if (select == null) {
        break missingId;
      }

      return new ItemScanDeviceBinding((ConstraintLayout) root, deviceName, loadingProgress,
          select);
    }
    // If the ID is not a known resource, getResourceName throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
