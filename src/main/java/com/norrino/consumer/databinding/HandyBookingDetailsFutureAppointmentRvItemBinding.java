/*
 * Exposes the address text, calendar image and date text of the
 * handy_booking_details_future_appointment_rv_item layout as typed fields on a ConstraintLayout
 * root. inflate builds the item view and optionally attaches it, then bind finds the three
 * children by id and builds the instance. Any child that cannot be found stops bind with a
 * NullPointerException naming its resource.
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

public final class HandyBookingDetailsFutureAppointmentRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView handyBookingDetailsFutureAppointmentRvItemAddress;

  @NonNull
  public final ImageView handyBookingDetailsFutureAppointmentRvItemCalIv;

  @NonNull
  public final AppCompatTextView handyBookingDetailsFutureAppointmentRvItemDate;

  private HandyBookingDetailsFutureAppointmentRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView handyBookingDetailsFutureAppointmentRvItemAddress,
      @NonNull ImageView handyBookingDetailsFutureAppointmentRvItemCalIv,
      @NonNull AppCompatTextView handyBookingDetailsFutureAppointmentRvItemDate) {
    this.rootView = rootView;
    this.handyBookingDetailsFutureAppointmentRvItemAddress = handyBookingDetailsFutureAppointmentRvItemAddress;
    this.handyBookingDetailsFutureAppointmentRvItemCalIv = handyBookingDetailsFutureAppointmentRvItemCalIv;
    this.handyBookingDetailsFutureAppointmentRvItemDate = handyBookingDetailsFutureAppointmentRvItemDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandyBookingDetailsFutureAppointmentRvItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached item view whose root layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandyBookingDetailsFutureAppointmentRvItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the root get layout params suited to that
    // parent. The attach decision then rests only on the flag below.
    View root = inflater.inflate(R.layout.handy_booking_details_future_appointment_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandyBookingDetailsFutureAppointmentRvItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so that, after a break, it still identifies the missing view
      // for the message built after the block.
      id = R.id.handy_booking_details_future_appointment_rv_item_address;
      AppCompatTextView handyBookingDetailsFutureAppointmentRvItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingDetailsFutureAppointmentRvItemAddress == null) {
        break missingId;
      }

      id = R.id.handy_booking_details_future_appointment_rv_item_cal_iv;
      ImageView handyBookingDetailsFutureAppointmentRvItemCalIv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingDetailsFutureAppointmentRvItemCalIv == null) {
        break missingId;
      }

      id = R.id.handy_booking_details_future_appointment_rv_item_date;
      AppCompatTextView handyBookingDetailsFutureAppointmentRvItemDate = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingDetailsFutureAppointmentRvItemDate == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. A root that is not a
      // ConstraintLayout makes this cast throw ClassCastException.
      return new HandyBookingDetailsFutureAppointmentRvItemBinding((ConstraintLayout) rootView,
          handyBookingDetailsFutureAppointmentRvItemAddress,
          handyBookingDetailsFutureAppointmentRvItemCalIv, handyBookingDetailsFutureAppointmentRvItemDate);
    }
    // Example: if the address view exists but the calendar image does not, id was last set to the
    // cal_iv resource, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
