/*
 * Binds the cost guide search task item layout: a ConstraintLayout root with a chevron ImageView
 * and three text views for cost, dollar sign and title. inflate inflates the layout, using the
 * parent only for layout params, adds it to the parent if attachToParent is set, and passes the
 * root to bind. bind finds the four children by ID in a fixed order. The first missing one ends
 * the search and its resource name goes into a NullPointerException, so a returned binding has
 * every field set.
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

public final class CostGuideSearchTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the ID tv_cost_guide_search_item_chevron with the category item binding. Lookups are
   * scoped to this root, so the two layouts do not interfere.
   */
  @NonNull
  public final ImageView tvCostGuideSearchItemChevron;

  @NonNull
  public final AppCompatTextView tvCostGuideSearchItemCost;

  @NonNull
  public final AppCompatTextView tvCostGuideSearchItemDollarSign;

  @NonNull
  public final AppCompatTextView tvCostGuideSearchItemTitle;

  /**
   * Private; created only by bind after all four lookups succeed.
   */
  private CostGuideSearchTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tvCostGuideSearchItemChevron,
      @NonNull AppCompatTextView tvCostGuideSearchItemCost,
      @NonNull AppCompatTextView tvCostGuideSearchItemDollarSign,
      @NonNull AppCompatTextView tvCostGuideSearchItemTitle) {
    this.rootView = rootView;
    this.tvCostGuideSearchItemChevron = tvCostGuideSearchItemChevron;
    this.tvCostGuideSearchItemCost = tvCostGuideSearchItemCost;
    this.tvCostGuideSearchItemDollarSign = tvCostGuideSearchItemDollarSign;
    this.tvCostGuideSearchItemTitle = tvCostGuideSearchItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostGuideSearchTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostGuideSearchTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as this layout's root. Attaching
    // through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.cost_guide_search_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostGuideSearchTaskItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_cost_guide_search_item_chevron;
      ImageView tvCostGuideSearchItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (tvCostGuideSearchItemChevron == null) {
        break missingId;
      }

      // For example, if the cost and title views were both absent, id would hold
      // tv_cost_guide_search_item_cost at the break, since the chevron check passed and cost is
      // checked next.
      id = R.id.tv_cost_guide_search_item_cost;
      AppCompatTextView tvCostGuideSearchItemCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCostGuideSearchItemCost == null) {
        break missingId;
      }

      id = R.id.tv_cost_guide_search_item_dollar_sign;
      AppCompatTextView tvCostGuideSearchItemDollarSign = ViewBindings.findChildViewById(rootView, id);
      if (tvCostGuideSearchItemDollarSign == null) {
        break missingId;
      }

      id = R.id.tv_cost_guide_search_item_title;
      AppCompatTextView tvCostGuideSearchItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCostGuideSearchItemTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new CostGuideSearchTaskItemBinding((ConstraintLayout) rootView,
          tvCostGuideSearchItemChevron, tvCostGuideSearchItemCost, tvCostGuideSearchItemDollarSign,
          tvCostGuideSearchItemTitle);
    }
    // Reached only on a break; converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
