/*
 * Binds the item_booking_schedule layout: a ConstraintLayout with an included booking_blue
 * section, a divider view and a sub-header TextView. For the included section, bind finds its root
 * by id and hands it to IncludeBookingBlueBinding.bind, storing that nested binding rather than
 * the raw view. The remaining two views are then resolved, and an absent one raises the shared
 * missing-id error.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ItemBookingScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding object of the included section instead of its root View.
   */
  @NonNull
  public final IncludeBookingBlueBinding bookingBlue;

  /**
   * Kept as a plain View; bind checks only that a view with this id exists.
   */
  @NonNull
  public final View scheduleDivider;

  @NonNull
  public final TextView schedulingSubHeaderTv;

  private ItemBookingScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBookingBlueBinding bookingBlue, @NonNull View scheduleDivider,
      @NonNull TextView schedulingSubHeaderTv) {
    this.rootView = rootView;
    this.bookingBlue = bookingBlue;
    this.scheduleDivider = scheduleDivider;
    this.schedulingSubHeaderTv = schedulingSubHeaderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_booking_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingScheduleBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.booking_blue;
      View bookingBlue = ViewBindings.findChildViewById(rootView, id);
      if (bookingBlue == null) {
        break missingId;
      }
      // The nested bind runs before schedule_divider and scheduling_sub_header_tv are checked. It
      // sits outside the null checks here, so anything it throws leaves this method without
      // reaching the error below.
      IncludeBookingBlueBinding bindingBookingBlue = IncludeBookingBlueBinding.bind(bookingBlue);

      id = R.id.schedule_divider;
      View scheduleDivider = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDivider == null) {
        break missingId;
      }

      id = R.id.scheduling_sub_header_tv;
      TextView schedulingSubHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (schedulingSubHeaderTv == null) {
        break missingId;
      }

      return new ItemBookingScheduleBinding((ConstraintLayout) rootView, bindingBookingBlue,
          scheduleDivider, schedulingSubHeaderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
