/*
 * Inflates a small ConstraintLayout layout, checks that an image and a title text exist inside it,
 * and returns a binding that exposes only the root. The three-argument inflate does the lookups
 * and throws, naming the missing resource, when either child is absent.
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

public final class CustomPortDialogActionBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both child arguments are dropped, so callers who need them have to find them again under
   * getRoot.
   */
  public CustomPortDialogActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fullMoonImg, @NonNull TextView titleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPortDialogActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPortDialogActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558448, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = 2131361934;
      ImageView fullMoonImg = ViewBindings.findChildViewById(root, id);
      if (fullMoonImg == null) {
        break missingId;
      }

      // This title text uses a different ID from the title text checked in the toolbar-based
      // bindings, so this layout does not need to declare that shared ID.
      id = 2131362527;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new CustomPortDialogActionBarBinding((ConstraintLayout) root, fullMoonImg,
          titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
