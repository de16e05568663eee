/*
 * Gives typed access to the manage-booking layout, whose root is a ConstraintLayout. inflate
 * builds the layout and passes its root to bind. bind checks seven child ids in order, then finds
 * the included toolbar as a plain View and wraps it in its own binding type before building this
 * instance. Any absent id, the toolbar's included, stops binding with a NullPointerException
 * naming that id. helpCenterFragment is only a reference to the container view; nothing here adds
 * or reads a fragment in it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.norrino.consumer.R;

public final class FragmentManageBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container view for a fragment; this class only keeps a reference to it and does not manage
   * what it hosts.
   */
  @NonNull
  public final FragmentContainerView helpCenterFragment;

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
  public final TextView manageBookingTv;

  /**
   * Binding object for the included toolbar layout, built in bind from the view with id toolbar,
   * not the raw view itself.
   */
  @NonNull
  public final IncludeToolbarWithTitleAndBackChevronBinding toolbar;

  /**
   * Private, so an instance exists only after bind has found every child and wrapped the toolbar.
   */
  private FragmentManageBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView helpCenterFragment,
      @NonNull RecyclerView manageBookingButtonsRv, @NonNull TextView manageBookingCancelPlanCta,
      @NonNull LinearLayout manageBookingConstraintContainer,
      @NonNull TextView manageBookingDate, @NonNull NestedScrollView manageBookingNsv,
      @NonNull TextView manageBookingTv,
      @NonNull IncludeToolbarWithTitleAndBackChevronBinding toolbar) {
    this.rootView = rootView;
    this.helpCenterFragment = helpCenterFragment;
    this.manageBookingButtonsRv = manageBookingButtonsRv;
    this.manageBookingCancelPlanCta = manageBookingCancelPlanCta;
    this.manageBookingConstraintContainer = manageBookingConstraintContainer;
    this.manageBookingDate = manageBookingDate;
    this.manageBookingNsv = manageBookingNsv;
    this.manageBookingTv = manageBookingTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root rather than the parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_manage_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageBookingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break exits here with id naming the failing lookup. For example, if both
    // manage_booking_date and toolbar are absent, the date id is reported since it is checked
    // first.
    missingId: {
      id = R.id.helpCenterFragment;
      // findChildViewById searches below rootView and returns null for an absent id; a view of a
      // different class throws ClassCastException at this assignment.
      FragmentContainerView helpCenterFragment = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterFragment == null) {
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

      id = R.id.manage_booking_tv;
      TextView manageBookingTv = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is first found as a plain View, so an absent toolbar is reported through the
      // same id-naming path as the other views.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check; any exception thrown by this bind call propagates as is,
      // outside the missing-id path.
      IncludeToolbarWithTitleAndBackChevronBinding binding_toolbar = IncludeToolbarWithTitleAndBackChevronBinding.bind(toolbar);

      // Casts the root only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all lookups pass.
      return new FragmentManageBookingBinding((ConstraintLayout) rootView, helpCenterFragment,
          manageBookingButtonsRv, manageBookingCancelPlanCta, manageBookingConstraintContainer,
          manageBookingDate, manageBookingNsv, manageBookingTv, binding_toolbar);
    }
    // getResourceName converts the failing id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
