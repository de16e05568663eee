/*
 * Binds manage_services_fake_door_item_view, a LinearLayout root holding a header label and a
 * RecyclerView. bind finds both under the root after inflate builds the layout, or throws naming
 * the first one absent. The RecyclerView is only referenced here, with no adapter or layout
 * manager set.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ManageServicesFakeDoorItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView manageBookingButtonsRv;

  /**
   * Private; bind calls it once header and manageBookingButtonsRv are both non-null.
   */
  private ManageServicesFakeDoorItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView header, @NonNull RecyclerView manageBookingButtonsRv) {
    this.rootView = rootView;
    this.header = header;
    this.manageBookingButtonsRv = manageBookingButtonsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageServicesFakeDoorItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageServicesFakeDoorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's top view instead of the parent; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.manage_services_fake_door_item_view, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageServicesFakeDoorItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // header is checked first, so it is the one named if both views are absent.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.manage_booking_buttons_rv;
      RecyclerView manageBookingButtonsRv = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingButtonsRv == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout, else ClassCastException.
      return new ManageServicesFakeDoorItemViewBinding((LinearLayout) rootView, header,
          manageBookingButtonsRv);
    }
    // getResourceName turns the failed id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
