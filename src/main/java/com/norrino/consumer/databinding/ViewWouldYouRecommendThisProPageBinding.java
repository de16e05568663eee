/*
 * Ties view_would_you_recommend_this_pro_page to a holder over a LinearLayout root with six
 * children: two CheckedTextViews, a RatingBar, two TextViews and an AppCompatButton. inflate
 * builds the tree and always routes through bind, so both entry points share the same checks. bind
 * resolves the children in field order, from wouldYouRecommendNo to wouldYouRecommendYes. One
 * absent id aborts the whole binding with a NullPointerException, so a partial holder is never
 * built. Fields are final and set once in the private constructor, so a holder always refers to
 * the views of a single tree.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewWouldYouRecommendThisProPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView wouldYouRecommendNo;

  @NonNull
  public final RatingBar wouldYouRecommendRating;

  @NonNull
  public final TextView wouldYouRecommendReaction;

  @NonNull
  public final AppCompatButton wouldYouRecommendSorryCall;

  @NonNull
  public final TextView wouldYouRecommendSorryMessage;

  @NonNull
  public final CheckedTextView wouldYouRecommendYes;

  private ViewWouldYouRecommendThisProPageBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView wouldYouRecommendNo, @NonNull RatingBar wouldYouRecommendRating,
      @NonNull TextView wouldYouRecommendReaction,
      @NonNull AppCompatButton wouldYouRecommendSorryCall,
      @NonNull TextView wouldYouRecommendSorryMessage,
      @NonNull CheckedTextView wouldYouRecommendYes) {
    this.rootView = rootView;
    this.wouldYouRecommendNo = wouldYouRecommendNo;
    this.wouldYouRecommendRating = wouldYouRecommendRating;
    this.wouldYouRecommendReaction = wouldYouRecommendReaction;
    this.wouldYouRecommendSorryCall = wouldYouRecommendSorryCall;
    this.wouldYouRecommendSorryMessage = wouldYouRecommendSorryMessage;
    this.wouldYouRecommendYes = wouldYouRecommendYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWouldYouRecommendThisProPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWouldYouRecommendThisProPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view is outside any hierarchy when bind runs.
    // Attaching afterwards with addView keeps one code path for both cases, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_would_you_recommend_this_pro_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWouldYouRecommendThisProPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      CheckedTextView wouldYouRecommendNo = ViewBindings.findChildViewById(rootView, R.id.wouldYouRecommendNo);
      if (wouldYouRecommendNo == null) {
        id = R.id.wouldYouRecommendNo;
        break missingId;
      }

      // The local variable's declared type fixes the expected class. If a view with this id has an
      // incompatible class, the failure is a ClassCastException here, not the missing-view error.
      RatingBar wouldYouRecommendRating = ViewBindings.findChildViewById(rootView, R.id.wouldYouRecommendRating);
      if (wouldYouRecommendRating == null) {
        id = R.id.wouldYouRecommendRating;
        break missingId;
      }

      TextView wouldYouRecommendReaction = ViewBindings.findChildViewById(rootView, R.id.wouldYouRecommendReaction);
      if (wouldYouRecommendReaction == null) {
        id = R.id.wouldYouRecommendReaction;
        break missingId;
      }

      AppCompatButton wouldYouRecommendSorryCall = ViewBindings.findChildViewById(rootView, R.id.wouldYouRecommendSorryCall);
      if (wouldYouRecommendSorryCall == null) {
        id = R.id.wouldYouRecommendSorryCall;
        break missingId;
      }

      TextView wouldYouRecommendSorryMessage = ViewBindings.findChildViewById(rootView, R.id.wouldYouRecommendSorryMessage);
      if (wouldYouRecommendSorryMessage == null) {
        id = R.id.wouldYouRecommendSorryMessage;
        break missingId;
      }

      // Checked last. If both wouldYouRecommendNo and wouldYouRecommendYes are absent, only
      // wouldYouRecommendNo is reported, so fixing one id can reveal the next failure.
      CheckedTextView wouldYouRecommendYes = ViewBindings.findChildViewById(rootView, R.id.wouldYouRecommendYes);
      if (wouldYouRecommendYes == null) {
        id = R.id.wouldYouRecommendYes;
        break missingId;
      }

      return new ViewWouldYouRecommendThisProPageBinding((LinearLayout) rootView,
          wouldYouRecommendNo, wouldYouRecommendRating, wouldYouRecommendReaction,
          wouldYouRecommendSorryCall, wouldYouRecommendSorryMessage, wouldYouRecommendYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
