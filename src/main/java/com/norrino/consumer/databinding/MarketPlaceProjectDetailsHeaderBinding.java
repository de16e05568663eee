/*
 * Binds the market_place_project_details_header layout, whose root is a ConstraintLayout, to
 * nineteen public view fields. The inflate methods create the view tree and hand its root to bind,
 * which resolves every required child by id in a fixed sequence and builds the binding only once
 * all nineteen are found. The fields are a back button, an expanded details container, a
 * manage-project id text, a service details items layout, and container, icon and text sets for
 * project id, service date, frequency and time. Location has an icon and a text, and there is a
 * title text. A missing child ends binding with a NullPointerException that names it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class MarketPlaceProjectDetailsHeaderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(), which returns this same instance on every call
   * because the field is final.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout expandedHeaderServiceDetails;

  @NonNull
  public final TextView manageProjectIdTv;

  @NonNull
  public final LinearLayout projectIdContainer;

  @NonNull
  public final ImageView projectIdIc;

  @NonNull
  public final TextView projectIdTv;

  @NonNull
  public final LinearLayout serviceDateContainer;

  @NonNull
  public final ImageView serviceDateIc;

  @NonNull
  public final TextView serviceDateTv;

  @NonNull
  public final LinearLayout serviceDetailsItemsLayout;

  @NonNull
  public final LinearLayout serviceFrequencyContainer;

  @NonNull
  public final ImageView serviceFrequencyIc;

  @NonNull
  public final TextView serviceFrequencyTv;

  @NonNull
  public final ImageView serviceLocationIc;

  @NonNull
  public final TextView serviceLocationTv;

  @NonNull
  public final LinearLayout serviceTimeContainer;

  @NonNull
  public final ImageView serviceTimeIc;

  @NonNull
  public final TextView serviceTimeTv;

  @NonNull
  public final TextView serviceTitleTv;

  /**
   * Private, so instances come only from bind, which passes a view it has already found for each
   * argument.
   */
  private MarketPlaceProjectDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout expandedHeaderServiceDetails,
      @NonNull TextView manageProjectIdTv, @NonNull LinearLayout projectIdContainer,
      @NonNull ImageView projectIdIc, @NonNull TextView projectIdTv,
      @NonNull LinearLayout serviceDateContainer, @NonNull ImageView serviceDateIc,
      @NonNull TextView serviceDateTv, @NonNull LinearLayout serviceDetailsItemsLayout,
      @NonNull LinearLayout serviceFrequencyContainer, @NonNull ImageView serviceFrequencyIc,
      @NonNull TextView serviceFrequencyTv, @NonNull ImageView serviceLocationIc,
      @NonNull TextView serviceLocationTv, @NonNull LinearLayout serviceTimeContainer,
      @NonNull ImageView serviceTimeIc, @NonNull TextView serviceTimeTv,
      @NonNull TextView serviceTitleTv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.expandedHeaderServiceDetails = expandedHeaderServiceDetails;
    this.manageProjectIdTv = manageProjectIdTv;
    this.projectIdContainer = projectIdContainer;
    this.projectIdIc = projectIdIc;
    this.projectIdTv = projectIdTv;
    this.serviceDateContainer = serviceDateContainer;
    this.serviceDateIc = serviceDateIc;
    this.serviceDateTv = serviceDateTv;
    this.serviceDetailsItemsLayout = serviceDetailsItemsLayout;
    this.serviceFrequencyContainer = serviceFrequencyContainer;
    this.serviceFrequencyIc = serviceFrequencyIc;
    this.serviceFrequencyTv = serviceFrequencyTv;
    this.serviceLocationIc = serviceLocationIc;
    this.serviceLocationTv = serviceLocationTv;
    this.serviceTimeContainer = serviceTimeContainer;
    this.serviceTimeIc = serviceTimeIc;
    this.serviceTimeTv = serviceTimeTv;
    this.serviceTitleTv = serviceTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPlaceProjectDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied to the ConstraintLayout
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPlaceProjectDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView, and a true attachToParent with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.market_place_project_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPlaceProjectDetailsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The checks run in alphabetical order of the ids, not screen order, and stop at the first
    // failure, so only one missing view is ever reported; with both project_id_ic and
    // service_time_tv absent, the error names project_id_ic.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // This nested ConstraintLayout is a separate field from the root, which getRoot() returns
      // and which is never looked up by id.
      id = R.id.expanded_header_service_details;
      ConstraintLayout expandedHeaderServiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (expandedHeaderServiceDetails == null) {
        break missingId;
      }

      id = R.id.manage_project_id_tv;
      TextView manageProjectIdTv = ViewBindings.findChildViewById(rootView, id);
      if (manageProjectIdTv == null) {
        break missingId;
      }

      id = R.id.project_id_container;
      LinearLayout projectIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (projectIdContainer == null) {
        break missingId;
      }

      id = R.id.project_id_ic;
      ImageView projectIdIc = ViewBindings.findChildViewById(rootView, id);
      if (projectIdIc == null) {
        break missingId;
      }

      id = R.id.project_id_tv;
      TextView projectIdTv = ViewBindings.findChildViewById(rootView, id);
      if (projectIdTv == null) {
        break missingId;
      }

      id = R.id.service_date_container;
      LinearLayout serviceDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceDateContainer == null) {
        break missingId;
      }

      id = R.id.service_date_ic;
      ImageView serviceDateIc = ViewBindings.findChildViewById(rootView, id);
      if (serviceDateIc == null) {
        break missingId;
      }

      id = R.id.service_date_tv;
      TextView serviceDateTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceDateTv == null) {
        break missingId;
      }

      // Checked between the date and frequency groups only because of the alphabetical order, so a
      // missing items layout is reported before any missing frequency, location or time view.
      id = R.id.service_details_items_layout;
      LinearLayout serviceDetailsItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsItemsLayout == null) {
        break missingId;
      }

      id = R.id.service_frequency_container;
      LinearLayout serviceFrequencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceFrequencyContainer == null) {
        break missingId;
      }

      id = R.id.service_frequency_ic;
      ImageView serviceFrequencyIc = ViewBindings.findChildViewById(rootView, id);
      if (serviceFrequencyIc == null) {
        break missingId;
      }

      id = R.id.service_frequency_tv;
      TextView serviceFrequencyTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceFrequencyTv == null) {
        break missingId;
      }

      // Location has an icon and a text lookup but no container check, unlike the date, frequency
      // and time groups.
      id = R.id.service_location_ic;
      ImageView serviceLocationIc = ViewBindings.findChildViewById(rootView, id);
      if (serviceLocationIc == null) {
        break missingId;
      }

      id = R.id.service_location_tv;
      TextView serviceLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceLocationTv == null) {
        break missingId;
      }

      id = R.id.service_time_container;
      LinearLayout serviceTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeContainer == null) {
        break missingId;
      }

      id = R.id.service_time_ic;
      ImageView serviceTimeIc = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeIc == null) {
        break missingId;
      }

      id = R.id.service_time_tv;
      TextView serviceTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeTv == null) {
        break missingId;
      }

      id = R.id.service_title_tv;
      TextView serviceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTv == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here after all nineteen lookups have passed.
      return new MarketPlaceProjectDetailsHeaderBinding((ConstraintLayout) rootView, backButton,
          expandedHeaderServiceDetails, manageProjectIdTv, projectIdContainer, projectIdIc,
          projectIdTv, serviceDateContainer, serviceDateIc, serviceDateTv, serviceDetailsItemsLayout,
          serviceFrequencyContainer, serviceFrequencyIc, serviceFrequencyTv, serviceLocationIc,
          serviceLocationTv, serviceTimeContainer, serviceTimeIc, serviceTimeTv, serviceTitleTv);
    }
    // getResourceName turns the integer id into a package:type/name string, so the message reads,
    // for example, Missing required view with ID: <package>:id/service_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
