/*
 * Binds the include_booking layout: a LinearLayout root with a date picker section and a
 * horizontally scrolling time section, plus two included sub-layouts that get their own binding
 * objects. bind walks the required IDs in a fixed order and stops at the first one that is
 * missing, throwing an NPE that names it; otherwise it keeps every view in final public fields.
 * The inflate overloads inflate the layout, optionally attach it to a parent, and then delegate to
 * bind, so all paths share the same checks.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included appointment bar rather than the raw view, so its own
   * children are reached through this object.
   */
  @NonNull
  public final ProHeaderAppointmentBarBinding appointmentBar;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final DatePicker datePicker;

  /**
   * Like appointmentBar, this divider is exposed as its own binding object.
   */
  @NonNull
  public final HorizontalDividerBinding timePickerDivider;

  @NonNull
  public final LinearLayout timePickerScrollContent;

  @NonNull
  public final HorizontalScrollView timePickerScrollView;

  private IncludeBookingBinding(@NonNull LinearLayout rootView,
      @NonNull ProHeaderAppointmentBarBinding appointmentBar,
      @NonNull LinearLayout dateContainer, @NonNull DatePicker datePicker,
      @NonNull HorizontalDividerBinding timePickerDivider,
      @NonNull LinearLayout timePickerScrollContent,
      @NonNull HorizontalScrollView timePickerScrollView) {
    this.rootView = rootView;
    this.appointmentBar = appointmentBar;
    this.dateContainer = dateContainer;
    this.datePicker = datePicker;
    this.timePickerDivider = timePickerDivider;
    this.timePickerScrollContent = timePickerScrollContent;
    this.timePickerScrollView = timePickerScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBookingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit: each failed lookup breaks out with id set
    // to the ID just tried, so the message below names the first missing view in lookup order. For
    // example, a layout lacking date_picker reports date_picker even if later views are also
    // absent.
    missingId: {
      id = R.id.appointment_bar;
      View appointmentBar = ViewBindings.findChildViewById(rootView, id);
      if (appointmentBar == null) {
        break missingId;
      }
      // The found view is handed to the sub-binding's bind before the remaining lookups run.
      ProHeaderAppointmentBarBinding binding_appointmentBar = ProHeaderAppointmentBarBinding.bind(appointmentBar);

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

      id = R.id.time_picker_divider;
      View timePickerDivider = ViewBindings.findChildViewById(rootView, id);
      if (timePickerDivider == null) {
        break missingId;
      }
      HorizontalDividerBinding binding_timePickerDivider = HorizontalDividerBinding.bind(timePickerDivider);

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

      // The cast assumes the layout root is a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new IncludeBookingBinding((LinearLayout) rootView, binding_appointmentBar, dateContainer,
          datePicker, binding_timePickerDivider, timePickerScrollContent, timePickerScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
