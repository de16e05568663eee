/*
 * Binds the include_no_address_house_icon views, a bottom text and two images, after inflating
 * them into a required parent container. The parent becomes the binding's root, so the fields
 * point at views inside the caller's container. bind finds bottom text, caret and where_image in
 * that order and throws a NullPointerException naming the first one missing. A view passed to bind
 * directly must therefore contain all three.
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

public final class IncludeNoAddressHouseIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView noAddressBottomText;

  @NonNull
  public final ImageView noAddressCaret;

  @NonNull
  public final ImageView whereImage;

  private IncludeNoAddressHouseIconBinding(@NonNull View rootView,
      @NonNull TextView noAddressBottomText, @NonNull ImageView noAddressCaret,
      @NonNull ImageView whereImage) {
    this.rootView = rootView;
    this.noAddressBottomText = noAddressBottomText;
    this.noAddressCaret = noAddressCaret;
    this.whereImage = whereImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoAddressHouseIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly because @NonNull is only an annotation; the exception message is
    // just the word parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches while inflating, so the three views land under parent and bind is pointed at parent
    // rather than at a returned layout root.
    inflater.inflate(R.layout.include_no_address_house_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeNoAddressHouseIconBinding bind(@NonNull View rootView) {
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

      id = R.id.where_image;
      ImageView whereImage = ViewBindings.findChildViewById(rootView, id);
      if (whereImage == null) {
        break missingId;
      }

      return new IncludeNoAddressHouseIconBinding(rootView, noAddressBottomText, noAddressCaret,
          whereImage);
    }
    // id still holds the last ID assigned before the break. For example, when the image is the
    // only one missing it is R.id.where_image, giving com.norrino.consumer:id/where_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
