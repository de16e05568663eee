/*
 * Binds a project confirmation section: a ConstraintLayout root with three header and value text
 * pairs, for date and time, frequency and name, plus a divider. bind checks seven child ids in a
 * fixed order, date and time first and name last. On the first absent one it throws a
 * NullPointerException carrying that view's resource name. A binding object exists only after all
 * seven are found, so its public fields are never null.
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

public final class ItemProjectConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView projectConfirmationDateTimeHeader;

  @NonNull
  public final TextView projectConfirmationDateTimeTv;

  @NonNull
  public final View projectConfirmationDivider;

  @NonNull
  public final TextView projectConfirmationFrequencyHeader;

  @NonNull
  public final TextView projectConfirmationFrequencyTv;

  @NonNull
  public final TextView projectConfirmationNameHeader;

  @NonNull
  public final TextView projectConfirmationNameTv;

  /**
   * The constructor is private, so bind is the only way in; the argument order matches both the
   * field order and the lookup order.
   */
  private ItemProjectConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView projectConfirmationDateTimeHeader,
      @NonNull TextView projectConfirmationDateTimeTv, @NonNull View projectConfirmationDivider,
      @NonNull TextView projectConfirmationFrequencyHeader,
      @NonNull TextView projectConfirmationFrequencyTv,
      @NonNull TextView projectConfirmationNameHeader,
      @NonNull TextView projectConfirmationNameTv) {
    this.rootView = rootView;
    this.projectConfirmationDateTimeHeader = projectConfirmationDateTimeHeader;
    this.projectConfirmationDateTimeTv = projectConfirmationDateTimeTv;
    this.projectConfirmationDivider = projectConfirmationDivider;
    this.projectConfirmationFrequencyHeader = projectConfirmationFrequencyHeader;
    this.projectConfirmationFrequencyTv = projectConfirmationFrequencyTv;
    this.projectConfirmationNameHeader = projectConfirmationNameHeader;
    this.projectConfirmationNameTv = projectConfirmationNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the inflated root, which bind casts to
    // ConstraintLayout; passing parent still lets inflate build layout params.
    View root = inflater.inflate(R.layout.item_project_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The date and time header is checked first, so a layout lacking every child reports this
      // id.
      id = R.id.project_confirmation_date_time_header;
      TextView projectConfirmationDateTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectConfirmationDateTimeHeader == null) {
        break missingId;
      }

      id = R.id.project_confirmation_date_time_tv;
      TextView projectConfirmationDateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (projectConfirmationDateTimeTv == null) {
        break missingId;
      }

      id = R.id.project_confirmation_divider;
      // Typed as a plain View, so any view class under the divider id satisfies the check.
      View projectConfirmationDivider = ViewBindings.findChildViewById(rootView, id);
      if (projectConfirmationDivider == null) {
        break missingId;
      }

      id = R.id.project_confirmation_frequency_header;
      TextView projectConfirmationFrequencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectConfirmationFrequencyHeader == null) {
        break missingId;
      }

      id = R.id.project_confirmation_frequency_tv;
      TextView projectConfirmationFrequencyTv = ViewBindings.findChildViewById(rootView, id);
      if (projectConfirmationFrequencyTv == null) {
        break missingId;
      }

      id = R.id.project_confirmation_name_header;
      TextView projectConfirmationNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectConfirmationNameHeader == null) {
        break missingId;
      }

      // This is the last lookup: reaching the constructor below means all seven views were found.
      id = R.id.project_confirmation_name_tv;
      TextView projectConfirmationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectConfirmationNameTv == null) {
        break missingId;
      }

      return new ItemProjectConfirmationBinding((ConstraintLayout) rootView,
          projectConfirmationDateTimeHeader, projectConfirmationDateTimeTv,
          projectConfirmationDivider, projectConfirmationFrequencyHeader,
          projectConfirmationFrequencyTv, projectConfirmationNameHeader,
          projectConfirmationNameTv);
    }
    // id names the failed lookup; for example, it is R.id.project_confirmation_frequency_tv if the
    // date and time pair, the divider and the frequency header were found but the frequency value
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
