/*
 * Binds the fragment_manage_upcoming_bookings layout to typed view references. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up three
 * UpcomingRecurringBookingItem rows, a header TextView and a LinearLayout list by id, then wraps
 * them together with the root. Because bind is the only caller of the private constructor, every
 * instance holds all five views non-null. If any id is absent, bind throws NullPointerException
 * instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.projectsredesign.view.UpcomingRecurringBookingItem;

public final class FragmentManageUpcomingBookingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three row fields are separate ids, looked up in the order booking1, booking2, booking3. If
   * two rows are missing, only the earlier one appears in the error message.
   */
  @NonNull
  public final UpcomingRecurringBookingItem booking1;

  @NonNull
  public final UpcomingRecurringBookingItem booking2;

  @NonNull
  public final UpcomingRecurringBookingItem booking3;

  @NonNull
  public final TextView manageUpcomingBookingHeader;

  @NonNull
  public final LinearLayout manageUpcomingBookingList;

  /**
   * Private, so every instance comes from bind after each lookup has returned non-null.
   */
  private FragmentManageUpcomingBookingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull UpcomingRecurringBookingItem booking1,
      @NonNull UpcomingRecurringBookingItem booking2,
      @NonNull UpcomingRecurringBookingItem booking3,
      @NonNull TextView manageUpcomingBookingHeader,
      @NonNull LinearLayout manageUpcomingBookingList) {
    this.rootView = rootView;
    this.booking1 = booking1;
    this.booking2 = booking2;
    this.booking3 = booking3;
    this.manageUpcomingBookingHeader = manageUpcomingBookingHeader;
    this.manageUpcomingBookingList = manageUpcomingBookingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageUpcomingBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageUpcomingBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters and attaching
    // happens on the next lines. Passing attachToParent as true therefore needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_manage_upcoming_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageUpcomingBookingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.booking1;
      UpcomingRecurringBookingItem booking1 = ViewBindings.findChildViewById(rootView, id);
      if (booking1 == null) {
        break missingId;
      }

      id = R.id.booking2;
      UpcomingRecurringBookingItem booking2 = ViewBindings.findChildViewById(rootView, id);
      if (booking2 == null) {
        break missingId;
      }

      id = R.id.booking3;
      UpcomingRecurringBookingItem booking3 = ViewBindings.findChildViewById(rootView, id);
      if (booking3 == null) {
        break missingId;
      }

      id = R.id.manageUpcomingBookingHeader;
      TextView manageUpcomingBookingHeader = ViewBindings.findChildViewById(rootView, id);
      if (manageUpcomingBookingHeader == null) {
        break missingId;
      }

      id = R.id.manageUpcomingBookingList;
      LinearLayout manageUpcomingBookingList = ViewBindings.findChildViewById(rootView, id);
      if (manageUpcomingBookingList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all five lookups have succeeded.
      return new FragmentManageUpcomingBookingsBinding((ConstraintLayout) rootView, booking1,
          booking2, booking3, manageUpcomingBookingHeader, manageUpcomingBookingList);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // booking2 yields the suffix package:id/booking2 in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
