/*
 * Binds the booking error panel. It has eight required children: a toolbar with a back button, a
 * divider, three header or body texts, and support email and phone texts, all under a
 * `ConstraintLayout` root. `inflate` builds `R.layout.include_project_details_booking_error` and
 * forwards the root to `bind`, and `bind` can also run on an existing tree. `bind` checks every
 * child before constructing anything, so a caller either gets all eight views or an exception
 * naming the first missing one.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeProjectDetailsBookingErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The search covers the whole subtree, so these support texts may sit at any depth under the
   * root.
   */
  @NonNull
  public final AppCompatTextView bookingErrorSupportEmail;

  @NonNull
  public final AppCompatTextView bookingErrorSupportPhone;

  /**
   * This is the androidx appcompat Toolbar. The lookup's result is checked against this type on
   * assignment, so a layout using a different toolbar class throws ClassCastException in `bind`
   * rather than returning null.
   */
  @NonNull
  public final Toolbar bookingErrorToolbar;

  /**
   * Typed as a plain View, so the layout may use any View subclass for this id.
   */
  @NonNull
  public final View divider;

  /**
   * The back button is found by id across the whole tree. It is not necessarily a child of
   * `bookingErrorToolbar`.
   */
  @NonNull
  public final Button errorToolbarBackButton;

  /**
   * Like every field here, this is final and non-null once construction succeeds. The binding
   * never replaces views after `bind`.
   */
  @NonNull
  public final AppCompatTextView handyBookingPostEditAppointmentEmail2Tv;

  @NonNull
  public final AppCompatTextView handyBookingPostEditAppointmentHeader;

  @NonNull
  public final AppCompatTextView handyBookingPostHeader;

  private IncludeProjectDetailsBookingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bookingErrorSupportEmail,
      @NonNull AppCompatTextView bookingErrorSupportPhone, @NonNull Toolbar bookingErrorToolbar,
      @NonNull View divider, @NonNull Button errorToolbarBackButton,
      @NonNull AppCompatTextView handyBookingPostEditAppointmentEmail2Tv,
      @NonNull AppCompatTextView handyBookingPostEditAppointmentHeader,
      @NonNull AppCompatTextView handyBookingPostHeader) {
    this.rootView = rootView;
    this.bookingErrorSupportEmail = bookingErrorSupportEmail;
    this.bookingErrorSupportPhone = bookingErrorSupportPhone;
    this.bookingErrorToolbar = bookingErrorToolbar;
    this.divider = divider;
    this.errorToolbarBackButton = errorToolbarBackButton;
    this.handyBookingPostEditAppointmentEmail2Tv = handyBookingPostEditAppointmentEmail2Tv;
    this.handyBookingPostEditAppointmentHeader = handyBookingPostEditAppointmentHeader;
    this.handyBookingPostHeader = handyBookingPostHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProjectDetailsBookingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form gives a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProjectDetailsBookingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against `parent` with attachToRoot false yields layout params suited to it while
    // deferring the add. A true `attachToParent` needs a non-null parent.
    View root = inflater.inflate(R.layout.include_project_details_booking_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProjectDetailsBookingErrorBinding bind(@NonNull View rootView) {
    int id;
    // Eight searches run in field order, each storing its id first, so only the earliest absent
    // view is reported. For example, if both `divider` (fourth) and `handy_booking_post_header`
    // (eighth) are missing, the message names `divider` and the later searches never run.
    missingId: {
      id = R.id.booking_error_support_email;
      AppCompatTextView bookingErrorSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (bookingErrorSupportEmail == null) {
        break missingId;
      }

      id = R.id.booking_error_support_phone;
      AppCompatTextView bookingErrorSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (bookingErrorSupportPhone == null) {
        break missingId;
      }

      id = R.id.booking_error_toolbar;
      Toolbar bookingErrorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bookingErrorToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_toolbar_back_button;
      Button errorToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (errorToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.handy_booking_post_edit_appointment_email_2_tv;
      // The declaration is split only for line length; it follows the same find-then-check step as
      // the others.
      AppCompatTextView handyBookingPostEditAppointmentEmail2Tv =
          ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPostEditAppointmentEmail2Tv == null) {
        break missingId;
      }

      id = R.id.handy_booking_post_edit_appointment_header;
      AppCompatTextView handyBookingPostEditAppointmentHeader =
          ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPostEditAppointmentHeader == null) {
        break missingId;
      }

      id = R.id.handy_booking_post_header;
      AppCompatTextView handyBookingPostHeader = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPostHeader == null) {
        break missingId;
      }

      // This cast requires a `ConstraintLayout` root. Any other root throws ClassCastException
      // only after all eight lookups succeeded.
      return new IncludeProjectDetailsBookingErrorBinding((ConstraintLayout) rootView,
          bookingErrorSupportEmail, bookingErrorSupportPhone, bookingErrorToolbar, divider,
          errorToolbarBackButton, handyBookingPostEditAppointmentEmail2Tv,
          handyBookingPostEditAppointmentHeader, handyBookingPostHeader);
    }
    // `getResourceName` maps the numeric id to its `package:type/entry` name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
