/*
 * Binds the eight required children of the fragment_project_details_manage_recurring_booking
 * layout, whose root is a RelativeLayout. Callers get a binding from either inflate method, which
 * always goes through bind, or by passing an inflated root straight to bind. bind walks the eight
 * IDs in order and stops at the first one with no matching child, turning it into an exception
 * that names that resource. If all are found, it hands every view to the private constructor. The
 * fields are final, so a binding stays tied to the views of one inflation.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentProjectDetailsManageRecurringBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View, like manageUpcomingEndingPadding and manageUpcomingTopDivider, so bind checks only
   * that this view is present, not its class.
   */
  @NonNull
  public final View manageUpcomingCenterDivider;

  @NonNull
  public final ImageView manageUpcomingCloseNotice;

  @NonNull
  public final TextView manageUpcomingDateTime;

  @NonNull
  public final View manageUpcomingEndingPadding;

  @NonNull
  public final TextView manageUpcomingReschedule;

  @NonNull
  public final TextView manageUpcomingSkip;

  @NonNull
  public final TextView manageUpcomingTitle;

  @NonNull
  public final View manageUpcomingTopDivider;

  /**
   * Private, so it is reached only from bind, which passes views already checked for null.
   */
  private FragmentProjectDetailsManageRecurringBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull View manageUpcomingCenterDivider, @NonNull ImageView manageUpcomingCloseNotice,
      @NonNull TextView manageUpcomingDateTime, @NonNull View manageUpcomingEndingPadding,
      @NonNull TextView manageUpcomingReschedule, @NonNull TextView manageUpcomingSkip,
      @NonNull TextView manageUpcomingTitle, @NonNull View manageUpcomingTopDivider) {
    this.rootView = rootView;
    this.manageUpcomingCenterDivider = manageUpcomingCenterDivider;
    this.manageUpcomingCloseNotice = manageUpcomingCloseNotice;
    this.manageUpcomingDateTime = manageUpcomingDateTime;
    this.manageUpcomingEndingPadding = manageUpcomingEndingPadding;
    this.manageUpcomingReschedule = manageUpcomingReschedule;
    this.manageUpcomingSkip = manageUpcomingSkip;
    this.manageUpcomingTitle = manageUpcomingTitle;
    this.manageUpcomingTopDivider = manageUpcomingTopDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailsManageRecurringBookingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes in the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailsManageRecurringBookingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_project_details_manage_recurring_booking,
        parent, false);
    // parent must be non-null when attachToParent is true; with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a root that is missing children is already in the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailsManageRecurringBookingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Example: if manage_upcoming_reschedule is missing, id holds R.id.manage_upcoming_reschedule
    // when the block exits, even though the four earlier views were found; skip, title and top
    // divider are never searched.
    missingId: {
      id = R.id.manage_upcoming_center_divider;
      View manageUpcomingCenterDivider = ViewBindings.findChildViewById(rootView, id);
      if (manageUpcomingCenterDivider == null) {
        break missingId;
      }

      id = R.id.manage_upcoming_close_notice;
      // The generic result is cast on assignment, so a view with this ID that is not an ImageView
      // throws ClassCastException here instead of the missing-view error.
      ImageView manageUpcomingCloseNotice = ViewBindings.findChildViewById(rootView, id);
      if (manageUpcomingCloseNotice == null) {
        break missingId;
      }

      id = R.id.manage_upcoming_date_time;
      TextView manageUpcomingDateTime = ViewBindings.findChildViewById(rootView, id);
      if (manageUpcomingDateTime == null) {
        break missingId;
      }

      id = R.id.manage_upcoming_ending_padding;
      View manageUpcomingEndingPadding = ViewBindings.findChildViewById(rootView, id);
      if (manageUpcomingEndingPadding == null) {
        break missingId;
      }

      id = R.id.manage_upcoming_reschedule;
      TextView manageUpcomingReschedule = ViewBindings.findChildViewById(rootView, id);
      if (manageUpcomingReschedule == null) {
        break missingId;
      }

      id = R.id.manage_upcoming_skip;
      TextView manageUpcomingSkip = ViewBindings.findChildViewById(rootView, id);
      if (manageUpcomingSkip == null) {
        break missingId;
      }

      id = R.id.manage_upcoming_title;
      TextView manageUpcomingTitle = ViewBindings.findChildViewById(rootView, id);
      if (manageUpcomingTitle == null) {
        break missingId;
      }

      id = R.id.manage_upcoming_top_divider;
      View manageUpcomingTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (manageUpcomingTopDivider == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException otherwise, after all
      // eight lookups have passed.
      return new FragmentProjectDetailsManageRecurringBookingBinding((RelativeLayout) rootView,
          manageUpcomingCenterDivider, manageUpcomingCloseNotice, manageUpcomingDateTime,
          manageUpcomingEndingPadding, manageUpcomingReschedule, manageUpcomingSkip,
          manageUpcomingTitle, manageUpcomingTopDivider);
    }
    // The resource name, not the integer ID, goes into the message, so the failure reads as the ID
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
