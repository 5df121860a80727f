/*
 * Inflates a layout and binds three line charts, six text views and a seek bar to final fields.
 * The three-argument inflate checks thirty-three required children in a fixed ID order, among them
 * layouts, plain views, a guideline, two images, a toolbar and more text views, and throws on the
 * first missing one with its resource name. Only when all are present does it call the long
 * constructor, which keeps eleven of its thirty-four arguments, root included.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Exposes the charts, the seek bar and six text views; the layouts, plain views, images,
 * guideline, toolbar and remaining text views are checked by inflate but not exposed.
 */
public final class ActivitySleepReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart chartOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final LineChart chartTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final LineChart chartThree;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textSix;

  /**
   * Argument order matches the lookup order in inflate, which passes every view it found; the
   * constructor discards twenty-three of them and keeps only those assigned below.
   */
  public ActivitySleepReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart chartOne, @NonNull ConstraintLayout layoutOne, @NonNull View viewOne,
      @NonNull TextView textOne, @NonNull ConstraintLayout layoutTwo, @NonNull View viewTwo,
      @NonNull TextView textTwo, @NonNull TextView textSeven, @NonNull TextView textEight,
      @NonNull LineChart chartTwo, @NonNull ConstraintLayout layoutThree, @NonNull View viewThree,
      @NonNull TextView textThree, @NonNull ConstraintLayout layoutFour,
      @NonNull TextView textNine, @NonNull TextView textFour, @NonNull LineChart chartThree,
      @NonNull ConstraintLayout layoutFive, @NonNull View viewFour, @NonNull TextView textFive,
      @NonNull Guideline guideline, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull SeekBar seekBar, @NonNull ConstraintLayout layoutSix, @NonNull TextView textTen,
      @NonNull TextView textSix, @NonNull TextView textEleven, @NonNull TextView textTwelve,
      @NonNull TextView textThirteen, @NonNull TextView textFourteen, @NonNull Toolbar toolbar,
      @NonNull TextView titleText) {
    // These assignments keep the eleven exposed references; the other arguments go out of scope
    // when the constructor returns.
    this.rootView = rootView;
    this.chartOne = chartOne;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.chartTwo = chartTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.chartThree = chartThree;
    this.textFive = textFive;
    this.seekBar = seekBar;
    this.textSix = textSix;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters; attaching is left to the
    // next step so the root, not the parent, is what gets bound.
    View root = inflater.inflate(2131558442, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Every lookup below has the same shape: set id, find the child, break out on null. Because id
    // is reassigned before each lookup, at the break it names the view that was missing, and all
    // later lookups are skipped.
    missingId: {
      id = 2131361863;
      // The first chart is looked up first; if the layout lacks it, no other view is checked and
      // the exception names this ID.
      LineChart chartOne = ViewBindings.findChildViewById(root, id);
      if (chartOne == null) {
        break missingId;
      }

      id = 2131361864;
      // Container layouts and plain views are checked only to confirm the layout's shape; none of
      // them reaches a field.
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(root, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131361866;
      View viewOne = ViewBindings.findChildViewById(root, id);
      if (viewOne == null) {
        break missingId;
      }

      id = 2131361867;
      TextView textOne = ViewBindings.findChildViewById(root, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131361885;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(root, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131361886;
      View viewTwo = ViewBindings.findChildViewById(root, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = 2131361887;
      TextView textTwo = ViewBindings.findChildViewById(root, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131361888;
      TextView textSeven = ViewBindings.findChildViewById(root, id);
      if (textSeven == null) {
        break missingId;
      }

      id = 2131361889;
      TextView textEight = ViewBindings.findChildViewById(root, id);
      if (textEight == null) {
        break missingId;
      }

      id = 2131362043;
      LineChart chartTwo = ViewBindings.findChildViewById(root, id);
      if (chartTwo == null) {
        break missingId;
      }

      id = 2131362044;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(root, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131362045;
      View viewThree = ViewBindings.findChildViewById(root, id);
      if (viewThree == null) {
        break missingId;
      }

      id = 2131362046;
      TextView textThree = ViewBindings.findChildViewById(root, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131362049;
      ConstraintLayout layoutFour = ViewBindings.findChildViewById(root, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = 2131362051;
      TextView textNine = ViewBindings.findChildViewById(root, id);
      if (textNine == null) {
        break missingId;
      }

      id = 2131362053;
      TextView textFour = ViewBindings.findChildViewById(root, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131362128;
      LineChart chartThree = ViewBindings.findChildViewById(root, id);
      if (chartThree == null) {
        break missingId;
      }

      id = 2131362129;
      ConstraintLayout layoutFive = ViewBindings.findChildViewById(root, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = 2131362130;
      View viewFour = ViewBindings.findChildViewById(root, id);
      if (viewFour == null) {
        break missingId;
      }

      id = 2131362131;
      TextView textFive = ViewBindings.findChildViewById(root, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131362138;
      // A Guideline only positions other views and draws nothing, yet its absence still aborts
      // binding like any other required view.
      Guideline guideline = ViewBindings.findChildViewById(root, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362158;
      ImageView imageOne = ViewBindings.findChildViewById(root, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362161;
      ImageView imageTwo = ViewBindings.findChildViewById(root, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362379;
      // The seek bar is the only input control looked up here and is kept as a field.
      SeekBar seekBar = ViewBindings.findChildViewById(root, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131362436;
      ConstraintLayout layoutSix = ViewBindings.findChildViewById(root, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = 2131362437;
      TextView textTen = ViewBindings.findChildViewById(root, id);
      if (textTen == null) {
        break missingId;
      }

      id = 2131362439;
      TextView textSix = ViewBindings.findChildViewById(root, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131362503;
      TextView textEleven = ViewBindings.findChildViewById(root, id);
      if (textEleven == null) {
        break missingId;
      }

      id = 2131362504;
      TextView textTwelve = ViewBindings.findChildViewById(root, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = 2131362506;
      TextView textThirteen = ViewBindings.findChildViewById(root, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = 2131362507;
      TextView textFourteen = ViewBindings.findChildViewById(root, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = 2131362513;
      // Toolbar and title text come last and use the same two IDs as the report list, scan and web
      // bindings, so each of those layouts must declare views under them.
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362514;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments go in lookup order, and every variable is non-null by this point, so the
      // constructor's @NonNull contract holds.
      return new ActivitySleepReportBinding((ConstraintLayout) root, chartOne, layoutOne,
          viewOne, textOne, layoutTwo, viewTwo, textTwo, textSeven, textEight, chartTwo, layoutThree,
          viewThree, textThree, layoutFour, textNine, textFour, chartThree, layoutFive, viewFour,
          textFive, guideline, imageOne, imageTwo, seekBar, layoutSix, textTen, textSix, textEleven,
          textTwelve, textThirteen, textFourteen, toolbar, titleText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID has no resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
