/*
 * Binds the payment_service_details_view layout. bind looks up eleven required children by id
 * under the given root and builds the binding only when all are present; otherwise it throws,
 * naming the first missing id. The inflate overloads build the tree and delegate to bind, and
 * PaymentInfoRedesignFragmentBinding also calls bind directly on the included copy it finds under
 * service_details_view.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class PaymentServiceDetailsViewBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind and returned by getRoot. For the included copy, it is the
   * view found under service_details_view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView appointmentTime;

  @NonNull
  public final ConstraintLayout bookingInfoContainer;

  @NonNull
  public final TextView editDetails;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView projectIdIc;

  @NonNull
  public final ImageView serviceFrequencyIc;

  @NonNull
  public final ImageView serviceLocationIc;

  @NonNull
  public final ImageView serviceTimeIc;

  @NonNull
  public final TextView taskName;

  /**
   * Private; instances come only from bind, after all eleven lookups succeed.
   */
  private PaymentServiceDetailsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView appointmentTime,
      @NonNull ConstraintLayout bookingInfoContainer, @NonNull TextView editDetails,
      @NonNull TextView frequency, @NonNull TextView header, @NonNull ImageView projectIdIc,
      @NonNull ImageView serviceFrequencyIc, @NonNull ImageView serviceLocationIc,
      @NonNull ImageView serviceTimeIc, @NonNull TextView taskName) {
    this.rootView = rootView;
    this.address = address;
    this.appointmentTime = appointmentTime;
    this.bookingInfoContainer = bookingInfoContainer;
    this.editDetails = editDetails;
    this.frequency = frequency;
    this.header = header;
    this.projectIdIc = projectIdIc;
    this.serviceFrequencyIc = serviceFrequencyIc;
    this.serviceLocationIc = serviceLocationIc;
    this.serviceTimeIc = serviceTimeIc;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentServiceDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentServiceDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.payment_service_details_view, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentServiceDetailsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported. With both header and taskName missing, header is
    // checked first, so its name is the one in the exception.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.appointmentTime;
      TextView appointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTime == null) {
        break missingId;
      }

      // booking_info_container is found by id like the rest. The lookups after it still search
      // from the root, so those views are found whether or not they sit inside this container.
      id = R.id.booking_info_container;
      ConstraintLayout bookingInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoContainer == null) {
        break missingId;
      }

      id = R.id.edit_details;
      TextView editDetails = ViewBindings.findChildViewById(rootView, id);
      if (editDetails == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.project_id_ic;
      ImageView projectIdIc = ViewBindings.findChildViewById(rootView, id);
      if (projectIdIc == null) {
        break missingId;
      }

      id = R.id.service_frequency_ic;
      ImageView serviceFrequencyIc = ViewBindings.findChildViewById(rootView, id);
      if (serviceFrequencyIc == null) {
        break missingId;
      }

      id = R.id.service_location_ic;
      ImageView serviceLocationIc = ViewBindings.findChildViewById(rootView, id);
      if (serviceLocationIc == null) {
        break missingId;
      }

      id = R.id.service_time_ic;
      ImageView serviceTimeIc = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeIc == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new PaymentServiceDetailsViewBinding((ConstraintLayout) rootView, address,
          appointmentTime, bookingInfoContainer, editDetails, frequency, header, projectIdIc,
          serviceFrequencyIc, serviceLocationIc, serviceTimeIc, taskName);
    }
    // Turns the numeric id of the failed lookup into its resource name, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
