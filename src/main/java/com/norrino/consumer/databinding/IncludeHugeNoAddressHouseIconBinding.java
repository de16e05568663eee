/*
 * Binds a layout whose content is inflated straight into a caller-given parent, which then serves
 * as the root. Only a two-argument inflate exists. It adds the layout's content to the parent and
 * binds the parent, so the three lookups search under the parent rather than under a separate
 * layout root. getRoot therefore returns the caller's parent, typed as plain View.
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

public final class IncludeHugeNoAddressHouseIconBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, not a root created by this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView noAddressBottomText;

  @NonNull
  public final ImageView noAddressCaret;

  @NonNull
  public final ImageView whereImage;

  private IncludeHugeNoAddressHouseIconBinding(@NonNull View rootView,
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
  public static IncludeHugeNoAddressHouseIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail with a clear
    // message before any inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated content is added to it
    // immediately and no separate addView is needed.
    inflater.inflate(R.layout.include_huge_no_address_house_icon, parent);
    // Binds parent rather than an inflated root, since the inflated children now sit under the
    // parent itself.
    return bind(parent);
  }

  @NonNull
  public static IncludeHugeNoAddressHouseIconBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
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

      // No cast is needed because the root is kept as a plain View.
      return new IncludeHugeNoAddressHouseIconBinding(rootView, noAddressBottomText, noAddressCaret,
          whereImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
