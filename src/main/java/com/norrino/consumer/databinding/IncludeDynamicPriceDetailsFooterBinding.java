/*
 * Binds the include_dynamic_price_details_footer layout, which has a ConstraintLayout root and
 * twelve required descendant views. These are text views, two nested ConstraintLayouts, a
 * ProgressBar, a LinearLayout with a ShimmerLayout, an image view, two plain views and a custom
 * spinner button. Inflation and binding follow the same path: inflate creates the tree and bind
 * resolves every view in a fixed order. bind returns only when all twelve views are found. On the
 * first lookup that fails it throws NullPointerException naming that view's resource. The root is
 * reachable only through getRoot, because no public field repeats it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

public final class IncludeDynamicPriceDetailsFooterBinding implements ViewBinding {
  /**
   * This is the only private field. Callers reach it through getRoot, which returns the
   * ConstraintLayout type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bundleDetailsPriceLoading;

  /**
   * placeholder and priceDetailsDivider are kept as plain View, so the layout may use any view
   * class for them.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView priceDetailsBasePriceTv;

  /**
   * This is the app's own button type. If the view with this id is of another class, the
   * assignment in bind throws ClassCastException instead of storing it.
   */
  @NonNull
  public final AngiSpinnerButtonPrimary priceDetailsContinueBtn;

  @NonNull
  public final View priceDetailsDivider;

  @NonNull
  public final ImageView priceDetailsDownChevron;

  /**
   * Both this field and priceDetailsPriceLoadingContainer are ConstraintLayouts found below the
   * root, so they are separate objects from rootView.
   */
  @NonNull
  public final ConstraintLayout priceDetailsPriceContainer;

  @NonNull
  public final TextView priceDetailsPriceLabel;

  @NonNull
  public final ConstraintLayout priceDetailsPriceLoadingContainer;

  @NonNull
  public final TextView priceDetailsPriceTv;

  @NonNull
  public final LinearLayout shimmerContainer;

  /**
   * This comes from a separate components library. Its lookup is the last one in bind, so it is
   * reported missing only if all eleven earlier views were found.
   */
  @NonNull
  public final ShimmerLayout shimmerLayout;

  private IncludeDynamicPriceDetailsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bundleDetailsPriceLoading, @NonNull View placeholder,
      @NonNull TextView priceDetailsBasePriceTv,
      @NonNull AngiSpinnerButtonPrimary priceDetailsContinueBtn, @NonNull View priceDetailsDivider,
      @NonNull ImageView priceDetailsDownChevron,
      @NonNull ConstraintLayout priceDetailsPriceContainer,
      @NonNull TextView priceDetailsPriceLabel,
      @NonNull ConstraintLayout priceDetailsPriceLoadingContainer,
      @NonNull TextView priceDetailsPriceTv, @NonNull LinearLayout shimmerContainer,
      @NonNull ShimmerLayout shimmerLayout) {
    this.rootView = rootView;
    this.bundleDetailsPriceLoading = bundleDetailsPriceLoading;
    this.placeholder = placeholder;
    this.priceDetailsBasePriceTv = priceDetailsBasePriceTv;
    this.priceDetailsContinueBtn = priceDetailsContinueBtn;
    this.priceDetailsDivider = priceDetailsDivider;
    this.priceDetailsDownChevron = priceDetailsDownChevron;
    this.priceDetailsPriceContainer = priceDetailsPriceContainer;
    this.priceDetailsPriceLabel = priceDetailsPriceLabel;
    this.priceDetailsPriceLoadingContainer = priceDetailsPriceLoadingContainer;
    this.priceDetailsPriceTv = priceDetailsPriceTv;
    this.shimmerContainer = shimmerContainer;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDynamicPriceDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no layout params from a container, and the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDynamicPriceDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand below, so bind
    // always receives the layout root rather than the parent. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_dynamic_price_details_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDynamicPriceDetailsFooterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The lookup order decides which id the exception reports. For example, if both
      // bundle_details_price_loading and shimmer_layout are missing, only
      // bundle_details_price_loading is named.
      id = R.id.bundle_details_price_loading;
      ProgressBar bundleDetailsPriceLoading = ViewBindings.findChildViewById(rootView, id);
      if (bundleDetailsPriceLoading == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.price_details_base_price_tv;
      TextView priceDetailsBasePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsBasePriceTv == null) {
        break missingId;
      }

      id = R.id.price_details_continue_btn;
      // findChildViewById returns null when no descendant of rootView has this id. The generic
      // result is cast to the custom button type on assignment.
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

      id = R.id.shimmer_container;
      LinearLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root cast comes only after all lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, after every child was found.
      return new IncludeDynamicPriceDetailsFooterBinding((ConstraintLayout) rootView,
          bundleDetailsPriceLoading, placeholder, priceDetailsBasePriceTv,
          priceDetailsContinueBtn, priceDetailsDivider, priceDetailsDownChevron,
          priceDetailsPriceContainer, priceDetailsPriceLabel, priceDetailsPriceLoadingContainer,
          priceDetailsPriceTv, shimmerContainer, shimmerLayout);
    }
    // id holds the last id tried, which is the one that came back null. getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
