/*
 * Holds typed references to the views of one inflated booking-details row: a barrier, a nested
 * RecyclerView and header and body text views, all under a ConstraintLayout root. Both inflate
 * overloads end in bind, and bind can also be called on a tree that is already inflated. bind
 * looks up each child once, in a fixed order, and throws at the first one it cannot find, so any
 * instance it returns holds every view.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

/**
 * The constructor is private, so instances come only from bind, and each final field keeps
 * pointing at the views of the tree it was built from.
 */
public final class HandyBookingDetailsRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final RecyclerView handyBookingDetailsListRv;

  @NonNull
  public final AppCompatTextView handyBookingDetailsRvItemBody;

  @NonNull
  public final AppCompatTextView handyBookingDetailsRvItemHeader;

  /**
   * This field is not looked up by id: bind sets it to the root itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout handyBookingDetailsRvItemLayout;

  private HandyBookingDetailsRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull RecyclerView handyBookingDetailsListRv,
      @NonNull AppCompatTextView handyBookingDetailsRvItemBody,
      @NonNull AppCompatTextView handyBookingDetailsRvItemHeader,
      @NonNull ConstraintLayout handyBookingDetailsRvItemLayout) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.handyBookingDetailsListRv = handyBookingDetailsListRv;
    this.handyBookingDetailsRvItemBody = handyBookingDetailsRvItemBody;
    this.handyBookingDetailsRvItemHeader = handyBookingDetailsRvItemHeader;
    this.handyBookingDetailsRvItemLayout = handyBookingDetailsRvItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandyBookingDetailsRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a container, and false leaves
    // attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandyBookingDetailsRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, so the parent only supplies
    // layout parameters and the addView below does the attaching; parent must therefore be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.handy_booking_details_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandyBookingDetailsRvItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each search, so a break leaves it holding the id that failed; with
    // both the list and the body missing, the search stops at the list and only the list's id is
    // reported.
    missingId: {
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.handy_booking_details_list_rv;
      RecyclerView handyBookingDetailsListRv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingDetailsListRv == null) {
        break missingId;
      }

      id = R.id.handy_booking_details_rv_item_body;
      AppCompatTextView handyBookingDetailsRvItemBody = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingDetailsRvItemBody == null) {
        break missingId;
      }

      id = R.id.handy_booking_details_rv_item_header;
      AppCompatTextView handyBookingDetailsRvItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingDetailsRvItemHeader == null) {
        break missingId;
      }

      // Both arguments below are casts of the same root, so a layout whose root is not a
      // ConstraintLayout fails with a ClassCastException instead of the missing-view message.
      ConstraintLayout handyBookingDetailsRvItemLayout = (ConstraintLayout) rootView;

      return new HandyBookingDetailsRvItemBinding((ConstraintLayout) rootView, bottomBarrier,
          handyBookingDetailsListRv, handyBookingDetailsRvItemBody, handyBookingDetailsRvItemHeader,
          handyBookingDetailsRvItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
