/*
 * Turns the fragment_pro_initiated_reschedule_booking layout into typed references: text views,
 * linear layouts, an image, an insight box, two buttons, a plain view and a nested binding for an
 * included toolbar. inflate inflates the layout and passes its root to bind. bind looks up sixteen
 * ids in turn, wraps the toolbar include in its own binding, reuses the root as rootLayout, and
 * builds the instance only if every lookup succeeded; otherwise it throws, naming the first
 * missing id.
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

import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.SpinnerButtonSecondary;

public final class FragmentProInitiatedRescheduleBookingBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final SpinnerButtonSecondary acceptNewTimeButton;

  @NonNull public final LinearLayout currentTimeLayout;

  @NonNull public final LinearLayout newTimeLayout;

  @NonNull public final TextView pirCurrentTime;

  @NonNull public final TextView pirCurrentTimeTitle;

  @NonNull public final TextView pirHeader;

  @NonNull public final TextView pirNewTime;

  @NonNull public final TextView pirNewTimeTitle;

  @NonNull public final ImageView proImage;

  @NonNull public final LinearLayout proMessageLayout;

  @NonNull public final TextView proReasonMessage;

  @NonNull public final InsightBoxView recurringBookingDisclaimer;

  /**
   * Same object as rootView. bind fills it by casting the root instead of looking up an id, so it
   * can never be reported as missing.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final SecondaryNeutralButton seeOtherOptionsTime;

  @NonNull public final LinearLayout timeLayout;

  /**
   * Holds a binding for an included layout, not a view. Its own children are resolved by
   * IncludeToolbarWithTitleAndBackChevronBinding.bind from the view found under R.id.toolbar.
   */
  @NonNull public final IncludeToolbarWithTitleAndBackChevronBinding toolbar;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup.
   */
  @NonNull public final View view;

  private FragmentProInitiatedRescheduleBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinnerButtonSecondary acceptNewTimeButton,
      @NonNull LinearLayout currentTimeLayout, @NonNull LinearLayout newTimeLayout,
      @NonNull TextView pirCurrentTime, @NonNull TextView pirCurrentTimeTitle,
      @NonNull TextView pirHeader, @NonNull TextView pirNewTime,
      @NonNull TextView pirNewTimeTitle, @NonNull ImageView proImage,
      @NonNull LinearLayout proMessageLayout, @NonNull TextView proReasonMessage,
      @NonNull InsightBoxView recurringBookingDisclaimer, @NonNull ConstraintLayout rootLayout,
      @NonNull SecondaryNeutralButton seeOtherOptionsTime, @NonNull LinearLayout timeLayout,
      @NonNull IncludeToolbarWithTitleAndBackChevronBinding toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.acceptNewTimeButton = acceptNewTimeButton;
    this.currentTimeLayout = currentTimeLayout;
    this.newTimeLayout = newTimeLayout;
    this.pirCurrentTime = pirCurrentTime;
    this.pirCurrentTimeTitle = pirCurrentTimeTitle;
    this.pirHeader = pirHeader;
    this.pirNewTime = pirNewTime;
    this.pirNewTimeTitle = pirNewTimeTitle;
    this.proImage = proImage;
    this.proMessageLayout = proMessageLayout;
    this.proReasonMessage = proReasonMessage;
    this.recurringBookingDisclaimer = recurringBookingDisclaimer;
    this.rootLayout = rootLayout;
    this.seeOtherOptionsTime = seeOtherOptionsTime;
    this.timeLayout = timeLayout;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProInitiatedRescheduleBookingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProInitiatedRescheduleBookingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attachToRoot is false. Attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pro_initiated_reschedule_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProInitiatedRescheduleBookingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order written here, so when several ids are absent only the earliest is
    // reported. For example, with both pir_header and view missing, the message names pir_header.
    missingId: {
      id = R.id.accept_new_time_button;
      SpinnerButtonSecondary acceptNewTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptNewTimeButton == null) {
        break missingId;
      }

      id = R.id.current_time_layout;
      LinearLayout currentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeLayout == null) {
        break missingId;
      }

      id = R.id.new_time_layout;
      LinearLayout newTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (newTimeLayout == null) {
        break missingId;
      }

      id = R.id.pir_current_time;
      TextView pirCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (pirCurrentTime == null) {
        break missingId;
      }

      id = R.id.pir_current_time_title;
      TextView pirCurrentTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pirCurrentTimeTitle == null) {
        break missingId;
      }

      id = R.id.pir_header;
      TextView pirHeader = ViewBindings.findChildViewById(rootView, id);
      if (pirHeader == null) {
        break missingId;
      }

      id = R.id.pir_new_time;
      TextView pirNewTime = ViewBindings.findChildViewById(rootView, id);
      if (pirNewTime == null) {
        break missingId;
      }

      id = R.id.pir_new_time_title;
      TextView pirNewTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pirNewTimeTitle == null) {
        break missingId;
      }

      id = R.id.pro_image;
      ImageView proImage = ViewBindings.findChildViewById(rootView, id);
      if (proImage == null) {
        break missingId;
      }

      id = R.id.pro_message_layout;
      LinearLayout proMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (proMessageLayout == null) {
        break missingId;
      }

      id = R.id.pro_reason_message;
      TextView proReasonMessage = ViewBindings.findChildViewById(rootView, id);
      if (proReasonMessage == null) {
        break missingId;
      }

      id = R.id.recurring_booking_disclaimer;
      InsightBoxView recurringBookingDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (recurringBookingDisclaimer == null) {
        break missingId;
      }

      // No lookup and no change to id happen here, because the root itself is taken as this view.
      // id still holds recurring_booking_disclaimer's value, but each later break follows a fresh
      // assignment, so the reported id stays correct.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.see_other_options_time;
      SecondaryNeutralButton seeOtherOptionsTime = ViewBindings.findChildViewById(rootView, id);
      if (seeOtherOptionsTime == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the included layout decides the concrete root type. The
      // typed wrapper comes from the nested bind on the next statement.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before view is checked, so any failure inside it surfaces ahead of a
      // missing view.
      IncludeToolbarWithTitleAndBackChevronBinding binding_toolbar = IncludeToolbarWithTitleAndBackChevronBinding.bind(toolbar);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise a ClassCastException is thrown here,
      // after all lookups have already succeeded.
      return new FragmentProInitiatedRescheduleBookingBinding((ConstraintLayout) rootView,
          acceptNewTimeButton, currentTimeLayout, newTimeLayout, pirCurrentTime,
          pirCurrentTimeTitle, pirHeader, pirNewTime, pirNewTimeTitle, proImage, proMessageLayout,
          proReasonMessage, recurringBookingDisclaimer, rootLayout, seeOtherOptionsTime, timeLayout,
          binding_toolbar, view);
    }
    // The resource name is the full package:type/entry form, for example ending in :id/pir_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
