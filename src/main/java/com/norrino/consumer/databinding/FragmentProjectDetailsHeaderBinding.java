/*
 * Keeps typed references to every view of the project details header layout, so callers reach them
 * without repeated lookups. A binding comes from one of the two inflate methods or from passing an
 * already inflated root to bind. Both inflate methods end in bind, which looks up the 20 required
 * children by ID in a fixed order and calls the private constructor only after all of them are
 * found. Every public field of a returned binding therefore points to a real view. If the layout
 * lacks any of the IDs, bind fails fast with an exception that names the first missing one.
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

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.norrino.consumer.R;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the view
 * objects of one inflation. If the layout is inflated again, a new binding has to be made for it.
 */
public final class FragmentProjectDetailsHeaderBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with its concrete ConstraintLayout type, so callers can
   * add the whole header to a parent or read its layout params without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout expandedHeaderServiceDetails;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout projectIdContainer;

  @NonNull
  public final ImageView projectIdIc;

  @NonNull
  public final TextView projectIdTv;

  /**
   * Typed as the custom InsightBoxView, so the view found under this ID in bind must be of that
   * class.
   */
  @NonNull
  public final InsightBoxView projectProRescheduleRequest;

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
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null; the constructor just stores them and does no checks of its own.
   */
  private FragmentProjectDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout expandedHeaderServiceDetails,
      @NonNull ImageView headerImage, @NonNull LinearLayout projectIdContainer,
      @NonNull ImageView projectIdIc, @NonNull TextView projectIdTv,
      @NonNull InsightBoxView projectProRescheduleRequest,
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
    this.headerImage = headerImage;
    this.projectIdContainer = projectIdContainer;
    this.projectIdIc = projectIdIc;
    this.projectIdTv = projectIdTv;
    this.projectProRescheduleRequest = projectProRescheduleRequest;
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
  public static FragmentProjectDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout attributes into layout params;
    // use the three-argument form when the header goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that match the
    // parent's type without adding the view yet; the add happens below, only when asked.
    View root = inflater.inflate(R.layout.fragment_project_details_header, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here; when
    // it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws only after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Example: if back_button and expanded_header_service_details are found but header_image is
    // not, the break leaves id equal to R.id.header_image, and the 17 later IDs are never
    // searched.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // on assignment, so a view with this ID but of another class makes bind throw
      // ClassCastException instead of the missing-view error.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.expanded_header_service_details;
      ConstraintLayout expandedHeaderServiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (expandedHeaderServiceDetails == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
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

      id = R.id.project_pro_reschedule_request;
      InsightBoxView projectProRescheduleRequest = ViewBindings.findChildViewById(rootView, id);
      if (projectProRescheduleRequest == null) {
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

      // Every lookup has passed at this point; the cast assumes the root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new FragmentProjectDetailsHeaderBinding((ConstraintLayout) rootView, backButton,
          expandedHeaderServiceDetails, headerImage, projectIdContainer, projectIdIc, projectIdTv,
          projectProRescheduleRequest, serviceDateContainer, serviceDateIc, serviceDateTv,
          serviceDetailsItemsLayout, serviceFrequencyContainer, serviceFrequencyIc,
          serviceFrequencyTv, serviceLocationIc, serviceLocationTv, serviceTimeContainer,
          serviceTimeIc, serviceTimeTv, serviceTitleTv);
    }
    // getResourceName gives the package:type/entry form, so the message names the ID as it is
    // written in resources, not as the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported as a NullPointerException, so only the message tells which ID
    // was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
