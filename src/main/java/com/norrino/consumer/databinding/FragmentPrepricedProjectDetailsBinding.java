/*
 * Gives typed access to the views of the fragment_prepriced_project_details layout, whose root is
 * a NestedScrollView. inflate inflates that layout and hands its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind resolves ten child views by id in a fixed order and
 * only then calls the private constructor. If any lookup fails, it throws with the first id it
 * could not resolve.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentPrepricedProjectDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View costBottomDivider;

  @NonNull
  public final View costTopDivider;

  @NonNull
  public final TextView finalPricingInfo;

  @NonNull
  public final TextView priceEstimate;

  @NonNull
  public final TextView priceTypeLabel;

  /**
   * Only the reference is kept; the binding sets no adapter or layout manager on this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView questionsRecycler;

  @NonNull
  public final RatingBar rbServiceProviderRating;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final AppCompatTextView tvRatingPoints;

  @NonNull
  public final TextView tvTotalRatings;

  /**
   * Private, so instances come only from bind, after all ten children have been found.
   */
  private FragmentPrepricedProjectDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull View costBottomDivider, @NonNull View costTopDivider,
      @NonNull TextView finalPricingInfo, @NonNull TextView priceEstimate,
      @NonNull TextView priceTypeLabel, @NonNull RecyclerView questionsRecycler,
      @NonNull RatingBar rbServiceProviderRating, @NonNull TextView taskName,
      @NonNull AppCompatTextView tvRatingPoints, @NonNull TextView tvTotalRatings) {
    this.rootView = rootView;
    this.costBottomDivider = costBottomDivider;
    this.costTopDivider = costTopDivider;
    this.finalPricingInfo = finalPricingInfo;
    this.priceEstimate = priceEstimate;
    this.priceTypeLabel = priceTypeLabel;
    this.questionsRecycler = questionsRecycler;
    this.rbServiceProviderRating = rbServiceProviderRating;
    this.taskName = taskName;
    this.tvRatingPoints = tvRatingPoints;
    this.tvTotalRatings = tvTotalRatings;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new root is not attached to anything and the caller
   * places it.
   */
  @NonNull
  public static FragmentPrepricedProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepricedProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs. Attaching,
    // if requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_prepriced_project_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepricedProjectDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Example: if price_estimate is the only view missing, the three lookups before it succeed,
    // then the break fires with id equal to R.id.price_estimate, and that is the name the
    // exception reports.
    missingId: {
      id = R.id.cost_bottom_divider;
      View costBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (costBottomDivider == null) {
        break missingId;
      }

      id = R.id.cost_top_divider;
      View costTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (costTopDivider == null) {
        break missingId;
      }

      id = R.id.final_pricing_info;
      TextView finalPricingInfo = ViewBindings.findChildViewById(rootView, id);
      if (finalPricingInfo == null) {
        break missingId;
      }

      id = R.id.price_estimate;
      TextView priceEstimate = ViewBindings.findChildViewById(rootView, id);
      if (priceEstimate == null) {
        break missingId;
      }

      id = R.id.price_type_label;
      TextView priceTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeLabel == null) {
        break missingId;
      }

      id = R.id.questions_recycler;
      RecyclerView questionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecycler == null) {
        break missingId;
      }

      id = R.id.rb_service_provider_rating;
      RatingBar rbServiceProviderRating = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceProviderRating == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.tv_rating_points;
      AppCompatTextView tvRatingPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingPoints == null) {
        break missingId;
      }

      id = R.id.tv_total_ratings;
      TextView tvTotalRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRatings == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrongly typed root could fail the cast.
      return new FragmentPrepricedProjectDetailsBinding((NestedScrollView) rootView,
          costBottomDivider, costTopDivider, finalPricingInfo, priceEstimate, priceTypeLabel,
          questionsRecycler, rbServiceProviderRating, taskName, tvRatingPoints, tvTotalRatings);
    }
    // The last id assigned before the break is resolved to its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
