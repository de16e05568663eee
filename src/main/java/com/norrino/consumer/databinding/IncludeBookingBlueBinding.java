/*
 * Binds include_booking_blue, which has the same LinearLayout root, appointment bar, date picker
 * and time scroller as the plain booking layout. It uses the blue appointment bar binding and adds
 * two header TextViews in place of a divider. bind checks each required ID in turn and either
 * builds one object holding every view in final fields or throws an NPE naming the first missing
 * ID. Both inflate overloads finish by calling bind, so inflated and pre-existing view trees go
 * through the same checks.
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

public final class IncludeBookingBlueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the blue bar binding, so code reaching into the bar must use that class's fields, not
   * those of ProHeaderAppointmentBarBinding.
   */
  @NonNull
  public final ProHeaderAppointmentBarBlueBinding appointmentBar;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView selectDateHeader;

  @NonNull
  public final TextView selectTimeHeader;

  @NonNull
  public final LinearLayout timePickerScrollContent;

  @NonNull
  public final HorizontalScrollView timePickerScrollView;

  private IncludeBookingBlueBinding(@NonNull LinearLayout rootView,
      @NonNull ProHeaderAppointmentBarBlueBinding appointmentBar,
      @NonNull LinearLayout dateContainer, @NonNull DatePicker datePicker,
      @NonNull TextView selectDateHeader, @NonNull TextView selectTimeHeader,
      @NonNull LinearLayout timePickerScrollContent,
      @NonNull HorizontalScrollView timePickerScrollView) {
    this.rootView = rootView;
    this.appointmentBar = appointmentBar;
    this.dateContainer = dateContainer;
    this.datePicker = datePicker;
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
  public static IncludeBookingBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBookingBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false returns the layout root itself and
    // gives it the parent's layout params; attaching happens afterwards, and only if asked.
    View root = inflater.inflate(R.layout.include_booking_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBookingBlueBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id left at the ID that failed. The lookup order
    // (appointment bar, date container, date picker, date header, time header, scroll content,
    // scroll view) decides which ID is reported when several are missing.
    missingId: {
      id = R.id.appointment_bar;
      View appointmentBar = ViewBindings.findChildViewById(rootView, id);
      if (appointmentBar == null) {
        break missingId;
      }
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

      // The header views are assigned as TextView, so a header declared as some other view type
      // would fail with ClassCastException rather than the missing-view NPE.
      id = R.id.selectDateHeader;
      TextView selectDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectDateHeader == null) {
        break missingId;
      }

      id = R.id.selectTimeHeader;
      TextView selectTimeHeader = ViewBindings.findChildViewById(rootView, id);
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

      return new IncludeBookingBlueBinding((LinearLayout) rootView, binding_appointmentBar, dateContainer,
          datePicker, selectDateHeader, selectTimeHeader, timePickerScrollContent, timePickerScrollView);
    }
    // getResourceName converts the numeric ID back to its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
