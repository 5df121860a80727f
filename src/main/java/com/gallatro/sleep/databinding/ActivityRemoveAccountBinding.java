/*
 * Binds the account removal layout: two buttons, three texts, a toolbar and its title. inflate
 * requires all seven children to be present and throws, naming the first missing id. The binding
 * keeps only the root and the two buttons.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRemoveAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button loginBt60;

  /**
   * button takes the loginBt60 argument, which is the first view looked up. The loginBt60 field
   * takes the button31 argument, which is filled by the loginBt6 lookup. The three TextViews, the
   * Toolbar and the title text are only checked for non-null.
   */
  public ActivityRemoveAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loginBt60, @NonNull TextView textView36, @NonNull Button button31,
      @NonNull TextView textView41, @NonNull TextView tvAgreement, @NonNull Toolbar view,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button = loginBt60;
    this.loginBt60 = button31;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558438, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The first five ids are consecutive and checked lowest first, so the first gap in that run
      // decides which id the exception reports.
      id = 2131361995;
      Button button = ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      id = 2131361996;
      TextView textView36 = ViewBindings.findChildViewById(root, id);
      if (textView36 == null) {
        break missingId;
      }

      id = 2131361997;
      Button loginBt6 = ViewBindings.findChildViewById(root, id);
      if (loginBt6 == null) {
        break missingId;
      }

      id = 2131361998;
      TextView textView41 = ViewBindings.findChildViewById(root, id);
      if (textView41 == null) {
        break missingId;
      }

      id = 2131361999;
      TextView tvAgreement = ViewBindings.findChildViewById(root, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // These toolbar ids are the same ones that ActivityMusicReportBinding checks for its toolbar
      // and title.
      id = 2131362513;
      Toolbar view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }

      id = 2131362514;
      TextView textView2 = ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      // Passing button first and loginBt6 third is what places them in the button and loginBt60
      // fields.
      return new ActivityRemoveAccountBinding((ConstraintLayout) root, button, textView36,
          loginBt6, textView41, tvAgreement, view, textView2);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
