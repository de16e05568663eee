/*
 * Binds the fragment_update_bookings_fake_door layout, rooted in a LinearLayout, to typed fields:
 * a cancel button, two ConstraintLayout rows with their text views, and a title. The inflate
 * overloads inflate the layout without attaching it and pass the root to bind, which resolves the
 * six children by id. bind builds the instance only when all six exist, so every field is
 * non-null; otherwise it throws, naming the first missing id.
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

import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.norrino.consumer.R;

public final class FragmentUpdateBookingsFakeDoorBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view given to bind, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecondaryNeutralButton cancelButton;

  @NonNull
  public final ConstraintLayout futureBookingsLayout;

  @NonNull
  public final TextView futureBookingsTextView;

  @NonNull
  public final ConstraintLayout nextBookingLayout;

  @NonNull
  public final TextView nextBookingTextView;

  @NonNull
  public final TextView title;

  private FragmentUpdateBookingsFakeDoorBinding(@NonNull LinearLayout rootView,
      @NonNull SecondaryNeutralButton cancelButton,
      @NonNull ConstraintLayout futureBookingsLayout, @NonNull TextView futureBookingsTextView,
      @NonNull ConstraintLayout nextBookingLayout, @NonNull TextView nextBookingTextView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.futureBookingsLayout = futureBookingsLayout;
    this.futureBookingsTextView = futureBookingsTextView;
    this.nextBookingLayout = nextBookingLayout;
    this.nextBookingTextView = nextBookingTextView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBookingsFakeDoorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent with no attach: the caller gets a detached root and adds it wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBookingsFakeDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so root is the layout root that bind
    // expects. A given parent still supplies layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_update_bookings_fake_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBookingsFakeDoorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failing lookup. For example, if cancelButton and
    // futureBookingsLayout are found but futureBookingsTextView is not, the exception names
    // futureBookingsTextView.
    missingId: {
      id = R.id.cancelButton;
      SecondaryNeutralButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.futureBookingsLayout;
      ConstraintLayout futureBookingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (futureBookingsLayout == null) {
        break missingId;
      }

      id = R.id.futureBookingsTextView;
      // Every lookup starts from rootView, not from the enclosing row layout. If an id occurred
      // twice in the layout, the first match found among the root's children would be used.
      TextView futureBookingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (futureBookingsTextView == null) {
        break missingId;
      }

      id = R.id.nextBookingLayout;
      ConstraintLayout nextBookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextBookingLayout == null) {
        break missingId;
      }

      id = R.id.nextBookingTextView;
      TextView nextBookingTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextBookingTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast must succeed for getRoot to return a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentUpdateBookingsFakeDoorBinding((LinearLayout) rootView, cancelButton,
          futureBookingsLayout, futureBookingsTextView, nextBookingLayout, nextBookingTextView,
          title);
    }
    // Converts the int id left by the break into its resource name, so the thrown message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
