/*
 * Binds include_cost_bell_curve, a LinearLayout whose root also serves as containerBellCurve and
 * which holds seven bar views numbered 1 to 7. bind checks the bars in ascending order and throws
 * an NPE naming the first bar whose ID is absent. When all seven are present, it stores them, plus
 * the root twice, in final fields. Both inflate overloads delegate to bind after inflating.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeCostBellCurveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root field, since the container is the layout root itself.
   */
  @NonNull
  public final LinearLayout containerBellCurve;

  /**
   * The seven bars are plain View fields; each is found only by ID, so any view type in the layout
   * is accepted.
   */
  @NonNull
  public final View costGuideBar1;

  @NonNull
  public final View costGuideBar2;

  @NonNull
  public final View costGuideBar3;

  @NonNull
  public final View costGuideBar4;

  @NonNull
  public final View costGuideBar5;

  @NonNull
  public final View costGuideBar6;

  @NonNull
  public final View costGuideBar7;

  private IncludeCostBellCurveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerBellCurve, @NonNull View costGuideBar1,
      @NonNull View costGuideBar2, @NonNull View costGuideBar3, @NonNull View costGuideBar4,
      @NonNull View costGuideBar5, @NonNull View costGuideBar6, @NonNull View costGuideBar7) {
    this.rootView = rootView;
    this.containerBellCurve = containerBellCurve;
    this.costGuideBar1 = costGuideBar1;
    this.costGuideBar2 = costGuideBar2;
    this.costGuideBar3 = costGuideBar3;
    this.costGuideBar4 = costGuideBar4;
    this.costGuideBar5 = costGuideBar5;
    this.costGuideBar6 = costGuideBar6;
    this.costGuideBar7 = costGuideBar7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCostBellCurveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCostBellCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_cost_bell_curve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCostBellCurveBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every break, so it always names the bar just looked up when control
    // falls through to the throw.
    missingId: {
      // The root is cast before any lookup, so a non-LinearLayout root throws ClassCastException
      // even when all seven bars exist.
      LinearLayout containerBellCurve = (LinearLayout) rootView;

      // Lookups run from bar 1 to bar 7. For example, if bars 3 and 6 are both missing, the search
      // stops at bar 3 and the message names cost_guide_bar_3.
      id = R.id.cost_guide_bar_1;
      View costGuideBar1 = ViewBindings.findChildViewById(rootView, id);
      if (costGuideBar1 == null) {
        break missingId;
      }

      id = R.id.cost_guide_bar_2;
      View costGuideBar2 = ViewBindings.findChildViewById(rootView, id);
      if (costGuideBar2 == null) {
        break missingId;
      }

      id = R.id.cost_guide_bar_3;
      View costGuideBar3 = ViewBindings.findChildViewById(rootView, id);
      if (costGuideBar3 == null) {
        break missingId;
      }

      id = R.id.cost_guide_bar_4;
      View costGuideBar4 = ViewBindings.findChildViewById(rootView, id);
      if (costGuideBar4 == null) {
        break missingId;
      }

      id = R.id.cost_guide_bar_5;
      View costGuideBar5 = ViewBindings.findChildViewById(rootView, id);
      if (costGuideBar5 == null) {
        break missingId;
      }

      id = R.id.cost_guide_bar_6;
      View costGuideBar6 = ViewBindings.findChildViewById(rootView, id);
      if (costGuideBar6 == null) {
        break missingId;
      }

      id = R.id.cost_guide_bar_7;
      View costGuideBar7 = ViewBindings.findChildViewById(rootView, id);
      if (costGuideBar7 == null) {
        break missingId;
      }

      return new IncludeCostBellCurveBinding((LinearLayout) rootView, containerBellCurve,
          costGuideBar1, costGuideBar2, costGuideBar3, costGuideBar4, costGuideBar5, costGuideBar6,
          costGuideBar7);
    }
    // getResourceName turns the stored ID into its resource name, so the message shows the name
    // rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
