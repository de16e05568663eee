/*
 * Binds the cost guide search category item layout: a ConstraintLayout root with a chevron image
 * view and title and subtitle text views, exposed as final fields. inflate inflates the layout,
 * optionally attaches it to the parent, and hands the root to bind. bind resolves the three
 * children by ID and throws a NullPointerException naming the first one missing.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class CostGuideSearchCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds an ImageView found by the ID tv_cost_guide_search_item_chevron, the same ID the search
   * task item binding looks up.
   */
  @NonNull
  public final ImageView tvCostGuideSearchItemChevron;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is the only path here, so every field is non-null.
   */
  private CostGuideSearchCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tvCostGuideSearchItemChevron, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvCostGuideSearchItemChevron = tvCostGuideSearchItemChevron;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostGuideSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostGuideSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params without attaching, and addView then attaches
    // only when asked. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.cost_guide_search_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostGuideSearchCategoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The chevron is checked first, so a layout missing both the chevron and tv_title reports
      // the chevron.
      id = R.id.tv_cost_guide_search_item_chevron;
      ImageView tvCostGuideSearchItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (tvCostGuideSearchItemChevron == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new CostGuideSearchCategoryItemBinding((ConstraintLayout) rootView,
          tvCostGuideSearchItemChevron, tvSubtitle, tvTitle);
    }
    // getResourceName maps the stored ID to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
