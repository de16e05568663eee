/*
 * Binds the page that collects a service date and cost: a DatePicker, an
 * EditTextWithKeyboardEvents for the cost, and a header text for each. bind resolves these four
 * children by id in a fixed order and throws, naming the first id not found. It then assigns the
 * root itself, cast to ConstraintLayout, as the main-view field. The inflate overloads only
 * produce the root view and hand it to bind.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.controls.EditTextWithKeyboardEvents;

public final class ViewAdburnWriteReviewDateCostOfServicePageBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as the main-view field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker adburnWriteReviewDatePickerSpinner;

  /**
   * Must be the app's EditText subclass in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditTextWithKeyboardEvents adburnWriteReviewServiceCostEditText;

  @NonNull
  public final TextView adburnWriteReviewServiceCostHeaderTv;

  @NonNull
  public final TextView adburnWriteReviewServiceDateHeaderTv;

  /**
   * Not looked up by id; bind fills it from the cast root.
   */
  @NonNull
  public final ConstraintLayout viewAdburnWriteReviewDateAndCostOfServiceMainView;

  private ViewAdburnWriteReviewDateCostOfServicePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker adburnWriteReviewDatePickerSpinner,
      @NonNull EditTextWithKeyboardEvents adburnWriteReviewServiceCostEditText,
      @NonNull TextView adburnWriteReviewServiceCostHeaderTv,
      @NonNull TextView adburnWriteReviewServiceDateHeaderTv,
      @NonNull ConstraintLayout viewAdburnWriteReviewDateAndCostOfServiceMainView) {
    this.rootView = rootView;
    this.adburnWriteReviewDatePickerSpinner = adburnWriteReviewDatePickerSpinner;
    this.adburnWriteReviewServiceCostEditText = adburnWriteReviewServiceCostEditText;
    this.adburnWriteReviewServiceCostHeaderTv = adburnWriteReviewServiceCostHeaderTv;
    this.adburnWriteReviewServiceDateHeaderTv = adburnWriteReviewServiceDateHeaderTv;
    this.viewAdburnWriteReviewDateAndCostOfServiceMainView = viewAdburnWriteReviewDateAndCostOfServiceMainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdburnWriteReviewDateCostOfServicePageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdburnWriteReviewDateCostOfServicePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the page root for bind rather than parent.
    View root = inflater.inflate(R.layout.view_adburn_write_review_date_cost_of_service_page, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdburnWriteReviewDateCostOfServicePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // If the picker is present but the cost field is missing, the break leaves id at
      // R.id.adburn_write_review_service_cost_edit_text, which the exception then names.
      id = R.id.adburn_write_review_date_picker_spinner;
      DatePicker adburnWriteReviewDatePickerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewDatePickerSpinner == null) {
        break missingId;
      }

      id = R.id.adburn_write_review_service_cost_edit_text;
      EditTextWithKeyboardEvents adburnWriteReviewServiceCostEditText = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewServiceCostEditText == null) {
        break missingId;
      }

      id = R.id.adburn_write_review_service_cost_header_tv;
      TextView adburnWriteReviewServiceCostHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewServiceCostHeaderTv == null) {
        break missingId;
      }

      id = R.id.adburn_write_review_service_date_header_tv;
      TextView adburnWriteReviewServiceDateHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewServiceDateHeaderTv == null) {
        break missingId;
      }

      // Cast only after the four lookups succeed, so a wrong root type shows up here as
      // ClassCastException.
      ConstraintLayout viewAdburnWriteReviewDateAndCostOfServiceMainView = (ConstraintLayout) rootView;

      return new ViewAdburnWriteReviewDateCostOfServicePageBinding((ConstraintLayout) rootView,
          adburnWriteReviewDatePickerSpinner, adburnWriteReviewServiceCostEditText,
          adburnWriteReviewServiceCostHeaderTv, adburnWriteReviewServiceDateHeaderTv,
          viewAdburnWriteReviewDateAndCostOfServiceMainView);
    }
    // Turns the failed id into its resource name so that the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
