/*
 * Binds include_booking_pause, a LinearLayout layout that reuses the booking date and time pickers
 * and the blue appointment bar binding, and adds two pause plan header TextViews. bind looks up
 * nine required children in a fixed order, wrapping the appointment bar in its own binding first,
 * and throws an NPE naming the first ID it cannot find. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind, so every instance goes through the
 * same lookups.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeBookingPauseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProHeaderAppointmentBarBlueBinding appointmentBar;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final DatePicker datePicker;

  /**
   * pausePlanHeaderText and pausePlanTimeSelectHeader are the only views this binding types as
   * TextView.
   */
  @NonNull
  public final TextView pausePlanHeaderText;

  @NonNull
  public final TextView pausePlanTimeSelectHeader;

  /**
   * Unlike in IncludeBookingBlueBinding, the two select headers here are plain View fields, so
   * callers must cast before using any TextView methods on them.
   */
  @NonNull
  public final View selectDateHeader;

  @NonNull
  public final View selectTimeHeader;

  @NonNull
  public final LinearLayout timePickerScrollContent;

  @NonNull
  public final HorizontalScrollView timePickerScrollView;

  private IncludeBookingPauseBinding(@NonNull LinearLayout rootView,
      @NonNull ProHeaderAppointmentBarBlueBinding appointmentBar,
      @NonNull LinearLayout dateContainer, @NonNull DatePicker datePicker,
      @NonNull TextView pausePlanHeaderText, @NonNull TextView pausePlanTimeSelectHeader,
      @NonNull View selectDateHeader, @NonNull View selectTimeHeader,
      @NonNull LinearLayout timePickerScrollContent,
      @NonNull HorizontalScrollView timePickerScrollView) {
    this.rootView = rootView;
    this.appointmentBar = appointmentBar;
    this.dateContainer = dateContainer;
    this.datePicker = datePicker;
    this.pausePlanHeaderText = pausePlanHeaderText;
    this.pausePlanTimeSelectHeader = pausePlanTimeSelectHeader;
    this.selectDateHeader = selectDateHeader;
    this.selectTimeHeader = selectTimeHeader;
    this.timePickerScrollContent = timePickerScrollContent;
    this.timePickerScrollView = timePickerScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBookingPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBookingPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs as its LinearLayout root.
    View root = inflater.inflate(R.layout.include_booking_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBookingPauseBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the ID just tried. For
    // example, if pause_plan_time_select_header is missing, the three lookups after it never run
    // and the message names that ID.
    missingId: {
      id = R.id.appointment_bar;
      View appointmentBar = ViewBindings.findChildViewById(rootView, id);
      if (appointmentBar == null) {
        break missingId;
      }
      // Wrapping the bar happens before the remaining lookups, so that sub-binding is built even
      // when a later ID turns out to be missing and this method throws.
      ProHeaderAppointmentBarBlueBinding binding_appointmentBar = ProHeaderAppointmentBarBlueBinding.bind(appointmentBar);

      id = R.id.date_container;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.pause_plan_header_text;
      TextView pausePlanHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanHeaderText == null) {
        break missingId;
      }

      id = R.id.pause_plan_time_select_header;
      TextView pausePlanTimeSelectHeader = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanTimeSelectHeader == null) {
        break missingId;
      }

      id = R.id.selectDateHeader;
      // Fetched as View, so any view type with this ID is accepted without a cast failure.
      View selectDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectDateHeader == null) {
        break missingId;
      }

      id = R.id.selectTimeHeader;
      View selectTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeHeader == null) {
        break missingId;
      }

      id = R.id.time_picker_scroll_content;
      LinearLayout timePickerScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (timePickerScrollContent == null) {
        break missingId;
      }

      id = R.id.time_picker_scroll_view;
      HorizontalScrollView timePickerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (timePickerScrollView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; a different root type throws ClassCastException
      // here.
      return new IncludeBookingPauseBinding((LinearLayout) rootView, binding_appointmentBar,
          dateContainer, datePicker, pausePlanHeaderText, pausePlanTimeSelectHeader,
          selectDateHeader, selectTimeHeader, timePickerScrollContent, timePickerScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
