/*
 * Binds the handy_booking_details_list_rv_item layout, whose root is itself an AppCompatTextView,
 * so bind only checks and casts the root and no child lookup is involved.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class HandyBookingDetailsListRvItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView handyBookingDetailsListItemContentTv;

  private HandyBookingDetailsListRvItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView handyBookingDetailsListItemContentTv) {
    this.rootView = rootView;
    this.handyBookingDetailsListItemContentTv = handyBookingDetailsListItemContentTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HandyBookingDetailsListRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandyBookingDetailsListRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handy_booking_details_list_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandyBookingDetailsListRvItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and be stored in the fields, since
    // casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content view and the root are the same object, so both fields refer to one text view. A
    // root of any other class throws ClassCastException here.
    AppCompatTextView handyBookingDetailsListItemContentTv = (AppCompatTextView) rootView;

    return new HandyBookingDetailsListRvItemBinding((AppCompatTextView) rootView,
        handyBookingDetailsListItemContentTv);
  }
}
