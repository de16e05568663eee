/*
 * Holds typed references to the views of the pause-plan screen layout, so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which inflates
 * R.layout.activity_handy_pause_plan and hands the result to bind, or by calling bind directly on
 * a root that is already inflated. bind looks up each required child by ID in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find. The included booking-pause
 * section is wrapped in its own IncludeBookingPauseBinding. Every field is final and set once by
 * the private constructor, so an instance is a fixed snapshot of one view tree.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.SpinnerButtonPrimaryRectangle;

public final class ActivityHandyPausePlanBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object that rootLayout refers
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView closeAction;

  /**
   * A nested binding rather than a View, so the included section's children are reached through
   * that binding's own fields.
   */
  @NonNull
  public final IncludeBookingPauseBinding includeBookingPause;

  @NonNull
  public final TextView pauseBookingPlaceholder;

  @NonNull
  public final ImageView pausePlanBackArrow;

  @NonNull
  public final SpinnerButtonPrimaryRectangle pausePlanButton;

  @NonNull
  public final LinearLayout pausePlanContainerAvailability;

  @NonNull
  public final View pausePlanCoverView;

  @NonNull
  public final TextView pausePlanDescription;

  @NonNull
  public final ConstraintLayout pausePlanDescriptionLayout;

  @NonNull
  public final TextView pausePlanHeader;

  @NonNull
  public final TextView pausePlanNextBooking;

  @NonNull
  public final LinearLayout pausePlanNextBookingLayout;

  @NonNull
  public final TextView pausePlanRepeats;

  @NonNull
  public final TextView pausePlanTitle;

  @NonNull
  public final AppBarLayout pausePlanToolbar;

  @NonNull
  public final View pausePlanToolbarDivider;

  /**
   * Not a child lookup: bind fills this with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever left
   * null.
   */
  private ActivityHandyPausePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull ImageView closeAction,
      @NonNull IncludeBookingPauseBinding includeBookingPause,
      @NonNull TextView pauseBookingPlaceholder, @NonNull ImageView pausePlanBackArrow,
      @NonNull SpinnerButtonPrimaryRectangle pausePlanButton,
      @NonNull LinearLayout pausePlanContainerAvailability, @NonNull View pausePlanCoverView,
      @NonNull TextView pausePlanDescription,
      @NonNull ConstraintLayout pausePlanDescriptionLayout, @NonNull TextView pausePlanHeader,
      @NonNull TextView pausePlanNextBooking, @NonNull LinearLayout pausePlanNextBookingLayout,
      @NonNull TextView pausePlanRepeats, @NonNull TextView pausePlanTitle,
      @NonNull AppBarLayout pausePlanToolbar, @NonNull View pausePlanToolbarDivider,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeAction = closeAction;
    this.includeBookingPause = includeBookingPause;
    this.pauseBookingPlaceholder = pauseBookingPlaceholder;
    this.pausePlanBackArrow = pausePlanBackArrow;
    this.pausePlanButton = pausePlanButton;
    this.pausePlanContainerAvailability = pausePlanContainerAvailability;
    this.pausePlanCoverView = pausePlanCoverView;
    this.pausePlanDescription = pausePlanDescription;
    this.pausePlanDescriptionLayout = pausePlanDescriptionLayout;
    this.pausePlanHeader = pausePlanHeader;
    this.pausePlanNextBooking = pausePlanNextBooking;
    this.pausePlanNextBookingLayout = pausePlanNextBookingLayout;
    this.pausePlanRepeats = pausePlanRepeats;
    this.pausePlanTitle = pausePlanTitle;
    this.pausePlanToolbar = pausePlanToolbar;
    this.pausePlanToolbarDivider = pausePlanToolbarDivider;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandyPausePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without a parent's layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandyPausePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand. Passing true would make inflate
    // return the parent instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_handy_pause_plan, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandyPausePlanBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. A full success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.cancel_button;
      // The result type comes from the assignment. A view that exists under this ID but has a
      // different class fails with ClassCastException, not with the missing-ID error.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.include_booking_pause;
      // The include is found as a plain View and checked for null before it is handed to
      // IncludeBookingPauseBinding.bind.
      View includeBookingPause = ViewBindings.findChildViewById(rootView, id);
      if (includeBookingPause == null) {
        break missingId;
      }
      IncludeBookingPauseBinding binding_includeBookingPause = IncludeBookingPauseBinding.bind(includeBookingPause);

      id = R.id.pause_booking_placeholder;
      TextView pauseBookingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pauseBookingPlaceholder == null) {
        break missingId;
      }

      id = R.id.pause_plan_back_arrow;
      ImageView pausePlanBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanBackArrow == null) {
        break missingId;
      }

      id = R.id.pause_plan_button;
      SpinnerButtonPrimaryRectangle pausePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanButton == null) {
        break missingId;
      }

      id = R.id.pause_plan_container_availability;
      LinearLayout pausePlanContainerAvailability = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanContainerAvailability == null) {
        break missingId;
      }

      id = R.id.pause_plan_cover_view;
      View pausePlanCoverView = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanCoverView == null) {
        break missingId;
      }

      id = R.id.pause_plan_description;
      TextView pausePlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanDescription == null) {
        break missingId;
      }

      id = R.id.pause_plan_description_layout;
      ConstraintLayout pausePlanDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.pause_plan_header;
      TextView pausePlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanHeader == null) {
        break missingId;
      }

      id = R.id.pause_plan_next_booking;
      TextView pausePlanNextBooking = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanNextBooking == null) {
        break missingId;
      }

      id = R.id.pause_plan_next_booking_layout;
      LinearLayout pausePlanNextBookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanNextBookingLayout == null) {
        break missingId;
      }

      id = R.id.pause_plan_repeats;
      TextView pausePlanRepeats = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanRepeats == null) {
        break missingId;
      }

      id = R.id.pause_plan_title;
      TextView pausePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanTitle == null) {
        break missingId;
      }

      id = R.id.pause_plan_toolbar;
      AppBarLayout pausePlanToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanToolbar == null) {
        break missingId;
      }

      id = R.id.pause_plan_toolbar_divider;
      View pausePlanToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanToolbarDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The same cast root is passed twice, as rootView and as rootLayout.
      return new ActivityHandyPausePlanBinding((ConstraintLayout) rootView, cancelButton,
          closeAction, binding_includeBookingPause, pauseBookingPlaceholder, pausePlanBackArrow,
          pausePlanButton, pausePlanContainerAvailability, pausePlanCoverView, pausePlanDescription,
          pausePlanDescriptionLayout, pausePlanHeader, pausePlanNextBooking,
          pausePlanNextBookingLayout, pausePlanRepeats, pausePlanTitle, pausePlanToolbar,
          pausePlanToolbarDivider, rootLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a
    // missing pause_plan_title yields a message ending in id/pause_plan_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
