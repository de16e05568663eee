/*
 * Gives typed access to the views of the include_service_request_appt_confirmation layout:
 * appointment details, a company name, a call-now control, a close icon and a rating area. inflate
 * builds the layout and passes its root FrameLayout to bind. bind looks up sixteen children by id
 * in a fixed order and throws as soon as one is missing. The root is stored twice, as rootView and
 * as apptRescheduleOverlay.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeServiceRequestApptConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout appointmentContainer;

  @NonNull
  public final AppCompatTextView appointmentDetailsAddress;

  @NonNull
  public final AppCompatTextView appointmentDetailsDate;

  @NonNull
  public final AppCompatTextView appointmentDetailsTask;

  @NonNull
  public final AppCompatTextView appointmentDetailsTitle;

  @NonNull
  public final ImageView appointmentIcon;

  @NonNull
  public final AppCompatTextView appointmentSubtitle;

  @NonNull
  public final AppCompatTextView appointmentTitle;

  /**
   * Not looked up: bind assigns the root FrameLayout here, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final FrameLayout apptRescheduleOverlay;

  @NonNull
  public final AppCompatTextView callNowButton;

  @NonNull
  public final ImageView closeX;

  @NonNull
  public final AppCompatTextView companyName;

  @NonNull
  public final AppCompatTextView noRatings;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View ratingDivider;

  @NonNull
  public final LinearLayout ratingInfo;

  @NonNull
  public final AppCompatTextView ratingText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private IncludeServiceRequestApptConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout appointmentContainer,
      @NonNull AppCompatTextView appointmentDetailsAddress,
      @NonNull AppCompatTextView appointmentDetailsDate,
      @NonNull AppCompatTextView appointmentDetailsTask,
      @NonNull AppCompatTextView appointmentDetailsTitle, @NonNull ImageView appointmentIcon,
      @NonNull AppCompatTextView appointmentSubtitle, @NonNull AppCompatTextView appointmentTitle,
      @NonNull FrameLayout apptRescheduleOverlay, @NonNull AppCompatTextView callNowButton,
      @NonNull ImageView closeX, @NonNull AppCompatTextView companyName,
      @NonNull AppCompatTextView noRatings, @NonNull RatingBar ratingBar,
      @NonNull View ratingDivider, @NonNull LinearLayout ratingInfo,
      @NonNull AppCompatTextView ratingText) {
    this.rootView = rootView;
    this.appointmentContainer = appointmentContainer;
    this.appointmentDetailsAddress = appointmentDetailsAddress;
    this.appointmentDetailsDate = appointmentDetailsDate;
    this.appointmentDetailsTask = appointmentDetailsTask;
    this.appointmentDetailsTitle = appointmentDetailsTitle;
    this.appointmentIcon = appointmentIcon;
    this.appointmentSubtitle = appointmentSubtitle;
    this.appointmentTitle = appointmentTitle;
    this.apptRescheduleOverlay = apptRescheduleOverlay;
    this.callNowButton = callNowButton;
    this.closeX = closeX;
    this.companyName = companyName;
    this.noRatings = noRatings;
    this.ratingBar = ratingBar;
    this.ratingDivider = ratingDivider;
    this.ratingInfo = ratingInfo;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeServiceRequestApptConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeServiceRequestApptConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent. When a
    // parent is given, it still supplies layout params.
    View root = inflater.inflate(R.layout.include_service_request_appt_confirmation, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeServiceRequestApptConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the id of the first view not
    // found, in the order below. For example, if both close_x and rating_text are absent, the
    // message names close_x.
    missingId: {
      id = R.id.appointment_container;
      // The result is assigned to a LinearLayout, so a view of another type under this id raises
      // ClassCastException rather than the missing-view error.
      LinearLayout appointmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (appointmentContainer == null) {
        break missingId;
      }

      id = R.id.appointment_details_address;
      AppCompatTextView appointmentDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsAddress == null) {
        break missingId;
      }

      id = R.id.appointment_details_date;
      AppCompatTextView appointmentDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsDate == null) {
        break missingId;
      }

      id = R.id.appointment_details_task;
      AppCompatTextView appointmentDetailsTask = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsTask == null) {
        break missingId;
      }

      id = R.id.appointment_details_title;
      AppCompatTextView appointmentDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsTitle == null) {
        break missingId;
      }

      id = R.id.appointment_icon;
      ImageView appointmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (appointmentIcon == null) {
        break missingId;
      }

      id = R.id.appointment_subtitle;
      AppCompatTextView appointmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSubtitle == null) {
        break missingId;
      }

      id = R.id.appointment_title;
      AppCompatTextView appointmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTitle == null) {
        break missingId;
      }

      // A cast of the root itself, which happens between the appointment lookups and the call,
      // close and rating lookups. A root that is not a FrameLayout throws ClassCastException here,
      // before the remaining lookups run.
      FrameLayout apptRescheduleOverlay = (FrameLayout) rootView;

      id = R.id.call_now_button;
      AppCompatTextView callNowButton = ViewBindings.findChildViewById(rootView, id);
      if (callNowButton == null) {
        break missingId;
      }

      id = R.id.close_x;
      ImageView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.company_name;
      AppCompatTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.no_ratings;
      AppCompatTextView noRatings = ViewBindings.findChildViewById(rootView, id);
      if (noRatings == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_divider;
      View ratingDivider = ViewBindings.findChildViewById(rootView, id);
      if (ratingDivider == null) {
        break missingId;
      }

      id = R.id.rating_info;
      LinearLayout ratingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfo == null) {
        break missingId;
      }

      id = R.id.rating_text;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // All sixteen lookups succeeded, so every argument is non-null, matching the @NonNull
      // fields.
      return new IncludeServiceRequestApptConfirmationBinding((FrameLayout) rootView,
          appointmentContainer, appointmentDetailsAddress, appointmentDetailsDate,
          appointmentDetailsTask, appointmentDetailsTitle, appointmentIcon, appointmentSubtitle,
          appointmentTitle, apptRescheduleOverlay, callNowButton, closeX, companyName, noRatings,
          ratingBar, ratingDivider, ratingInfo, ratingText);
    }
    // The id becomes a name such as "com.norrino.consumer:id/rating_text", giving a readable
    // failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
