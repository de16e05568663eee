/*
 * Binds the views of the full pro profile layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout resource and passes the
 * new root to bind. bind finds each required child by id, wraps the two included layouts in their
 * own bindings, and builds the instance through the private constructor. The result holds final
 * references into one inflated tree, and getRoot returns that tree's top ConstraintLayout. A
 * missing child stops binding with an exception that names its resource id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.RequestQuoteLoadingDialog;

public final class ActivityFullProProfileBinding implements ViewBinding {
  /**
   * Top of the inflated tree; the same object is also exposed publicly as proProfileRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton fullProProfileRequestButton;

  @NonNull
  public final ConstraintLayout fullProfileLoadingOverlay;

  @NonNull
  public final ConstraintLayout fullProfileRequestButtonLayout;

  @NonNull
  public final Barrier proProfileBottomBarrier;

  @NonNull
  public final ConstraintLayout proProfileRootView;

  @NonNull
  public final RequestQuoteLoadingDialog requestQuoteLoadingDialog;

  /**
   * Binding for an included layout, built by that binding's own bind from the view found under
   * reviews_filter_overlay; its fields reach that layout's children.
   */
  @NonNull
  public final ReviewsFilterOverlayBinding reviewsFilterOverlay;

  @NonNull
  public final IncludeToolbarWithTabLayoutBinding tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling.
   */
  private ActivityFullProProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton fullProProfileRequestButton,
      @NonNull ConstraintLayout fullProfileLoadingOverlay,
      @NonNull ConstraintLayout fullProfileRequestButtonLayout,
      @NonNull Barrier proProfileBottomBarrier, @NonNull ConstraintLayout proProfileRootView,
      @NonNull RequestQuoteLoadingDialog requestQuoteLoadingDialog,
      @NonNull ReviewsFilterOverlayBinding reviewsFilterOverlay,
      @NonNull IncludeToolbarWithTabLayoutBinding tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fullProProfileRequestButton = fullProProfileRequestButton;
    this.fullProfileLoadingOverlay = fullProfileLoadingOverlay;
    this.fullProfileRequestButtonLayout = fullProfileRequestButtonLayout;
    this.proProfileBottomBarrier = proProfileBottomBarrier;
    this.proProfileRootView = proProfileRootView;
    this.requestQuoteLoadingDialog = requestQuoteLoadingDialog;
    this.reviewsFilterOverlay = reviewsFilterOverlay;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullProProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is attached nowhere and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullProProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_full_pro_profile, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullProProfileBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by id.
    int id;
    // A break out of this labeled block leaves id holding the id that just failed, which the code
    // after the block turns into the message.
    missingId: {
      id = R.id.full_pro_profile_request_button;
      AppCompatButton fullProProfileRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (fullProProfileRequestButton == null) {
        break missingId;
      }

      id = R.id.full_profile_loading_overlay;
      ConstraintLayout fullProfileLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fullProfileLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.full_profile_request_button_layout;
      ConstraintLayout fullProfileRequestButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullProfileRequestButtonLayout == null) {
        break missingId;
      }

      id = R.id.pro_profile_bottom_barrier;
      Barrier proProfileBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (proProfileBottomBarrier == null) {
        break missingId;
      }

      // The root itself fills this field and is not looked up, so id is unchanged; a root that is
      // not a ConstraintLayout throws ClassCastException instead of the missing-view exception.
      ConstraintLayout proProfileRootView = (ConstraintLayout) rootView;

      id = R.id.requestQuoteLoadingDialog;
      RequestQuoteLoadingDialog requestQuoteLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (requestQuoteLoadingDialog == null) {
        break missingId;
      }

      id = R.id.reviews_filter_overlay;
      View reviewsFilterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (reviewsFilterOverlay == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids here are checked, so any exception it throws
      // propagates first.
      ReviewsFilterOverlayBinding binding_reviewsFilterOverlay = ReviewsFilterOverlayBinding.bind(reviewsFilterOverlay);

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      IncludeToolbarWithTabLayoutBinding binding_tabLayout = IncludeToolbarWithTabLayoutBinding.bind(tabLayout);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityFullProProfileBinding((ConstraintLayout) rootView,
          fullProProfileRequestButton, fullProfileLoadingOverlay, fullProfileRequestButtonLayout,
          proProfileBottomBarrier, proProfileRootView, requestQuoteLoadingDialog,
          binding_reviewsFilterOverlay, binding_tabLayout, viewPager);
    }
    // getResourceName returns the full package:type/entry form, so a missing view pager is
    // reported by the entry view_pager with its package and type prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
