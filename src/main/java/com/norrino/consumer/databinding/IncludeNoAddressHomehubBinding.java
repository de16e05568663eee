/*
 * Inflates include_no_address_homehub directly into a caller-supplied container and gives typed
 * access to its top text, bottom text and caret image. inflate keeps no separate layout root to
 * bind against, so it binds the container, which becomes the binding's root. bind looks the three
 * children up by ID and either builds the immutable binding or throws a NullPointerException
 * naming the absent ID.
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

public final class IncludeNoAddressHomehubBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView noAddressBottomText;

  @NonNull
  public final ImageView noAddressCaret;

  @NonNull
  public final TextView noAddressTopText;

  private IncludeNoAddressHomehubBinding(@NonNull View rootView,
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
  public static IncludeNoAddressHomehubBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, with parent as the exception message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_no_address_homehub, parent);
    // parent is bound rather than an inflated result, since the views now sit inside parent and
    // getRoot() therefore returns parent.
    return bind(parent);
  }

  @NonNull
  public static IncludeNoAddressHomehubBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checks run bottom text, caret, top text, and only the first missing one is reported.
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

      return new IncludeNoAddressHomehubBinding(rootView, noAddressBottomText, noAddressCaret,
          noAddressTopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
