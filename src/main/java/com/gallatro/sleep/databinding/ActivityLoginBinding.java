/*
 * Binds the login layout to typed fields. The two inflate methods inflate the layout resource and
 * look up eleven required child views by id. They either build the binding or throw an exception
 * naming the first id that is missing. The constructor keeps the root and six of the children as
 * fields. The other five children are only checked for presence and then dropped. Callers get an
 * instance only through inflate, then use getRoot or the public fields.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView socialMediaLogO;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvSavePwd;

  /**
   * Arguments arrive in the order inflate looks them up, and they are matched by position, not by
   * name. The textView2 field takes the orLogO argument, and tvSavePwd takes the textView2
   * argument. The appName, socialMediaLog, imageView2, socialMediaLogO1 and viewLine arguments are
   * accepted but not stored.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull CheckBox checkBox, @NonNull LinearLayout linearLayout, @NonNull TextView orLogO,
      @NonNull TextView socialMediaLog, @NonNull ImageView imageView2, @NonNull TextView socialMediaLogO,
      @NonNull TextView socialMediaLogO1, @NonNull TextView textView2, @NonNull View viewLine,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.socialMediaLogO = socialMediaLogO;
    this.textView2 = orLogO;
    this.tvSavePwd = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so that parent only supplies layout params.
    // Attaching is done separately just below, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(2131558433, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // findChildViewById returns null when no view under root carries the id. Because the checks
    // run in this fixed order, only the first absent view is reported, even when several are
    // missing.
    missingId: {
      id = 2131361874;
      // The assignment casts the found view to the declared type. A view with this id but of
      // another class therefore throws ClassCastException instead of producing null.
      TextView appName = ViewBindings.findChildViewById(root, id);
      if (appName == null) {
        break missingId;
      }

      // This id comes from the androidx.appcompat R class rather than a literal, so the lookup
      // matches only a view that uses that id name.
      id = R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(root, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131362194;
      LinearLayout linearLayout = ViewBindings.findChildViewById(root, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362195;
      TextView orLogO = ViewBindings.findChildViewById(root, id);
      if (orLogO == null) {
        break missingId;
      }

      id = 2131362196;
      TextView socialMediaLog = ViewBindings.findChildViewById(root, id);
      if (socialMediaLog == null) {
        break missingId;
      }

      id = 2131362197;
      ImageView imageView2 = ViewBindings.findChildViewById(root, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362334;
      TextView socialMediaLogO = ViewBindings.findChildViewById(root, id);
      if (socialMediaLogO == null) {
        break missingId;
      }

      id = 2131362343;
      TextView socialMediaLogO1 = ViewBindings.findChildViewById(root, id);
      if (socialMediaLogO1 == null) {
        break missingId;
      }

      id = 2131362474;
      TextView textView2 = ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      id = androidx.legacy.v4.R.id.top;
      View viewLine = ViewBindings.findChildViewById(root, id);
      if (viewLine == null) {
        break missingId;
      }

      id = 2131362562;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityLoginBinding((ConstraintLayout) root, appName, checkBox, linearLayout,
          orLogO, socialMediaLog, imageView2, socialMediaLogO, socialMediaLogO1, textView2,
          viewLine, imageView);
    }
    // getResourceName turns the failed id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is unknown to the app's resources.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
