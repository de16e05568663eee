/*
 * Binds the fpp_interview_stepper layout, whose root is a FrameLayout rather than a
 * ConstraintLayout, to six typed child views: a ConstraintLayout container, minus and plus
 * buttons, and three text views. The two inflate overloads build the tree and end in bind. bind
 * fetches the children in a fixed order and constructs the binding only when all six are present.
 * The fields are final and public, so callers read the views straight from the binding.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FppInterviewStepperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout found beneath the FrameLayout root. bind requires it like every other
   * child, so it is never null here.
   */
  @NonNull
  public final ConstraintLayout layoutToHide;

  @NonNull
  public final AppCompatButton minusButtonClickTarget;

  @NonNull
  public final AppCompatButton plusButtonClickTarget;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final TextView questionStepper;

  @NonNull
  public final TextView subtitleTextView;

  private FppInterviewStepperBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutToHide, @NonNull AppCompatButton minusButtonClickTarget,
      @NonNull AppCompatButton plusButtonClickTarget, @NonNull TextView questionLabel,
      @NonNull TextView questionStepper, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.layoutToHide = layoutToHide;
    this.minusButtonClickTarget = minusButtonClickTarget;
    this.plusButtonClickTarget = plusButtonClickTarget;
    this.questionLabel = questionLabel;
    this.questionStepper = questionStepper;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppInterviewStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppInterviewStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters,
    // while the branch below decides whether to attach.
    View root = inflater.inflate(R.layout.fpp_interview_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppInterviewStepperBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, each setting id first. If the minus and plus buttons are
    // both missing, the minus lookup breaks first and its ID is the one reported.
    missingId: {
      id = R.id.layout_to_hide;
      ConstraintLayout layoutToHide = ViewBindings.findChildViewById(rootView, id);
      if (layoutToHide == null) {
        break missingId;
      }

      id = R.id.minus_button_click_target;
      AppCompatButton minusButtonClickTarget = ViewBindings.findChildViewById(rootView, id);
      if (minusButtonClickTarget == null) {
        break missingId;
      }

      id = R.id.plus_button_click_target;
      AppCompatButton plusButtonClickTarget = ViewBindings.findChildViewById(rootView, id);
      if (plusButtonClickTarget == null) {
        break missingId;
      }

      id = R.id.question_label;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.question_stepper;
      TextView questionStepper = ViewBindings.findChildViewById(rootView, id);
      if (questionStepper == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException here even after all six children were found.
      return new FppInterviewStepperBinding((FrameLayout) rootView, layoutToHide,
          minusButtonClickTarget, plusButtonClickTarget, questionLabel, questionStepper,
          subtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
