/*
 * Binds the handy_booking_details_error layout, a ConstraintLayout root holding a divider and five
 * text views, to typed final fields. inflate creates the tree without attaching it unless asked,
 * then calls bind. bind resolves each child by id in declaration order and builds the instance
 * through the private constructor. The first id it cannot find ends the lookup with a
 * NullPointerException naming that resource.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HandyBookingDetailsErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView handyBookingPostEditAppointmentEmail2Tv;

  @NonNull
  public final AppCompatTextView handyBookingPostEditAppointmentEmailTv;

  @NonNull
  public final AppCompatTextView handyBookingPostEditAppointmentHeader;

  @NonNull
  public final AppCompatTextView handyBookingPostEditAppointmentPhoneTv;

  @NonNull
  public final AppCompatTextView handyBookingPostHeader;

  private HandyBookingDetailsErrorBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView handyBookingPostEditAppointmentEmail2Tv,
      @NonNull AppCompatTextView handyBookingPostEditAppointmentEmailTv,
      @NonNull AppCompatTextView handyBookingPostEditAppointmentHeader,
      @NonNull AppCompatTextView handyBookingPostEditAppointmentPhoneTv,
      @NonNull AppCompatTextView handyBookingPostHeader) {
    this.rootView = rootView;
    this.divider = divider;
    this.handyBookingPostEditAppointmentEmail2Tv = handyBookingPostEditAppointmentEmail2Tv;
    this.handyBookingPostEditAppointmentEmailTv = handyBookingPostEditAppointmentEmailTv;
    this.handyBookingPostEditAppointmentHeader = handyBookingPostEditAppointmentHeader;
    this.handyBookingPostEditAppointmentPhoneTv = handyBookingPostEditAppointmentPhoneTv;
    this.handyBookingPostHeader = handyBookingPostHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandyBookingDetailsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandyBookingDetailsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView rather than by the inflater. Either way the root
    // ends up under parent, and a null parent with attachToParent true fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.handy_booking_details_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandyBookingDetailsErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in this fixed order, and id is updated before each one. The error message
      // therefore reports the earliest missing view, not every missing view.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.handy_booking_post_edit_appointment_email_2_tv;
      // Assigning to AppCompatTextView casts the found view. A plain view with this id makes bind
      // throw ClassCastException instead of reporting a missing id.
      AppCompatTextView handyBookingPostEditAppointmentEmail2Tv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPostEditAppointmentEmail2Tv == null) {
        break missingId;
      }

      id = R.id.handy_booking_post_edit_appointment_email_tv;
      AppCompatTextView handyBookingPostEditAppointmentEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPostEditAppointmentEmailTv == null) {
        break missingId;
      }

      id = R.id.handy_booking_post_edit_appointment_header;
      AppCompatTextView handyBookingPostEditAppointmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPostEditAppointmentHeader == null) {
        break missingId;
      }

      id = R.id.handy_booking_post_edit_appointment_phone_tv;
      AppCompatTextView handyBookingPostEditAppointmentPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPostEditAppointmentPhoneTv == null) {
        break missingId;
      }

      id = R.id.handy_booking_post_header;
      AppCompatTextView handyBookingPostHeader = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPostHeader == null) {
        break missingId;
      }

      // Every required view was found. The root is cast to ConstraintLayout, so a layout with
      // another root class fails here.
      return new HandyBookingDetailsErrorBinding((ConstraintLayout) rootView, divider,
          handyBookingPostEditAppointmentEmail2Tv, handyBookingPostEditAppointmentEmailTv,
          handyBookingPostEditAppointmentHeader, handyBookingPostEditAppointmentPhoneTv,
          handyBookingPostHeader);
    }
    // Example: if both email text views are missing, the email_2 check runs first, so id still
    // names handy_booking_post_edit_appointment_email_2_tv when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
