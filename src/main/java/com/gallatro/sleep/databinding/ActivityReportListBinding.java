/*
 * Inflates one layout and binds its required child views to typed final fields. Both inflate
 * methods lead to the three-argument one, which inflates the tree detached, optionally attaches
 * it, then looks up each child in a fixed order. The first child not found stops the lookups with
 * an exception naming that ID's resource, so an instance exists only when every required view was
 * found.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;

public final class ActivityReportListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Keeps six of the views it is given; the toolbar and title text must exist for construction to
   * happen but are not stored.
   */
  public ActivityReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull TextView textView, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.textView = textView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand afterwards keeps the returned
    // root the layout itself rather than the parent.
    View root = inflater.inflate(2131558439, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's ID,
    // which the code after the block reports.
    missingId: {
      id = 2131361944;
      CalendarView calendarView = ViewBindings.findChildViewById(root, id);
      if (calendarView == null) {
        break missingId;
      }

      id = 2131361945;
      ImageView imageOne = ViewBindings.findChildViewById(root, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131361946;
      ImageView imageTwo = ViewBindings.findChildViewById(root, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362245;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362348;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362513;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362514;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityReportListBinding((ConstraintLayout) root, calendarView, imageOne,
          imageTwo, textView, recyclerView, toolbar, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
