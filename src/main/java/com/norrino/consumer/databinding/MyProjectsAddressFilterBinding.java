/*
 * Holds typed references to the root ConstraintLayout of the my_projects_address_filter layout and
 * to its two TextViews, a plain View and a CheckableImageView. The inflate overloads end in bind,
 * which finds each child by id in a fixed order and builds the holder only when all four exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.CheckableImageView;

public final class MyProjectsAddressFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressCityStateZip;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CheckableImageView radio;

  /**
   * Only bind calls this, after null-checking each argument, so no field of an instance is null.
   */
  private MyProjectsAddressFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView addressCityStateZip,
      @NonNull View bottomDivider, @NonNull CheckableImageView radio) {
    this.rootView = rootView;
    this.address = address;
    this.addressCityStateZip = addressCityStateZip;
    this.bottomDivider = bottomDivider;
    this.radio = radio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProjectsAddressFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with false gives the root layout params for that parent without
   * attaching it; addView then attaches the root only when attachToParent is set.
   */
  @NonNull
  public static MyProjectsAddressFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_projects_address_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProjectsAddressFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressCityStateZip;
      TextView addressCityStateZip = ViewBindings.findChildViewById(rootView, id);
      if (addressCityStateZip == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.radio;
      CheckableImageView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      return new MyProjectsAddressFilterBinding((ConstraintLayout) rootView, address,
          addressCityStateZip, bottomDivider, radio);
    }
    // Reached only through a break; e.g. with address present and addressCityStateZip absent, id
    // is R.id.addressCityStateZip and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
