/*
 * Inflates the about-screen layout and checks, in a fixed order, that thirteen child views exist,
 * building the binding only when all are found. If a lookup returns null, the labelled block is
 * left early with id still holding that view's id, and a NullPointerException names the resource.
 * Only six of the children, plus the root, are stored as fields for callers.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.sleep.R;

/**
 * rootView is the top ConstraintLayout of the inflated layout and is what getRoot returns.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomVersionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView renewContentText;

  @NonNull
  public final TextView renewTitleText;

  @NonNull
  public final TextView topSubtitleText;

  @NonNull
  public final LinearLayout updateLayout;

  /**
   * Receives every looked-up view in lookup order; only those with matching fields are assigned.
   */
  public ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreementText,
      @NonNull ConstraintLayout bottomContainer, @NonNull TextView bottomTitleText,
      @NonNull TextView bottomVersionText, @NonNull ConstraintLayout topContainer,
      @NonNull TextView nameText, @NonNull ImageView topTextImage,
      @NonNull TextView renewContentText, @NonNull TextView renewTitleText,
      @NonNull TextView topSubtitleText, @NonNull Toolbar toolbar,
      @NonNull LinearLayout updateLayout, @NonNull LinearLayout updateLayout2) {
    this.rootView = rootView;
    this.bottomVersionText = bottomVersionText;
    this.nameText = nameText;
    this.renewContentText = renewContentText;
    this.renewTitleText = renewTitleText;
    this.topSubtitleText = topSubtitleText;
    this.updateLayout = updateLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the returned root is detached and the caller must place it.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply layout params, while addView below
    // does the single attach.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, and since id is set
    // just before each lookup it names the first missing view. For example, if the agreement text
    // is found but the bottom container is not, id still holds 2131361879 when the message is
    // built.
    missingId: {
      id = 2131361874;
      TextView agreementText = ViewBindings.findChildViewById(root, id);
      if (agreementText == null) {
        break missingId;
      }

      id = 2131361879;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(root, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = 2131361880;
      TextView bottomTitleText = ViewBindings.findChildViewById(root, id);
      if (bottomTitleText == null) {
        break missingId;
      }

      id = 2131361881;
      TextView bottomVersionText = ViewBindings.findChildViewById(root, id);
      if (bottomVersionText == null) {
        break missingId;
      }

      id = 2131362007;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(root, id);
      if (topContainer == null) {
        break missingId;
      }

      id = 2131362010;
      TextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362197;
      ImageView topTextImage = ViewBindings.findChildViewById(root, id);
      if (topTextImage == null) {
        break missingId;
      }

      id = 2131362292;
      TextView renewContentText = ViewBindings.findChildViewById(root, id);
      if (renewContentText == null) {
        break missingId;
      }

      id = 2131362334;
      TextView renewTitleText = ViewBindings.findChildViewById(root, id);
      if (renewTitleText == null) {
        break missingId;
      }

      id = 2131362474;
      TextView topSubtitleText = ViewBindings.findChildViewById(root, id);
      if (topSubtitleText == null) {
        break missingId;
      }

      // This lookup takes the toolbar id from the app's R class rather than a numeric literal.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362561;
      LinearLayout updateLayout = ViewBindings.findChildViewById(root, id);
      if (updateLayout == null) {
        break missingId;
      }

      id = 2131362562;
      LinearLayout updateLayout2 = ViewBindings.findChildViewById(root, id);
      if (updateLayout2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top view must be one.
      return new ActivityAboutBinding((ConstraintLayout) root, agreementText, bottomContainer,
          bottomTitleText, bottomVersionText, topContainer, nameText, topTextImage,
          renewContentText, renewTitleText, topSubtitleText, toolbar, updateLayout, updateLayout2);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
