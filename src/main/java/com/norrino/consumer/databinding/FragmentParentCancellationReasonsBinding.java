/*
 * Gives callers typed references to the views of the fragment_parent_cancellation_reasons layout,
 * so they need no id lookups of their own. Either inflate overload builds the view tree and passes
 * its root to bind. bind can also be called on a root inflated elsewhere. It finds each required
 * child by id in a fixed order and throws if one is absent. Two children are included layouts
 * wrapped in their own binding classes, and one field is the root itself. Every field is final and
 * is set once in the constructor.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

public final class FragmentParentCancellationReasonsBinding implements ViewBinding {
  /**
   * The exact view object that bind received; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AngiSpinnerButtonPrimary cancelBookingButton;

  @NonNull
  public final LinearLayout cancelButtonLayout;

  @NonNull
  public final RecyclerView cancellationReasonsRecyclerView;

  @NonNull
  public final SecondaryNeutralButton dontCancelBookingButton;

  @NonNull
  public final InsightBoxView feeTooltip;

  /**
   * Wraps the included shimmer layout. Its own bind checks that layout's children, so a child
   * missing inside it fails there rather than in this class's lookup chain.
   */
  @NonNull
  public final CancellationReasonsShimmerLayoutBinding loadingLayout;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout parentCancellationReasons;

  @NonNull
  public final TextView question;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Wrapper for the included toolbar layout, built the same way as loadingLayout.
   */
  @NonNull
  public final IncludeToolbarWithTitleAndBackChevronBinding toolbar;

  private FragmentParentCancellationReasonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AngiSpinnerButtonPrimary cancelBookingButton,
      @NonNull LinearLayout cancelButtonLayout,
      @NonNull RecyclerView cancellationReasonsRecyclerView,
      @NonNull SecondaryNeutralButton dontCancelBookingButton, @NonNull InsightBoxView feeTooltip,
      @NonNull CancellationReasonsShimmerLayoutBinding loadingLayout,
      @NonNull ConstraintLayout parentCancellationReasons, @NonNull TextView question,
      @NonNull NestedScrollView scrollView,
      @NonNull IncludeToolbarWithTitleAndBackChevronBinding toolbar) {
    this.rootView = rootView;
    this.cancelBookingButton = cancelBookingButton;
    this.cancelButtonLayout = cancelButtonLayout;
    this.cancellationReasonsRecyclerView = cancellationReasonsRecyclerView;
    this.dontCancelBookingButton = dontCancelBookingButton;
    this.feeTooltip = feeTooltip;
    this.loadingLayout = loadingLayout;
    this.parentCancellationReasons = parentCancellationReasons;
    this.question = question;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentCancellationReasonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout attributes get no LayoutParams from a
    // container until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentCancellationReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams are built for it. Attaching stays false
    // because inflate would otherwise return the parent rather than the layout root, and bind
    // needs the root. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_parent_cancellation_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentCancellationReasonsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before searching, so after a break id still holds the missing view's id.
    // Example: if both question and toolbar are absent, the chain stops at question and only that
    // id is reported.
    missingId: {
      id = R.id.cancel_booking_button;
      // findChildViewById searches the root's descendants but skips the root itself, which is why
      // the root is later taken by a cast rather than a lookup.
      AngiSpinnerButtonPrimary cancelBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookingButton == null) {
        break missingId;
      }

      id = R.id.cancel_button_layout;
      LinearLayout cancelButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonLayout == null) {
        break missingId;
      }

      id = R.id.cancellation_reasons_recycler_view;
      RecyclerView cancellationReasonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cancellationReasonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.dont_cancel_booking_button;
      SecondaryNeutralButton dontCancelBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (dontCancelBookingButton == null) {
        break missingId;
      }

      id = R.id.feeTooltip;
      InsightBoxView feeTooltip = ViewBindings.findChildViewById(rootView, id);
      if (feeTooltip == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Fetched as a plain View because the next step binds the included layout through its own
      // class.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      CancellationReasonsShimmerLayoutBinding binding_loadingLayout = CancellationReasonsShimmerLayoutBinding.bind(loadingLayout);

      // The root doubles as this field; the cast throws ClassCastException if the layout's root
      // element is of another type.
      ConstraintLayout parentCancellationReasons = (ConstraintLayout) rootView;

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarWithTitleAndBackChevronBinding binding_toolbar = IncludeToolbarWithTitleAndBackChevronBinding.bind(toolbar);

      return new FragmentParentCancellationReasonsBinding((ConstraintLayout) rootView,
          cancelBookingButton, cancelButtonLayout, cancellationReasonsRecyclerView,
          dontCancelBookingButton, feeTooltip, binding_loadingLayout, parentCancellationReasons,
          question, scrollView, binding_toolbar);
    }
    // getResourceName turns the leftover id into its package:type/entry name, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
