/*
 * Attaches the include_no_address_cost_guide views to a caller's container and exposes its top
 * text, bottom text and caret image as fields. inflate requires a parent because the layout's
 * views are added straight into it and bind then searches that parent. As a result, the binding's
 * root is the parent, not a view of the layout. bind can also be called on any view that already
 * contains the three IDs.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeNoAddressCostGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView noAddressBottomText;

  @NonNull
  public final ImageView noAddressCaret;

  @NonNull
  public final TextView noAddressTopText;

  private IncludeNoAddressCostGuideBinding(@NonNull View rootView,
      @NonNull TextView noAddressBottomText, @NonNull ImageView noAddressCaret,
      @NonNull TextView noAddressTopText) {
    this.rootView = rootView;
    this.noAddressBottomText = noAddressBottomText;
    this.noAddressCaret = noAddressCaret;
    this.noAddressTopText = noAddressTopText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoAddressCostGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so the result is not kept
    // and bind is given parent.
    inflater.inflate(R.layout.include_no_address_cost_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeNoAddressCostGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.no_address_bottom_text;
      TextView noAddressBottomText = ViewBindings.findChildViewById(rootView, id);
      if (noAddressBottomText == null) {
        break missingId;
      }

      id = R.id.no_address_caret;
      ImageView noAddressCaret = ViewBindings.findChildViewById(rootView, id);
      if (noAddressCaret == null) {
        break missingId;
      }

      id = R.id.no_address_top_text;
      TextView noAddressTopText = ViewBindings.findChildViewById(rootView, id);
      if (noAddressTopText == null) {
        break missingId;
      }

      return new IncludeNoAddressCostGuideBinding(rootView, noAddressBottomText, noAddressCaret,
          noAddressTopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
