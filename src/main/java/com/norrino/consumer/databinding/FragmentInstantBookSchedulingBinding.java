/*
 * Binds the instant-book scheduling layout, whose root is a ConstraintLayout, to typed view
 * fields. The inflate methods load the layout unattached, add it to the parent only on request,
 * and then hand the root to bind. bind looks up each required child by ID in a fixed order and
 * stops at the first one that is absent, throwing with that ID's resource name. Otherwise it
 * builds the binding and wraps the toolbar subtree in its own FixPricedToolbarBinding. Every field
 * is final and set once in the private constructor, so a binding exists only when every lookup
 * succeeded.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.norrino.consumer.R;
import com.norrino.consumer.common.calendarview.CalendarView;
import com.norrino.consumer.common.timeselection.TimeSelection;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

/**
 * Holds direct references to the views of one inflated layout instance, so callers reach the
 * screen's views through these fields instead of repeated ID lookups.
 */
public final class FragmentInstantBookSchedulingBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to ConstraintLayout; a root of any other type makes
   * that cast throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accurateQuoteHeading;

  @NonNull
  public final TextView accurateQuoteText;

  @NonNull
  public final View divider;

  /**
   * Not a raw view but a nested binding that FixPricedToolbarBinding.bind builds over the subtree
   * found under the fix_priced_toolbar ID.
   */
  @NonNull
  public final FixPricedToolbarBinding fixPricedToolbar;

  /**
   * A ConstraintLayout Barrier only helps position other views, but it is still a View with an ID,
   * so bind requires it like any other child.
   */
  @NonNull
  public final Barrier ibSchedulingCalendarBarrier;

  @NonNull
  public final CalendarView ibSchedulingCalendarView;

  @NonNull
  public final SecondaryNeutralButton ibSchedulingCancelButton;

  @NonNull
  public final AngiSpinnerButtonPrimary ibSchedulingContinueButton;

  @NonNull
  public final TextView ibSchedulingDateHeader;

  @NonNull
  public final TextView ibSchedulingTimeHeader;

  @NonNull
  public final TimeSelection ibSchedulingTimeSelection;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * is non-null.
   */
  private FragmentInstantBookSchedulingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accurateQuoteHeading, @NonNull TextView accurateQuoteText,
      @NonNull View divider, @NonNull FixPricedToolbarBinding fixPricedToolbar,
      @NonNull Barrier ibSchedulingCalendarBarrier, @NonNull CalendarView ibSchedulingCalendarView,
      @NonNull SecondaryNeutralButton ibSchedulingCancelButton,
      @NonNull AngiSpinnerButtonPrimary ibSchedulingContinueButton,
      @NonNull TextView ibSchedulingDateHeader, @NonNull TextView ibSchedulingTimeHeader,
      @NonNull TimeSelection ibSchedulingTimeSelection, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.accurateQuoteHeading = accurateQuoteHeading;
    this.accurateQuoteText = accurateQuoteText;
    this.divider = divider;
    this.fixPricedToolbar = fixPricedToolbar;
    this.ibSchedulingCalendarBarrier = ibSchedulingCalendarBarrier;
    this.ibSchedulingCalendarView = ibSchedulingCalendarView;
    this.ibSchedulingCancelButton = ibSchedulingCancelButton;
    this.ibSchedulingContinueButton = ibSchedulingContinueButton;
    this.ibSchedulingDateHeader = ibSchedulingDateHeader;
    this.ibSchedulingTimeHeader = ibSchedulingTimeHeader;
    this.ibSchedulingTimeSelection = ibSchedulingTimeSelection;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with a null parent the layout params
   * declared on the root's XML are not resolved against any container.
   */
  @NonNull
  public static FragmentInstantBookSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantBookSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and inflate
    // returns the inflated root itself rather than the parent; bind needs that root, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_instant_book_scheduling, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantBookSchedulingBinding bind(@NonNull View rootView) {
    // Each required view's ID is recorded before lookup so a missing one can be named.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the failing ID, skipping the
    // return and reaching the throw; for example, an absent scroll_view leaves id equal to
    // R.id.scroll_view.
    missingId: {
      id = R.id.accurate_quote_heading;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none of them carries the ID.
      TextView accurateQuoteHeading = ViewBindings.findChildViewById(rootView, id);
      if (accurateQuoteHeading == null) {
        break missingId;
      }

      id = R.id.accurate_quote_text;
      TextView accurateQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (accurateQuoteText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fix_priced_toolbar;
      View fixPricedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fixPricedToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from FixPricedToolbarBinding.bind
      // surfaces before the barrier and later views are checked.
      FixPricedToolbarBinding binding_fixPricedToolbar = FixPricedToolbarBinding.bind(fixPricedToolbar);

      id = R.id.ibSchedulingCalendarBarrier;
      Barrier ibSchedulingCalendarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ibSchedulingCalendarBarrier == null) {
        break missingId;
      }

      id = R.id.ibSchedulingCalendarView;
      CalendarView ibSchedulingCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (ibSchedulingCalendarView == null) {
        break missingId;
      }

      id = R.id.ibSchedulingCancelButton;
      SecondaryNeutralButton ibSchedulingCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (ibSchedulingCancelButton == null) {
        break missingId;
      }

      id = R.id.ibSchedulingContinueButton;
      AngiSpinnerButtonPrimary ibSchedulingContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (ibSchedulingContinueButton == null) {
        break missingId;
      }

      id = R.id.ibSchedulingDateHeader;
      TextView ibSchedulingDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (ibSchedulingDateHeader == null) {
        break missingId;
      }

      id = R.id.ibSchedulingTimeHeader;
      TextView ibSchedulingTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (ibSchedulingTimeHeader == null) {
        break missingId;
      }

      id = R.id.ibSchedulingTimeSelection;
      TimeSelection ibSchedulingTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (ibSchedulingTimeSelection == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after every lookup above found its view; the root is cast once more here to
      // match the constructor's ConstraintLayout parameter.
      return new FragmentInstantBookSchedulingBinding((ConstraintLayout) rootView,
          accurateQuoteHeading, accurateQuoteText, divider, binding_fixPricedToolbar,
          ibSchedulingCalendarBarrier, ibSchedulingCalendarView, ibSchedulingCancelButton,
          ibSchedulingContinueButton, ibSchedulingDateHeader, ibSchedulingTimeHeader,
          ibSchedulingTimeSelection, scrollView);
    }
    // Turns the numeric ID into its full resource name for the message, for example
    // "com.norrino.consumer:id/scroll_view".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at bind time, with the full resource
    // name of the first absent ID in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
