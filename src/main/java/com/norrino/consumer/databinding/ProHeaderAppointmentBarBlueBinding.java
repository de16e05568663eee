/*
 * Binds the views of the pro_header_appointment_bar_blue layout to final fields, using the same
 * ids, types and lookup order as ProHeaderAppointmentBarBinding. The two classes differ only in
 * the layout resource that inflate loads. The inflate overloads produce a root and hand it to
 * bind, which fetches each child id in a fixed sequence and stops at the first absent one. A
 * successful bind returns a holder whose fields are all non-null, and callers that already hold an
 * inflated view can call bind directly.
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

public final class ProHeaderAppointmentBarBlueBinding implements ViewBinding {
  /**
   * Returned by getRoot; identical to dateDisplay, since both come from casting the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants; a missing appointment_spinner is the first failure
   * bind can report.
   */
  @NonNull
  public final ProgressBar appointmentSpinner;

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

  private ProHeaderAppointmentBarBlueBinding(@NonNull LinearLayout rootView,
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
  public static ProHeaderAppointmentBarBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root is detached and its
    // layout params do not come from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProHeaderAppointmentBarBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build layout params for root while
    // still returning root itself instead of parent.
    View root = inflater.inflate(R.layout.pro_header_appointment_bar_blue, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here would throw from addView.
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout missing a required child is already inside parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static ProHeaderAppointmentBarBlueBinding bind(@NonNull View rootView) {
    int id;
    // Every break inside this block means one lookup returned null; the code after the block is
    // the only failure path and reads id to report which view was missing.
    missingId: {
      id = R.id.appointment_spinner;
      ProgressBar appointmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSpinner == null) {
        break missingId;
      }

      // The root doubles as dateDisplay; a root of any other type fails this cast with
      // ClassCastException, not with the missing-id NullPointerException.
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

      return new ProHeaderAppointmentBarBlueBinding((LinearLayout) rootView, appointmentSpinner,
          dateDisplay, ivLeftCaret, ivRightCaret, loadingAppointmentSpaceLeft,
          loadingAppointmentSpaceRight, loadingContainer, tvDate, tvLoadingAndError);
    }
    // id is always assigned here, because each break follows an assignment; the resource name it
    // resolves to ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
