/*
 * Binds a booking card layout whose root is a CardView, exposing the date text, the time text and
 * an image used as the manage button. Either inflate overload inflates the card and passes its
 * root to bind. bind finds the three children by id in that order and throws on the first absent
 * one. The constructor runs only after all three are found.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeManageUpcomingBookingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bookingDate;

  @NonNull
  public final TextView bookingTime;

  @NonNull
  public final ImageView manageBookingButton;

  private IncludeManageUpcomingBookingBinding(@NonNull CardView rootView,
      @NonNull TextView bookingDate, @NonNull TextView bookingTime,
      @NonNull ImageView manageBookingButton) {
    this.rootView = rootView;
    this.bookingDate = bookingDate;
    this.bookingTime = bookingTime;
    this.manageBookingButton = manageBookingButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeManageUpcomingBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeManageUpcomingBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToRoot false defers the add to the optional
    // step below.
    View root = inflater.inflate(R.layout.include_manage_upcoming_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeManageUpcomingBookingBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order date, time, button. The first null leaves id on that view and jumps
    // past the return.
    missingId: {
      id = R.id.bookingDate;
      TextView bookingDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDate == null) {
        break missingId;
      }

      id = R.id.bookingTime;
      TextView bookingTime = ViewBindings.findChildViewById(rootView, id);
      if (bookingTime == null) {
        break missingId;
      }

      id = R.id.manageBookingButton;
      ImageView manageBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a CardView.
      return new IncludeManageUpcomingBookingBinding((CardView) rootView, bookingDate, bookingTime,
          manageBookingButton);
    }
    // Reached only by a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
