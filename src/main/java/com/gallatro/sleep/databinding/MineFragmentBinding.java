/*
 * Inflates a ConstraintLayout-rooted screen layout and verifies eighteen children before building
 * a binding that exposes many of them as public fields. The children include LinearLayouts,
 * TextViews, an ImageView, a ScrollView and an appcompat Toolbar. The one-argument inflate
 * delegates to the three-argument one with a null parent. That method inflates without attaching,
 * attaches on request, and performs the lookups in a fixed order. It either passes every found
 * view to the constructor or throws a NullPointerException naming the first one that is missing.
 * Callers then read the fields to fill in and wire up the screen.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineFragmentBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it for use as the fragment's or parent's content view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each public child field is assigned from the constructor argument of the same name, so after
   * inflate returns each of them refers to a view found under its ID.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final TextView textView4;

  /**
   * Argument order must match the call at the end of inflate; ten of these parameters are
   * LinearLayouts, so swapping two of them would compile and silently bind the wrong views to the
   * fields.
   */
  public MineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull ImageView imageView,
      @NonNull ScrollView content, @NonNull TextView textView1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull TextView textView2,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull TextView textView3, @NonNull LinearLayout linearLayout9,
      @NonNull LinearLayout linearLayout10, @NonNull TextView textView4,
      @NonNull Toolbar toolbar, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.textView2 = textView2;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.textView3 = textView3;
    this.linearLayout9 = linearLayout9;
    this.linearLayout10 = linearLayout10;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from the parent while keeping the
    // return value as the root itself, which the ConstraintLayout cast below needs.
    View root = inflater.inflate(2131558504, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, before any
      // child lookup runs.
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = 2131361806;
      // The generic lookup is cast to the declared type at each assignment, so a view of another
      // class under an ID throws ClassCastException instead of being reported as missing.
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(root, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131361909;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      // This ID is taken from the imported R class rather than a literal, so the layout must use
      // that same ID for its ScrollView or the lookup returns null.
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362033;
      TextView textView1 = ViewBindings.findChildViewById(root, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131362034;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(root, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131362058;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(root, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131362114;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(root, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = 2131362198;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(root, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = 2131362230;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(root, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = 2131362293;
      TextView textView2 = ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131362334;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(root, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = 2131362342;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(root, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = 2131362346;
      TextView textView3 = ViewBindings.findChildViewById(root, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131362406;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(root, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = 2131362466;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(root, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = 2131362500;
      TextView textView4 = ViewBindings.findChildViewById(root, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131362513;
      // The Toolbar type here is the appcompat widget, so a platform Toolbar under this ID would
      // fail the cast at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362514;
      TextView textView5 = ViewBindings.findChildViewById(root, id);
      if (textView5 == null) {
        break missingId;
      }

      // All eighteen lookups returned non-null to get here, so every argument satisfies the
      // constructor's non-null annotations; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new MineFragmentBinding((ConstraintLayout) root, linearLayout1, imageView, content,
          textView1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6,
          textView2, linearLayout7, linearLayout8, textView3, linearLayout9, linearLayout10,
          textView4, toolbar, textView5);
    }
    // With eighteen sequential checks, only the earliest missing child is reported; if imageView
    // and toolbar were both absent, the message would name imageView, because the break occurs
    // before the toolbar lookup.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
