/*
 * Binds the views of the project_details_header_place_holder layout to typed fields. It looks up
 * the same ids as the header binding except manage_project_id_tv, so it requires nineteen
 * children. The two inflate methods build the hierarchy and pass its root to bind, and bind can
 * also be handed a root inflated elsewhere. bind fills the fields only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id it could not find.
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

/**
 * All public fields are final and non-null, because bind is the only caller of the private
 * constructor and calls it only after every lookup returned a view.
 */
public final class ProjectDetailsHeaderPlaceHolderBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object that was passed to bind.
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
   * Assigns the arguments without checking them. The non-null contract depends on bind being its
   * only caller.
   */
  private ProjectDetailsHeaderPlaceHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout expandedHeaderServiceDetails,
      @NonNull ImageView headerImage, @NonNull LinearLayout projectIdContainer,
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
    this.headerImage = headerImage;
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

  /**
   * Equivalent to the three-argument form with a null parent and no attaching. The caller must add
   * the returned root to a container itself.
   */
  @NonNull
  public static ProjectDetailsHeaderPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectDetailsHeaderPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters; attaching
    // is handled by the next step instead.
    View root = inflater.inflate(R.layout.project_details_header_place_holder, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * rootView must come from this layout and be a ConstraintLayout. A different root type throws a
   * ClassCastException at the return, after all lookups have passed.
   */
  @NonNull
  public static ProjectDetailsHeaderPlaceHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each null lookup breaks out of this block with id still set to the view that could not be
    // found, which the code after the block reports.
    missingId: {
      id = R.id.back_button;
      // A null result means no view under rootView carries this id. A view of another type with
      // this id would throw a ClassCastException on this assignment.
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

      // The order of lookups decides which id is reported. For example, if project_id_container
      // and service_time_tv were both missing, the message would name project_id_container.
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

      // Runs only after all nineteen lookups return non-null views.
      return new ProjectDetailsHeaderPlaceHolderBinding((ConstraintLayout) rootView, backButton,
          expandedHeaderServiceDetails, headerImage, projectIdContainer, projectIdIc, projectIdTv,
          serviceDateContainer, serviceDateIc, serviceDateTv, serviceDetailsItemsLayout,
          serviceFrequencyContainer, serviceFrequencyIc, serviceFrequencyTv, serviceLocationIc,
          serviceLocationTv, serviceTimeContainer, serviceTimeIc, serviceTimeTv, serviceTitleTv);
    }
    // Resolves the numeric id to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
