/*
 * Binds a report layout that holds three line charts with their labels and progress texts, plus a
 * toolbar and a title. inflate looks up twenty-six required children in ascending id order and
 * builds the binding only if every one of them is present; otherwise it throws, naming the first
 * missing id. The constructor receives them by position after the root and keeps eight of them as
 * fields. All other arguments are only validated.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

public final class ActivityMusicReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart barChart;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final LineChart pieChart;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView summarizeText2;

  @NonNull
  public final TextView thirdText2;

  /**
   * Parameter names do not match the local names in inflate, so order alone decides the wiring.
   * For example, the second argument after barChart must be the firstLabel text, and the
   * thirteenth argument after the root becomes pieChart.
   */
  public ActivityMusicReportBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart barChart,
      @NonNull ConstraintLayout linearLayout, @NonNull View view1, @NonNull TextView firstLabel,
      @NonNull LineChart lineChart, @NonNull ConstraintLayout linearLayout2, @NonNull View view2,
      @NonNull TextView secondText, @NonNull ConstraintLayout linearLayout3, @NonNull TextView view3,
      @NonNull TextView thirdText, @NonNull LineChart wentChart, @NonNull ConstraintLayout layoutOne,
      @NonNull View view4, @NonNull TextView nextText, @NonNull Guideline guideline7,
      @NonNull ImageView imageView18, @NonNull ImageView imageView22, @NonNull ConstraintLayout linearLayout4,
      @NonNull TextView firstProgress, @NonNull TextView thirdOne, @NonNull TextView secondProgress,
      @NonNull TextView one, @NonNull TextView three, @NonNull Toolbar toolbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.firstLabel = firstLabel;
    this.lineChart = lineChart;
    this.nextText = nextText;
    // pieChart holds the wentChart argument, which inflate fills from its waterChart lookup. All
    // three chart fields are LineChart instances.
    this.pieChart = wentChart;
    this.secondText = secondText;
    // summarizeText2 holds thirdOne, which is filled by the thrText2 lookup. thirdText2 holds
    // thirdText, which is filled by the thiText5 lookup.
    this.summarizeText2 = thirdOne;
    this.thirdText2 = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558436, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // With twenty-six checks in sequence, a layout that lacks several views still reports only the
    // earliest one. For example, if both the bar chart and the toolbar are absent, the message
    // names the bar chart's id.
    missingId: {
      id = 2131361863;
      LineChart barChart = ViewBindings.findChildViewById(root, id);
      if (barChart == null) {
        break missingId;
      }

      id = 2131361864;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(root, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131361866;
      // This view is declared as a plain View, so a view of any class with this id passes. It
      // fills the view1 parameter and is not stored.
      View nexText = ViewBindings.findChildViewById(root, id);
      if (nexText == null) {
        break missingId;
      }

      id = 2131361867;
      TextView ourText = ViewBindings.findChildViewById(root, id);
      if (ourText == null) {
        break missingId;
      }

      id = 2131362043;
      LineChart lineChart = ViewBindings.findChildViewById(root, id);
      if (lineChart == null) {
        break missingId;
      }

      id = 2131362044;
      ConstraintLayout secondText2 = ViewBindings.findChildViewById(root, id);
      if (secondText2 == null) {
        break missingId;
      }

      id = 2131362045;
      View secondText3 = ViewBindings.findChildViewById(root, id);
      if (secondText3 == null) {
        break missingId;
      }

      id = 2131362046;
      TextView secondText4 = ViewBindings.findChildViewById(root, id);
      if (secondText4 == null) {
        break missingId;
      }

      id = 2131362049;
      ConstraintLayout thiText2 = ViewBindings.findChildViewById(root, id);
      if (thiText2 == null) {
        break missingId;
      }

      id = 2131362051;
      // This view fills the parameter named view3, which is declared as a TextView. It is dropped
      // by the constructor.
      TextView thiText4 = ViewBindings.findChildViewById(root, id);
      if (thiText4 == null) {
        break missingId;
      }

      id = 2131362053;
      TextView thiText5 = ViewBindings.findChildViewById(root, id);
      if (thiText5 == null) {
        break missingId;
      }

      id = 2131362128;
      LineChart waterChart = ViewBindings.findChildViewById(root, id);
      if (waterChart == null) {
        break missingId;
      }

      id = 2131362129;
      ConstraintLayout wentText7 = ViewBindings.findChildViewById(root, id);
      if (wentText7 == null) {
        break missingId;
      }

      id = 2131362130;
      View wentText9 = ViewBindings.findChildViewById(root, id);
      if (wentText9 == null) {
        break missingId;
      }

      id = 2131362131;
      TextView wentTexts = ViewBindings.findChildViewById(root, id);
      if (wentTexts == null) {
        break missingId;
      }

      id = 2131362138;
      // A Guideline is a ConstraintLayout helper view. It must still exist under root, or inflate
      // throws just as it does for a visible view.
      Guideline guideline7 = ViewBindings.findChildViewById(root, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = 2131362158;
      ImageView imageView18 = ViewBindings.findChildViewById(root, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = 2131362161;
      ImageView imageView22 = ViewBindings.findChildViewById(root, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = 2131362436;
      ConstraintLayout linear1 = ViewBindings.findChildViewById(root, id);
      if (linear1 == null) {
        break missingId;
      }

      id = 2131362437;
      // oneText fills the firstProgress parameter and twoText fills secondProgress. Neither
      // becomes a field, so a caller can reach them only through getRoot.
      TextView oneText = ViewBindings.findChildViewById(root, id);
      if (oneText == null) {
        break missingId;
      }

      id = 2131362439;
      TextView thrText2 = ViewBindings.findChildViewById(root, id);
      if (thrText2 == null) {
        break missingId;
      }

      id = 2131362503;
      TextView twoText = ViewBindings.findChildViewById(root, id);
      if (twoText == null) {
        break missingId;
      }

      id = 2131362506;
      TextView viText4 = ViewBindings.findChildViewById(root, id);
      if (viText4 == null) {
        break missingId;
      }

      id = 2131362507;
      TextView viText5 = ViewBindings.findChildViewById(root, id);
      if (viText5 == null) {
        break missingId;
      }

      // The toolbar and its title are checked but not kept. ActivityRemoveAccountBinding looks up
      // the same two ids for its own toolbar and title.
      id = 2131362513;
      Toolbar viToolbar = ViewBindings.findChildViewById(root, id);
      if (viToolbar == null) {
        break missingId;
      }

      id = 2131362514;
      TextView viToolbarTitle = ViewBindings.findChildViewById(root, id);
      if (viToolbarTitle == null) {
        break missingId;
      }

      // The arguments must stay in exactly this order because the constructor binds them by
      // position. For example, ourText lands in firstLabel, secondText4 in secondText, and
      // wentTexts in nextText.
      return new ActivityMusicReportBinding((ConstraintLayout) root, barChart, linearLayout,
          nexText, ourText, lineChart, secondText2, secondText3, secondText4, thiText2, thiText4,
          thiText5, waterChart, wentText7, wentText9, wentTexts, guideline7, imageView18,
          imageView22, linear1, oneText, thrText2, twoText, viText4, viText5, viToolbar,
          viToolbarTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
