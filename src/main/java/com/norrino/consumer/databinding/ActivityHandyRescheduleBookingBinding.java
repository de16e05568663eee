/*
 * Holds typed references to the views of the reschedule-booking layout, so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and passes the new root to
 * bind. bind can also be called directly on a root that was inflated elsewhere. bind resolves each
 * required child by id in a fixed order, then either builds the immutable holder or throws for the
 * first id it cannot find. The toolbar include is wrapped in its own binding, and the root itself
 * doubles as the parent field.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class ActivityHandyRescheduleBookingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the parent field, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBoookingTv;

  @NonNull
  public final SpinnerButtonPrimary confirmRescheduleButton;

  @NonNull
  public final LinearLayout containerAvailability;

  /**
   * Holds the binding for the included toolbar layout rather than a raw view, so the include's
   * children are reached through it.
   */
  @NonNull
  public final IncludeToolbarWithTitleAndArrowBinding includeToolbarWithTitleAndArrow;

  /**
   * bind does not look this up as a child. It casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final CheckBox rescheduleAllCheckbox;

  @NonNull
  public final Group rescheduleAllGroup;

  @NonNull
  public final TextView rescheduleAllSwitchLabel;

  @NonNull
  public final TextView rescheduleFeeTv;

  @NonNull
  public final TextView rescheduleWhenLabel;

  @NonNull
  public final AppBarLayout toolbarWithTitleAndArrow;

  private ActivityHandyRescheduleBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBoookingTv, @NonNull SpinnerButtonPrimary confirmRescheduleButton,
      @NonNull LinearLayout containerAvailability,
      @NonNull IncludeToolbarWithTitleAndArrowBinding includeToolbarWithTitleAndArrow,
      @NonNull ConstraintLayout parent, @NonNull CheckBox rescheduleAllCheckbox,
      @NonNull Group rescheduleAllGroup, @NonNull TextView rescheduleAllSwitchLabel,
      @NonNull TextView rescheduleFeeTv, @NonNull TextView rescheduleWhenLabel,
      @NonNull AppBarLayout toolbarWithTitleAndArrow) {
    this.rootView = rootView;
    this.cancelBoookingTv = cancelBoookingTv;
    this.confirmRescheduleButton = confirmRescheduleButton;
    this.containerAvailability = containerAvailability;
    this.includeToolbarWithTitleAndArrow = includeToolbarWithTitleAndArrow;
    this.parent = parent;
    this.rescheduleAllCheckbox = rescheduleAllCheckbox;
    this.rescheduleAllGroup = rescheduleAllGroup;
    this.rescheduleAllSwitchLabel = rescheduleAllSwitchLabel;
    this.rescheduleFeeTv = rescheduleFeeTv;
    this.rescheduleWhenLabel = rescheduleWhenLabel;
    this.toolbarWithTitleAndArrow = toolbarWithTitleAndArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ActivityHandyRescheduleBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the inflater always returns the layout's own root, which is added to
   * parent by hand only when asked. attachToParent true therefore requires a non-null parent. A
   * non-null parent still supplies layout params for the root.
   */
  @NonNull
  public static ActivityHandyRescheduleBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_handy_reschedule_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child below rootView and fails on the first one that is missing.
   * rootView must be a ConstraintLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityHandyRescheduleBookingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it holds the id that failed. For example,
      // if cancel_boooking_tv resolves but confirm_reschedule_button does not, the message names
      // confirm_reschedule_button.
      id = R.id.cancel_boooking_tv;
      TextView cancelBoookingTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelBoookingTv == null) {
        break missingId;
      }

      id = R.id.confirm_reschedule_button;
      SpinnerButtonPrimary confirmRescheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmRescheduleButton == null) {
        break missingId;
      }

      id = R.id.container_availability;
      LinearLayout containerAvailability = ViewBindings.findChildViewById(rootView, id);
      if (containerAvailability == null) {
        break missingId;
      }

      id = R.id.include_toolbar_with_title_and_arrow;
      // Found as a plain View because only the include's root is needed here. The nested bind on
      // the following step resolves the include's own children.
      View includeToolbarWithTitleAndArrow = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarWithTitleAndArrow == null) {
        break missingId;
      }
      IncludeToolbarWithTitleAndArrowBinding binding_includeToolbarWithTitleAndArrow = IncludeToolbarWithTitleAndArrowBinding.bind(includeToolbarWithTitleAndArrow);

      // The root is reused for the parent field, with no lookup and no null check.
      ConstraintLayout parent = (ConstraintLayout) rootView;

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

      id = R.id.reschedule_fee_tv;
      TextView rescheduleFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleFeeTv == null) {
        break missingId;
      }

      id = R.id.reschedule_when_label;
      TextView rescheduleWhenLabel = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleWhenLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_with_title_and_arrow;
      AppBarLayout toolbarWithTitleAndArrow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithTitleAndArrow == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null.
      return new ActivityHandyRescheduleBookingBinding((ConstraintLayout) rootView, cancelBoookingTv,
          confirmRescheduleButton, containerAvailability,
          binding_includeToolbarWithTitleAndArrow, parent, rescheduleAllCheckbox, rescheduleAllGroup,
          rescheduleAllSwitchLabel, rescheduleFeeTv, rescheduleWhenLabel,
          toolbarWithTitleAndArrow);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
