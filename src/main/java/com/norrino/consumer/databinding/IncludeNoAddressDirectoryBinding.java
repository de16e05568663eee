/*
 * Puts the include_no_address_directory views into a given container and returns a binding to its
 * two text views and caret image. Because inflate adds the views to the parent and binds from
 * there, getRoot() returns that parent, which may hold other views as well. bind checks bottom
 * text, caret, then top text, and throws a NullPointerException naming the first ID it cannot
 * find.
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

public final class IncludeNoAddressDirectoryBinding implements ViewBinding {
  /**
   * The container passed to inflate or the view passed to bind, not a view created from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView noAddressBottomText;

  @NonNull
  public final ImageView noAddressCaret;

  @NonNull
  public final TextView noAddressTopText;

  private IncludeNoAddressDirectoryBinding(@NonNull View rootView,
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
  public static IncludeNoAddressDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent as part of inflation; bind then searches parent's
    // descendants for the three IDs.
    inflater.inflate(R.layout.include_no_address_directory, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeNoAddressDirectoryBinding bind(@NonNull View rootView) {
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

      return new IncludeNoAddressDirectoryBinding(rootView, noAddressBottomText, noAddressCaret,
          noAddressTopText);
    }
    // The message carries the resource name, for example com.norrino.consumer:id/no_address_caret
    // when the caret is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
