/*
 * Binds the activity_handy_manage_booking layout, whose root must be a ConstraintLayout, to typed
 * view fields. Either inflate overload produces the root view and passes it to bind. bind looks up
 * each child id under the root in a fixed order and builds the instance through the private
 * constructor. A missing child stops bind at that id and throws a NullPointerException naming it;
 * otherwise every field is non-null. rootLayout is not a child but the root itself, so it and
 * getRoot() return the same view.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norrino.consumer.R;

public final class ActivityHandyManageBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeAction;

  /**
   * The field type is FragmentContainerView, so the layout must put this id on that view class. A
   * view of another class fails its assignment in bind with ClassCastException.
   */
  @NonNull
  public final FragmentContainerView helpCenterFragment;

  @NonNull
  public final ImageView manageBookingBackArrow;

  @NonNull
  public final RecyclerView manageBookingButtonsRv;

  @NonNull
  public final TextView manageBookingCancelPlanCta;

  @NonNull
  public final LinearLayout manageBookingConstraintContainer;

  @NonNull
  public final TextView manageBookingDate;

  @NonNull
  public final NestedScrollView manageBookingNsv;

  @NonNull
  public final AppBarLayout manageBookingToolbar;

  @NonNull
  public final View manageBookingToolbarDivider;

  @NonNull
  public final TextView manageBookingTv;

  /**
   * This is the same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvHeader;

  /**
   * The constructor is private, and only bind calls it, after all lookups have succeeded.
   */
  private ActivityHandyManageBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeAction, @NonNull FragmentContainerView helpCenterFragment,
      @NonNull ImageView manageBookingBackArrow, @NonNull RecyclerView manageBookingButtonsRv,
      @NonNull TextView manageBookingCancelPlanCta,
      @NonNull LinearLayout manageBookingConstraintContainer, @NonNull TextView manageBookingDate,
      @NonNull NestedScrollView manageBookingNsv, @NonNull AppBarLayout manageBookingToolbar,
      @NonNull View manageBookingToolbarDivider, @NonNull TextView manageBookingTv,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.helpCenterFragment = helpCenterFragment;
    this.manageBookingBackArrow = manageBookingBackArrow;
    this.manageBookingButtonsRv = manageBookingButtonsRv;
    this.manageBookingCancelPlanCta = manageBookingCancelPlanCta;
    this.manageBookingConstraintContainer = manageBookingConstraintContainer;
    this.manageBookingDate = manageBookingDate;
    this.manageBookingNsv = manageBookingNsv;
    this.manageBookingToolbar = manageBookingToolbar;
    this.manageBookingToolbarDivider = manageBookingToolbarDivider;
    this.manageBookingTv = manageBookingTv;
    this.rootLayout = rootLayout;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandyManageBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment, so the returned root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandyManageBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than parent, which bind
    // requires. Attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_handy_manage_booking, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in the order written, and the first missing one is the one reported: with
   * both close_action and tv_header gone, the message names close_action.
   */
  @NonNull
  public static ActivityHandyManageBookingBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which goes into the error message.
    int id;
    // id is reassigned before each lookup, so after a break it names the child that failed.
    missingId: {
      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.helpCenterFragment;
      FragmentContainerView helpCenterFragment = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterFragment == null) {
        break missingId;
      }

      id = R.id.manage_booking_back_arrow;
      ImageView manageBookingBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingBackArrow == null) {
        break missingId;
      }

      id = R.id.manage_booking_buttons_rv;
      RecyclerView manageBookingButtonsRv = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingButtonsRv == null) {
        break missingId;
      }

      id = R.id.manage_booking_cancel_plan_cta;
      TextView manageBookingCancelPlanCta = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingCancelPlanCta == null) {
        break missingId;
      }

      id = R.id.manage_booking_constraint_container;
      LinearLayout manageBookingConstraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingConstraintContainer == null) {
        break missingId;
      }

      id = R.id.manage_booking_date;
      TextView manageBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingDate == null) {
        break missingId;
      }

      id = R.id.manage_booking_nsv;
      NestedScrollView manageBookingNsv = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingNsv == null) {
        break missingId;
      }

      id = R.id.manage_booking_toolbar;
      AppBarLayout manageBookingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingToolbar == null) {
        break missingId;
      }

      id = R.id.manage_booking_toolbar_divider;
      View manageBookingToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingToolbarDivider == null) {
        break missingId;
      }

      id = R.id.manage_booking_tv;
      TextView manageBookingTv = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingTv == null) {
        break missingId;
      }

      // The root cast happens between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before tv_header is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null.
      return new ActivityHandyManageBookingBinding((ConstraintLayout) rootView, closeAction,
          helpCenterFragment, manageBookingBackArrow, manageBookingButtonsRv,
          manageBookingCancelPlanCta, manageBookingConstraintContainer, manageBookingDate,
          manageBookingNsv, manageBookingToolbar, manageBookingToolbarDivider, manageBookingTv,
          rootLayout, tvHeader);
    }
    // getResourceName gives the id's "package:type/entry" name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
