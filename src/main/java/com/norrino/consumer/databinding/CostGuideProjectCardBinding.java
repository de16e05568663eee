/*
 * Binds the cost guide project card layout: a LinearLayout root holding a CardView, two image
 * views and four text views, all exposed as final fields. inflate creates the view tree, using the
 * parent only for layout params, attaches it if asked, then delegates to bind. bind resolves the
 * seven children by ID in declaration order and throws naming the first one absent, so a returned
 * binding has all seven fields set.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class CostGuideProjectCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCaret;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final AppCompatTextView tvAverageLabel;

  @NonNull
  public final AppCompatTextView tvCostValue;

  @NonNull
  public final AppCompatTextView tvDollarSign;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final CardView whiteBox;

  /**
   * Private; its only caller is bind, after all seven lookups have succeeded.
   */
  private CostGuideProjectCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCaret,
      @NonNull ImageView ivTask, @NonNull AppCompatTextView tvAverageLabel,
      @NonNull AppCompatTextView tvCostValue, @NonNull AppCompatTextView tvDollarSign,
      @NonNull AppCompatTextView tvTitle, @NonNull CardView whiteBox) {
    this.rootView = rootView;
    this.ivCaret = ivCaret;
    this.ivTask = ivTask;
    this.tvAverageLabel = tvAverageLabel;
    this.tvCostValue = tvCostValue;
    this.tvDollarSign = tvDollarSign;
    this.tvTitle = tvTitle;
    this.whiteBox = whiteBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostGuideProjectCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostGuideProjectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params without attaching, so bind receives the card's
    // LinearLayout root. addView then attaches only when asked, and a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cost_guide_project_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostGuideProjectCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order matters only for the error message. For example, if both iv_caret and
      // white_box were absent, the exception would name iv_caret because it is checked first.
      id = R.id.iv_caret;
      ImageView ivCaret = ViewBindings.findChildViewById(rootView, id);
      if (ivCaret == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.tv_average_label;
      AppCompatTextView tvAverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageLabel == null) {
        break missingId;
      }

      id = R.id.tv_cost_value;
      AppCompatTextView tvCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCostValue == null) {
        break missingId;
      }

      id = R.id.tv_dollar_sign;
      AppCompatTextView tvDollarSign = ViewBindings.findChildViewById(rootView, id);
      if (tvDollarSign == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.white_box;
      CardView whiteBox = ViewBindings.findChildViewById(rootView, id);
      if (whiteBox == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new CostGuideProjectCardBinding((LinearLayout) rootView, ivCaret, ivTask,
          tvAverageLabel, tvCostValue, tvDollarSign, tvTitle, whiteBox);
    }
    // Turns the integer ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
