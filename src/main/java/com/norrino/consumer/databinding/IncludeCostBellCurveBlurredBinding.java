/*
 * Keeps direct references to the views of the include_cost_bell_curve_blurred layout: a
 * FrameLayout root, a RealtimeBlurView and seven plain cost guide bar views. Both inflate methods
 * end in bind, and bind can also be called on a view tree that already exists. bind looks up each
 * required view once, in a fixed order. It either returns a binding whose fields are all non-null,
 * or it throws an exception that names the first view it could not find. The binding holds no
 * other state, so its fields can be used as soon as bind returns.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.norrino.consumer.R;

public final class IncludeCostBellCurveBlurredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  /**
   * This is the same object as rootView, because bind passes the root cast to FrameLayout for both
   * fields.
   */
  @NonNull
  public final FrameLayout containerBellCurveBlurred;

  /**
   * The bars are typed only as View, so anything beyond View methods needs a cast at the call
   * site. The field numbers match the ids cost_guide_bar_1_blurred through
   * cost_guide_bar_7_blurred.
   */
  @NonNull
  public final View costGuideBar1Blurred;

  @NonNull
  public final View costGuideBar2Blurred;

  @NonNull
  public final View costGuideBar3Blurred;

  @NonNull
  public final View costGuideBar4Blurred;

  @NonNull
  public final View costGuideBar5Blurred;

  @NonNull
  public final View costGuideBar6Blurred;

  @NonNull
  public final View costGuideBar7Blurred;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after every lookup has succeeded.
   */
  private IncludeCostBellCurveBlurredBinding(@NonNull FrameLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull FrameLayout containerBellCurveBlurred,
      @NonNull View costGuideBar1Blurred, @NonNull View costGuideBar2Blurred,
      @NonNull View costGuideBar3Blurred, @NonNull View costGuideBar4Blurred,
      @NonNull View costGuideBar5Blurred, @NonNull View costGuideBar6Blurred,
      @NonNull View costGuideBar7Blurred) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.containerBellCurveBlurred = containerBellCurveBlurred;
    this.costGuideBar1Blurred = costGuideBar1Blurred;
    this.costGuideBar2Blurred = costGuideBar2Blurred;
    this.costGuideBar3Blurred = costGuideBar3Blurred;
    this.costGuideBar4Blurred = costGuideBar4Blurred;
    this.costGuideBar5Blurred = costGuideBar5Blurred;
    this.costGuideBar6Blurred = costGuideBar6Blurred;
    this.costGuideBar7Blurred = costGuideBar7Blurred;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCostBellCurveBlurredBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCostBellCurveBlurredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done below by addView, so bind
    // receives the same root either way. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_cost_bell_curve_blurred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCostBellCurveBlurredBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // blur_view is checked before the root cast, so a missing blur view is reported by name
      // before a non-FrameLayout root could throw ClassCastException.
      id = R.id.blur_view;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      // Its generic result is cast to the declared type on assignment.
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      FrameLayout containerBellCurveBlurred = (FrameLayout) rootView;

      // The bars are checked in numeric order. For example, if bars 3 and 5 are both missing, the
      // exception names cost_guide_bar_3_blurred.
      id = R.id.cost_guide_bar_1_blurred;
      View costGuideBar1Blurred = ViewBindings.findChildViewById(rootView, id);
      if (costGuideBar1Blurred == null) {
        break missingId;
      }

      id = R.id.cost_guide_bar_2_blurred;
      View costGuideBar2Blurred = ViewBindings.findChildViewById(rootView, id);
      if (costGuideBar2Blurred == null) {
        break missingId;
      }

      id = R.id.cost_guide_bar_3_blurred;
      View costGuideBar3Blurred = ViewBindings.findChildViewById(rootView, id);
      if (costGuideBar3Blurred == null) {
        break missingId;
      }

      id = R.id.cost_guide_bar_4_blurred;
      View costGuideBar4Blurred = ViewBindings.findChildViewById(rootView, id);
      if (costGuideBar4Blurred == null) {
        break missingId;
      }

      id = R.id.cost_guide_bar_5_blurred;
      View costGuideBar5Blurred = ViewBindings.findChildViewById(rootView, id);
      if (costGuideBar5Blurred == null) {
        break missingId;
      }

      id = R.id.cost_guide_bar_6_blurred;
      View costGuideBar6Blurred = ViewBindings.findChildViewById(rootView, id);
      if (costGuideBar6Blurred == null) {
        break missingId;
      }

      id = R.id.cost_guide_bar_7_blurred;
      View costGuideBar7Blurred = ViewBindings.findChildViewById(rootView, id);
      if (costGuideBar7Blurred == null) {
        break missingId;
      }

      return new IncludeCostBellCurveBlurredBinding((FrameLayout) rootView, blurView,
          containerBellCurveBlurred, costGuideBar1Blurred, costGuideBar2Blurred,
          costGuideBar3Blurred, costGuideBar4Blurred, costGuideBar5Blurred, costGuideBar6Blurred,
          costGuideBar7Blurred);
    }
    // id still holds the id whose lookup returned null, because each step assigns id just before
    // its lookup. getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
