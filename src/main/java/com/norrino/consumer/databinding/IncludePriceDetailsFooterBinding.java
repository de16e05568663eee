/*
 * Gives typed, final references to the root and nine named children of the
 * include_price_details_footer layout, including a custom spinner button, a progress bar, a
 * chevron image, and price texts and containers. The inflate overloads build the hierarchy and
 * pass its root to bind. bind resolves each child in order and builds the object only when all
 * nine exist; otherwise it throws for the first one missing.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

public final class IncludePriceDetailsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bundleDetailsPriceLoading;

  @NonNull
  public final TextView priceDetailsBasePriceTv;

  /**
   * Held as the app's own button type, so the view at this id must be that class or a subclass for
   * the lookup to succeed.
   */
  @NonNull
  public final AngiSpinnerButtonPrimary priceDetailsContinueBtn;

  @NonNull
  public final View priceDetailsDivider;

  @NonNull
  public final ImageView priceDetailsDownChevron;

  @NonNull
  public final ConstraintLayout priceDetailsPriceContainer;

  @NonNull
  public final TextView priceDetailsPriceLabel;

  @NonNull
  public final ConstraintLayout priceDetailsPriceLoadingContainer;

  @NonNull
  public final TextView priceDetailsPriceTv;

  /**
   * Reached only through bind; parameters follow field order, and same-typed neighbours such as
   * the two ConstraintLayout containers could be swapped without a compile error.
   */
  private IncludePriceDetailsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bundleDetailsPriceLoading, @NonNull TextView priceDetailsBasePriceTv,
      @NonNull AngiSpinnerButtonPrimary priceDetailsContinueBtn,
      @NonNull View priceDetailsDivider, @NonNull ImageView priceDetailsDownChevron,
      @NonNull ConstraintLayout priceDetailsPriceContainer,
      @NonNull TextView priceDetailsPriceLabel,
      @NonNull ConstraintLayout priceDetailsPriceLoadingContainer,
      @NonNull TextView priceDetailsPriceTv) {
    this.rootView = rootView;
    this.bundleDetailsPriceLoading = bundleDetailsPriceLoading;
    this.priceDetailsBasePriceTv = priceDetailsBasePriceTv;
    this.priceDetailsContinueBtn = priceDetailsContinueBtn;
    this.priceDetailsDivider = priceDetailsDivider;
    this.priceDetailsDownChevron = priceDetailsDownChevron;
    this.priceDetailsPriceContainer = priceDetailsPriceContainer;
    this.priceDetailsPriceLabel = priceDetailsPriceLabel;
    this.priceDetailsPriceLoadingContainer = priceDetailsPriceLoadingContainer;
    this.priceDetailsPriceTv = priceDetailsPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePriceDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no LayoutParams from a parent, so attaching it is the caller's
    // job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePriceDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the layout root back, not the parent, so attachToRoot is false; when a parent is
    // given, it only provides LayoutParams here.
    View root = inflater.inflate(R.layout.include_price_details_footer, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePriceDetailsFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out
    // with its id so the error can name it.
    int id;
    // Lookups run in field order, and the constructor runs only when all nine succeed. Example: if
    // bundle_details_price_loading is present but price_details_base_price_tv is absent, id holds
    // the latter at the break, and the second lookup ends binding.
    missingId: {
      // Resource ids here are snake_case while fields are camelCase, so each field is the id with
      // underscores removed and the next letter capitalized, as bundle_details_price_loading
      // becomes bundleDetailsPriceLoading.
      id = R.id.bundle_details_price_loading;
      ProgressBar bundleDetailsPriceLoading = ViewBindings.findChildViewById(rootView, id);
      if (bundleDetailsPriceLoading == null) {
        break missingId;
      }

      id = R.id.price_details_base_price_tv;
      TextView priceDetailsBasePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsBasePriceTv == null) {
        break missingId;
      }

      id = R.id.price_details_continue_btn;
      // A view with this id but a different class throws ClassCastException at the assignment
      // rather than returning null.
      AngiSpinnerButtonPrimary priceDetailsContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsContinueBtn == null) {
        break missingId;
      }

      id = R.id.price_details_divider;
      View priceDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsDivider == null) {
        break missingId;
      }

      id = R.id.price_details_down_chevron;
      ImageView priceDetailsDownChevron = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsDownChevron == null) {
        break missingId;
      }

      id = R.id.price_details_price_container;
      ConstraintLayout priceDetailsPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsPriceContainer == null) {
        break missingId;
      }

      id = R.id.price_details_price_label;
      TextView priceDetailsPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsPriceLabel == null) {
        break missingId;
      }

      id = R.id.price_details_price_loading_container;
      ConstraintLayout priceDetailsPriceLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsPriceLoadingContainer == null) {
        break missingId;
      }

      id = R.id.price_details_price_tv;
      TextView priceDetailsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsPriceTv == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new IncludePriceDetailsFooterBinding((ConstraintLayout) rootView,
          bundleDetailsPriceLoading, priceDetailsBasePriceTv, priceDetailsContinueBtn,
          priceDetailsDivider, priceDetailsDownChevron, priceDetailsPriceContainer,
          priceDetailsPriceLabel, priceDetailsPriceLoadingContainer, priceDetailsPriceTv);
    }
    // getResourceName gives the package:type/name form of the first missing id for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
