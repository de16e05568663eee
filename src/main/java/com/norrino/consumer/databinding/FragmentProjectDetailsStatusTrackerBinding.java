/*
 * Binds sixteen views of the fragment_project_details_status_tracker layout to typed fields. These
 * are TextViews, two constraint Groups, a RelativeLayout, an ImageView, plain Views and a
 * StepView. inflate loads the layout and passes its root to bind. bind looks up each child by id
 * in the order the fields are declared and creates the binding only if all sixteen exist.
 * Otherwise it throws a NullPointerException naming the first absent id. The instance only holds
 * references; any behaviour comes from callers working on these views.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.projectsredesign.view.stepview.StepView;

public final class FragmentProjectDetailsStatusTrackerBinding implements ViewBinding {
  /**
   * The layout root as bind received it, cast to ConstraintLayout; getRoot returns this same
   * instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Group is itself a View, so findChildViewById finds it by id like any other child.
   */
  @NonNull
  public final Group canceledHelpCenterContainer;

  /**
   * Typed only as View, so callers get just the plain View operations on it, such as visibility.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final RelativeLayout helpCenterCTA;

  @NonNull
  public final Group helpCenterContainer;

  @NonNull
  public final TextView helpCenterHeaderTV;

  @NonNull
  public final ImageView helpCenterIV;

  @NonNull
  public final TextView helpCenterSubHeaderHeaderTV;

  @NonNull
  public final View spoof;

  @NonNull
  public final TextView statusAppointmentDateTimeTV;

  @NonNull
  public final TextView statusHeaderTV;

  @NonNull
  public final TextView statusRescheduleTV;

  /**
   * If the view with this id is not a StepView, the assignment in bind throws ClassCastException
   * instead of returning null.
   */
  @NonNull
  public final StepView statusStepView;

  @NonNull
  public final View statusStepViewMargin;

  @NonNull
  public final TextView statusTrackerCaptionTV;

  @NonNull
  public final TextView statusTrackerProMatchBody;

  @NonNull
  public final TextView statusTrackerProMatchHeader;

  /**
   * Takes the root and all sixteen children. Only bind calls it, after each lookup has returned
   * non-null, so every public field is set.
   */
  private FragmentProjectDetailsStatusTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group canceledHelpCenterContainer, @NonNull View divider1,
      @NonNull RelativeLayout helpCenterCTA, @NonNull Group helpCenterContainer,
      @NonNull TextView helpCenterHeaderTV, @NonNull ImageView helpCenterIV,
      @NonNull TextView helpCenterSubHeaderHeaderTV, @NonNull View spoof,
      @NonNull TextView statusAppointmentDateTimeTV, @NonNull TextView statusHeaderTV,
      @NonNull TextView statusRescheduleTV, @NonNull StepView statusStepView,
      @NonNull View statusStepViewMargin, @NonNull TextView statusTrackerCaptionTV,
      @NonNull TextView statusTrackerProMatchBody, @NonNull TextView statusTrackerProMatchHeader) {
    this.rootView = rootView;
    this.canceledHelpCenterContainer = canceledHelpCenterContainer;
    this.divider1 = divider1;
    this.helpCenterCTA = helpCenterCTA;
    this.helpCenterContainer = helpCenterContainer;
    this.helpCenterHeaderTV = helpCenterHeaderTV;
    this.helpCenterIV = helpCenterIV;
    this.helpCenterSubHeaderHeaderTV = helpCenterSubHeaderHeaderTV;
    this.spoof = spoof;
    this.statusAppointmentDateTimeTV = statusAppointmentDateTimeTV;
    this.statusHeaderTV = statusHeaderTV;
    this.statusRescheduleTV = statusRescheduleTV;
    this.statusStepView = statusStepView;
    this.statusStepViewMargin = statusStepViewMargin;
    this.statusTrackerCaptionTV = statusTrackerCaptionTV;
    this.statusTrackerProMatchBody = statusTrackerProMatchBody;
    this.statusTrackerProMatchHeader = statusTrackerProMatchHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailsStatusTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailsStatusTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_project_details_status_tracker, parent, false);
    // addView runs only after inflation succeeds, and before bind checks the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailsStatusTrackerBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so a missing one can be named in the error.
    int id;
    // All sixteen lookups share one id variable that is updated just before each search. For
    // example, a layout missing both helpCenterIV and spoof reports only helpCenterIV, the sixth
    // lookup, because the block is left before spoof, the eighth, is tried.
    missingId: {
      id = R.id.canceledHelpCenterContainer;
      Group canceledHelpCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (canceledHelpCenterContainer == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.helpCenterCTA;
      RelativeLayout helpCenterCTA = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterCTA == null) {
        break missingId;
      }

      id = R.id.helpCenterContainer;
      Group helpCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterContainer == null) {
        break missingId;
      }

      id = R.id.helpCenterHeaderTV;
      TextView helpCenterHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterHeaderTV == null) {
        break missingId;
      }

      id = R.id.helpCenterIV;
      ImageView helpCenterIV = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterIV == null) {
        break missingId;
      }

      id = R.id.helpCenterSubHeaderHeaderTV;
      TextView helpCenterSubHeaderHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterSubHeaderHeaderTV == null) {
        break missingId;
      }

      id = R.id.spoof;
      View spoof = ViewBindings.findChildViewById(rootView, id);
      if (spoof == null) {
        break missingId;
      }

      id = R.id.statusAppointmentDateTimeTV;
      TextView statusAppointmentDateTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (statusAppointmentDateTimeTV == null) {
        break missingId;
      }

      id = R.id.statusHeaderTV;
      TextView statusHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (statusHeaderTV == null) {
        break missingId;
      }

      id = R.id.statusRescheduleTV;
      TextView statusRescheduleTV = ViewBindings.findChildViewById(rootView, id);
      if (statusRescheduleTV == null) {
        break missingId;
      }

      id = R.id.statusStepView;
      StepView statusStepView = ViewBindings.findChildViewById(rootView, id);
      if (statusStepView == null) {
        break missingId;
      }

      id = R.id.statusStepViewMargin;
      View statusStepViewMargin = ViewBindings.findChildViewById(rootView, id);
      if (statusStepViewMargin == null) {
        break missingId;
      }

      id = R.id.statusTrackerCaptionTV;
      TextView statusTrackerCaptionTV = ViewBindings.findChildViewById(rootView, id);
      if (statusTrackerCaptionTV == null) {
        break missingId;
      }

      id = R.id.statusTrackerProMatchBody;
      TextView statusTrackerProMatchBody = ViewBindings.findChildViewById(rootView, id);
      if (statusTrackerProMatchBody == null) {
        break missingId;
      }

      id = R.id.statusTrackerProMatchHeader;
      TextView statusTrackerProMatchHeader = ViewBindings.findChildViewById(rootView, id);
      if (statusTrackerProMatchHeader == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentProjectDetailsStatusTrackerBinding((ConstraintLayout) rootView,
          canceledHelpCenterContainer, divider1, helpCenterCTA, helpCenterContainer,
          helpCenterHeaderTV, helpCenterIV, helpCenterSubHeaderHeaderTV, spoof,
          statusAppointmentDateTimeTV, statusHeaderTV, statusRescheduleTV, statusStepView,
          statusStepViewMargin, statusTrackerCaptionTV, statusTrackerProMatchBody,
          statusTrackerProMatchHeader);
    }
    // Turns the failing int id into its resource name, so the message reads as the id's name
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
