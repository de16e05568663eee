/*
 * Binds the cc_booking_overlay_v2 layout, a FrameLayout root holding a confirm button, three text
 * views, an availability container, a scroll view and an app bar. Either inflate overload creates
 * the layout and passes it to bind. bind looks up each child by id in a fixed order and throws if
 * any is absent, so a returned binding has every field set. The field parent is the root itself,
 * not a looked-up child.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class CcBookingOverlayV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpinnerButtonPrimary ccBookingOverlayConfirm;

  @NonNull
  public final TextView ccBookingOverlayHeader;

  @NonNull
  public final TextView ccBookingOverlayInPerson;

  @NonNull
  public final TextView ccBookingOverlayQuoteOnly;

  @NonNull
  public final LinearLayout containerAvailability;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final AppBarLayout topAppBar;

  private CcBookingOverlayV2Binding(@NonNull FrameLayout rootView,
      @NonNull SpinnerButtonPrimary ccBookingOverlayConfirm,
      @NonNull TextView ccBookingOverlayHeader, @NonNull TextView ccBookingOverlayInPerson,
      @NonNull TextView ccBookingOverlayQuoteOnly,
      @NonNull LinearLayout containerAvailability, @NonNull FrameLayout parent,
      @NonNull NestedScrollView scrollView2, @NonNull AppBarLayout topAppBar) {
    this.rootView = rootView;
    this.ccBookingOverlayConfirm = ccBookingOverlayConfirm;
    this.ccBookingOverlayHeader = ccBookingOverlayHeader;
    this.ccBookingOverlayInPerson = ccBookingOverlayInPerson;
    this.ccBookingOverlayQuoteOnly = ccBookingOverlayQuoteOnly;
    this.containerAvailability = containerAvailability;
    this.parent = parent;
    this.scrollView2 = scrollView2;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcBookingOverlayV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcBookingOverlayV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root the parent's layout params.
    // When attachToParent is true, parent must be non-null, because it is added to directly below.
    View root = inflater.inflate(R.layout.cc_booking_overlay_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcBookingOverlayV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. For example, if container_availability is missing, the first four lookups succeed,
    // the message names container_availability, and scrollView2 and topAppBar are never checked.
    missingId: {
      id = R.id.cc_booking_overlay_confirm;
      SpinnerButtonPrimary ccBookingOverlayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ccBookingOverlayConfirm == null) {
        break missingId;
      }

      id = R.id.cc_booking_overlay_header;
      TextView ccBookingOverlayHeader = ViewBindings.findChildViewById(rootView, id);
      if (ccBookingOverlayHeader == null) {
        break missingId;
      }

      id = R.id.cc_booking_overlay_in_person;
      TextView ccBookingOverlayInPerson = ViewBindings.findChildViewById(rootView, id);
      if (ccBookingOverlayInPerson == null) {
        break missingId;
      }

      id = R.id.cc_booking_overlay_quote_only;
      TextView ccBookingOverlayQuoteOnly = ViewBindings.findChildViewById(rootView, id);
      if (ccBookingOverlayQuoteOnly == null) {
        break missingId;
      }

      id = R.id.container_availability;
      LinearLayout containerAvailability = ViewBindings.findChildViewById(rootView, id);
      if (containerAvailability == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is taken by a cast. A
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout parent = (FrameLayout) rootView;

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      AppBarLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // parent and the first argument are the same object, so getRoot() and the parent field
      // return one view.
      return new CcBookingOverlayV2Binding((FrameLayout) rootView, ccBookingOverlayConfirm,
          ccBookingOverlayHeader, ccBookingOverlayInPerson, ccBookingOverlayQuoteOnly,
          containerAvailability, parent, scrollView2, topAppBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
