/*
 * Binds the item_booking_info layout, a ConstraintLayout root with four TextViews for address,
 * appointment time, frequency and task name. Both inflate overloads end in bind, which checks the
 * four ids one after another. It returns a fully populated instance only when all four are found.
 * A missing view ends the search early with a NullPointerException naming that view's id, so no
 * partially filled binding is returned.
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

public final class ItemBookingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four text fields are public and final, so callers can change what the views show but
   * cannot replace the views themselves.
   */
  @NonNull
  public final TextView itemBookingInfoAddressTv;

  @NonNull
  public final TextView itemBookingInfoAppointmentTimeTv;

  @NonNull
  public final TextView itemBookingInfoFrequencyTv;

  @NonNull
  public final TextView itemBookingInfoTaskNameTv;

  private ItemBookingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBookingInfoAddressTv,
      @NonNull TextView itemBookingInfoAppointmentTimeTv,
      @NonNull TextView itemBookingInfoFrequencyTv, @NonNull TextView itemBookingInfoTaskNameTv) {
    this.rootView = rootView;
    this.itemBookingInfoAddressTv = itemBookingInfoAddressTv;
    this.itemBookingInfoAppointmentTimeTv = itemBookingInfoAppointmentTimeTv;
    this.itemBookingInfoFrequencyTv = itemBookingInfoFrequencyTv;
    this.itemBookingInfoTaskNameTv = itemBookingInfoTaskNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_booking_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingInfoBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order address, appointment time, frequency, task name; for example, if
      // both frequency and task name were missing, only the frequency id would appear in the
      // message.
      id = R.id.item_booking_info_address_tv;
      TextView itemBookingInfoAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBookingInfoAddressTv == null) {
        break missingId;
      }

      id = R.id.item_booking_info_appointment_time_tv;
      TextView itemBookingInfoAppointmentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBookingInfoAppointmentTimeTv == null) {
        break missingId;
      }

      id = R.id.item_booking_info_frequency_tv;
      TextView itemBookingInfoFrequencyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBookingInfoFrequencyTv == null) {
        break missingId;
      }

      id = R.id.item_booking_info_task_name_tv;
      TextView itemBookingInfoTaskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBookingInfoTaskNameTv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, which are all TextViews, so
      // swapping two would still compile but would bind the wrong views.
      return new ItemBookingInfoBinding((ConstraintLayout) rootView, itemBookingInfoAddressTv,
          itemBookingInfoAppointmentTimeTv, itemBookingInfoFrequencyTv, itemBookingInfoTaskNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
