/*
 * Binds the views of the project_details_header layout to typed fields, so callers can reach each
 * one without looking it up by id. A caller either calls one of the two inflate methods, which
 * build the hierarchy and pass its root to bind, or passes an already inflated root straight to
 * bind. bind looks up twenty required child views in a fixed order and builds the instance only
 * when all of them are found. The first missing view ends the lookup with a NullPointerException
 * that names its resource.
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
 * Each public field is final and non-null, because the private constructor is reached only from
 * bind after every lookup has succeeded.
 */
public final class ProjectDetailsHeaderBinding implements ViewBinding {
  /**
   * The inflated root. It is kept private and exposed only through getRoot, which returns this
   * same object on every call.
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
   * Stores the references as given and checks none of them. No code outside the class can call it,
   * so the non-null guarantee rests entirely on bind.
   */
  private ProjectDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout expandedHeaderServiceDetails,
      @NonNull ImageView headerImage, @NonNull TextView manageProjectIdTv,
      @NonNull LinearLayout projectIdContainer, @NonNull ImageView projectIdIc,
      @NonNull TextView projectIdTv, @NonNull LinearLayout serviceDateContainer,
      @NonNull ImageView serviceDateIc, @NonNull TextView serviceDateTv,
      @NonNull LinearLayout serviceDetailsItemsLayout,
      @NonNull LinearLayout serviceFrequencyContainer, @NonNull ImageView serviceFrequencyIc,
      @NonNull TextView serviceFrequencyTv, @NonNull ImageView serviceLocationIc,
      @NonNull TextView serviceLocationTv, @NonNull LinearLayout serviceTimeContainer,
      @NonNull ImageView serviceTimeIc, @NonNull TextView serviceTimeTv,
      @NonNull TextView serviceTitleTv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.expandedHeaderServiceDetails = expandedHeaderServiceDetails;
    this.headerImage = headerImage;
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

  /**
   * Inflates with no parent and without attaching. The returned root is detached, and its layout
   * parameters are left to whatever container later adds it.
   */
  @NonNull
  public static ProjectDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. A missing required view
   * comes out of bind as a NullPointerException.
   */
  @NonNull
  public static ProjectDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters that suit
    // parent, while this method keeps control of the attach step.
    View root = inflater.inflate(R.layout.project_details_header, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. The root is added as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a root with a missing view is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout, including one inflated elsewhere. rootView must be
   * a ConstraintLayout, or the cast in the final return throws a ClassCastException.
   */
  @NonNull
  public static ProjectDetailsHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed, with no nested ifs or flag.
    missingId: {
      id = R.id.back_button;
      // findChildViewById returns null when no view under rootView has this id. Its result is
      // assigned to the declared widget type, so a view of another type with this id throws a
      // ClassCastException here.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.expanded_header_service_details;
      ConstraintLayout expandedHeaderServiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (expandedHeaderServiceDetails == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If both header_image and service_title_tv were absent,
      // the exception would name header_image, the earlier of the two.
      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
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

      // Reached only when all twenty lookups succeed. The root cast comes last, so a missing child
      // is reported before a wrong root type.
      return new ProjectDetailsHeaderBinding((ConstraintLayout) rootView, backButton,
          expandedHeaderServiceDetails, headerImage, manageProjectIdTv, projectIdContainer,
          projectIdIc, projectIdTv, serviceDateContainer, serviceDateIc, serviceDateTv,
          serviceDetailsItemsLayout, serviceFrequencyContainer, serviceFrequencyIc,
          serviceFrequencyTv, serviceLocationIc, serviceLocationTv, serviceTimeContainer,
          serviceTimeIc, serviceTimeTv, serviceTitleTv);
    }
    // Turns the failing numeric id back into its full resource name, in package:type/entry form,
    // so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with a NullPointerException, which reaches callers from bind
    // and from both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
