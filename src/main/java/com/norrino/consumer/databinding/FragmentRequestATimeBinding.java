/*
 * Holds typed references to the views of the fragment_request_a_time layout, which is rooted in a
 * ConstraintLayout and includes custom views such as ChooseATimeView, InsightBoxView and
 * AngiSpinnerButtonPrimary. inflate creates the layout and hands the root to bind. bind resolves
 * each id in turn and throws for the first missing one. The toolbar is handled differently from
 * the rest: bind finds the included view and wraps it in its own binding, so that field holds a
 * binding rather than a view.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.norrino.consumer.R;
import com.norrino.consumer.projectsredesign.reschedulewithpro.ChooseATimeView;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

public final class FragmentRequestATimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBoookingTv;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ChooseATimeView chooseATime;

  @NonNull
  public final InsightBoxView feeTooltip;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView pauseBookingPlaceholder;

  @NonNull
  public final AngiSpinnerButtonPrimary pausePlanButton;

  @NonNull
  public final LinearLayout pausePlanContainer;

  @NonNull
  public final TextView pausePlanNextBooking;

  @NonNull
  public final TextView pausePlanRepeats;

  @NonNull
  public final InsightBoxView pirTooltip;

  @NonNull
  public final CheckBox rescheduleAllCheckbox;

  /**
   * A ConstraintLayout Group draws nothing itself; it controls the visibility of the views it
   * references, so changing its visibility affects those views.
   */
  @NonNull
  public final Group rescheduleAllGroup;

  @NonNull
  public final TextView rescheduleAllSwitchLabel;

  @NonNull
  public final AngiSpinnerButtonPrimary submit;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Unlike the other fields, this is the binding for an included layout, built in bind from the
   * view with id toolbar.
   */
  @NonNull
  public final IncludeToolbarWithTitleAndBackChevronBinding toolbar;

  /**
   * Private; bind is its only caller and supplies the arguments only after each lookup succeeded.
   */
  private FragmentRequestATimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBoookingTv, @NonNull Button cancelButton,
      @NonNull ChooseATimeView chooseATime, @NonNull InsightBoxView feeTooltip,
      @NonNull TextView header, @NonNull TextView pauseBookingPlaceholder,
      @NonNull AngiSpinnerButtonPrimary pausePlanButton, @NonNull LinearLayout pausePlanContainer,
      @NonNull TextView pausePlanNextBooking, @NonNull TextView pausePlanRepeats,
      @NonNull InsightBoxView pirTooltip, @NonNull CheckBox rescheduleAllCheckbox,
      @NonNull Group rescheduleAllGroup, @NonNull TextView rescheduleAllSwitchLabel,
      @NonNull AngiSpinnerButtonPrimary submit, @NonNull LinearLayout titleContainer,
      @NonNull IncludeToolbarWithTitleAndBackChevronBinding toolbar) {
    this.rootView = rootView;
    this.cancelBoookingTv = cancelBoookingTv;
    this.cancelButton = cancelButton;
    this.chooseATime = chooseATime;
    this.feeTooltip = feeTooltip;
    this.header = header;
    this.pauseBookingPlaceholder = pauseBookingPlaceholder;
    this.pausePlanButton = pausePlanButton;
    this.pausePlanContainer = pausePlanContainer;
    this.pausePlanNextBooking = pausePlanNextBooking;
    this.pausePlanRepeats = pausePlanRepeats;
    this.pirTooltip = pirTooltip;
    this.rescheduleAllCheckbox = rescheduleAllCheckbox;
    this.rescheduleAllGroup = rescheduleAllGroup;
    this.rescheduleAllSwitchLabel = rescheduleAllSwitchLabel;
    this.submit = submit;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestATimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestATimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root rather than parent.
    // Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_request_a_time, parent, false);
    // parent is marked nullable, but a true attachToParent with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestATimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, and falling out of it is the only way to reach
    // the exception.
    missingId: {
      // id is assigned before each lookup so a break leaves it naming the failed view. With
      // several views missing, the earliest in this order is the one reported.
      id = R.id.cancel_boooking_tv;
      TextView cancelBoookingTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelBoookingTv == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chooseATime;
      ChooseATimeView chooseATime = ViewBindings.findChildViewById(rootView, id);
      if (chooseATime == null) {
        break missingId;
      }

      id = R.id.feeTooltip;
      InsightBoxView feeTooltip = ViewBindings.findChildViewById(rootView, id);
      if (feeTooltip == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pause_booking_placeholder;
      TextView pauseBookingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pauseBookingPlaceholder == null) {
        break missingId;
      }

      id = R.id.pause_plan_button;
      AngiSpinnerButtonPrimary pausePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanButton == null) {
        break missingId;
      }

      id = R.id.pause_plan_container;
      LinearLayout pausePlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanContainer == null) {
        break missingId;
      }

      id = R.id.pause_plan_next_booking;
      TextView pausePlanNextBooking = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanNextBooking == null) {
        break missingId;
      }

      id = R.id.pause_plan_repeats;
      TextView pausePlanRepeats = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanRepeats == null) {
        break missingId;
      }

      id = R.id.pirTooltip;
      InsightBoxView pirTooltip = ViewBindings.findChildViewById(rootView, id);
      if (pirTooltip == null) {
        break missingId;
      }

      id = R.id.reschedule_all_checkbox;
      CheckBox rescheduleAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleAllCheckbox == null) {
        break missingId;
      }

      id = R.id.reschedule_all_group;
      Group rescheduleAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleAllGroup == null) {
        break missingId;
      }

      id = R.id.reschedule_all_switch_label;
      TextView rescheduleAllSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleAllSwitchLabel == null) {
        break missingId;
      }

      id = R.id.submit;
      AngiSpinnerButtonPrimary submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because this id belongs to an included layout; the typed wrapper
      // is produced on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the view was found, so a missing include is reported under
      // the toolbar id before anything inside it is looked up.
      IncludeToolbarWithTitleAndBackChevronBinding binding_toolbar = IncludeToolbarWithTitleAndBackChevronBinding.bind(toolbar);

      // The include's binding, not the raw toolbar view, is passed on. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentRequestATimeBinding((ConstraintLayout) rootView, cancelBoookingTv,
          cancelButton, chooseATime, feeTooltip, header, pauseBookingPlaceholder, pausePlanButton,
          pausePlanContainer, pausePlanNextBooking, pausePlanRepeats, pirTooltip,
          rescheduleAllCheckbox, rescheduleAllGroup, rescheduleAllSwitchLabel, submit,
          titleContainer, binding_toolbar);
    }
    // Converts the failed id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these seventeen views fails at bind time with NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
