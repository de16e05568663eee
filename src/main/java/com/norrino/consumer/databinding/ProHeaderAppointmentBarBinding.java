/*
 * Holds typed references to the views of the pro_header_appointment_bar layout, so callers can
 * reach them without repeated lookups. Either inflate overload creates the layout and passes its
 * root to bind, or a caller hands an already-inflated root straight to bind. bind looks up each
 * required child by id and builds the holder only once all eight lookups succeed. The first
 * missing child aborts binding with a NullPointerException that names its id. The root must be a
 * LinearLayout because it is cast to one.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ProHeaderAppointmentBarBinding implements ViewBinding {
  /**
   * Same object as dateDisplay; both are the root cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar appointmentSpinner;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout dateDisplay;

  @NonNull
  public final ImageView ivLeftCaret;

  @NonNull
  public final ImageView ivRightCaret;

  @NonNull
  public final Space loadingAppointmentSpaceLeft;

  @NonNull
  public final Space loadingAppointmentSpaceRight;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLoadingAndError;

  private ProHeaderAppointmentBarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar appointmentSpinner, @NonNull LinearLayout dateDisplay,
      @NonNull ImageView ivLeftCaret, @NonNull ImageView ivRightCaret,
      @NonNull Space loadingAppointmentSpaceLeft, @NonNull Space loadingAppointmentSpaceRight,
      @NonNull LinearLayout loadingContainer, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvLoadingAndError) {
    this.rootView = rootView;
    this.appointmentSpinner = appointmentSpinner;
    this.dateDisplay = dateDisplay;
    this.ivLeftCaret = ivLeftCaret;
    this.ivRightCaret = ivRightCaret;
    this.loadingAppointmentSpaceLeft = loadingAppointmentSpaceLeft;
    this.loadingAppointmentSpaceRight = loadingAppointmentSpaceRight;
    this.loadingContainer = loadingContainer;
    this.tvDate = tvDate;
    this.tvLoadingAndError = tvLoadingAndError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProHeaderAppointmentBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProHeaderAppointmentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // parent; attaching is done separately below, which keeps root as the value handed to bind.
    View root = inflater.inflate(R.layout.pro_header_appointment_bar, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is invoked on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProHeaderAppointmentBarBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // A break out of this labeled block skips the constructor and lands on the error path below;
    // the block ends in a return, so that path is reached only by a break.
    missingId: {
      id = R.id.appointment_spinner;
      ProgressBar appointmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSpinner == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout; it runs after the
      // spinner lookup, so a missing spinner is reported first.
      LinearLayout dateDisplay = (LinearLayout) rootView;

      id = R.id.iv_left_caret;
      ImageView ivLeftCaret = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCaret == null) {
        break missingId;
      }

      id = R.id.iv_right_caret;
      ImageView ivRightCaret = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCaret == null) {
        break missingId;
      }

      id = R.id.loading_appointment_space_left;
      Space loadingAppointmentSpaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (loadingAppointmentSpaceLeft == null) {
        break missingId;
      }

      id = R.id.loading_appointment_space_right;
      Space loadingAppointmentSpaceRight = ViewBindings.findChildViewById(rootView, id);
      if (loadingAppointmentSpaceRight == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_loading_and_error;
      AppCompatTextView tvLoadingAndError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAndError == null) {
        break missingId;
      }

      return new ProHeaderAppointmentBarBinding((LinearLayout) rootView, appointmentSpinner,
          dateDisplay, ivLeftCaret, ivRightCaret, loadingAppointmentSpaceLeft,
          loadingAppointmentSpaceRight, loadingContainer, tvDate, tvLoadingAndError);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry; for example,
    // a missing tv_date yields "Missing required view with ID: <package>:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
