/*
 * Binds one address row's layout to typed view references. inflate loads the row layout and hands
 * the root view to bind. bind looks up the two text views under that root and wraps them, together
 * with the root, in an immutable holder. The root itself must be a LinearLayout and is also used
 * as addressListItem, so rootView and addressListItem hold the same object. If the layout lacks
 * either child id, bind throws an exception naming that id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ProfileAddressListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressListItem;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView primaryAddressLabel;

  private ProfileAddressListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressListItem, @NonNull TextView addressText,
      @NonNull TextView primaryAddressLabel) {
    this.rootView = rootView;
    this.addressListItem = addressListItem;
    this.addressText = addressText;
    this.primaryAddressLabel = primaryAddressLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters. Attaching is
    // done separately, so bind always receives the row root rather than the parent. parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.profile_address_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAddressListItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break the exception names the first absent
    // child. address_text is checked before primary_address_label.
    int id;
    missingId: {
      // The root is cast, not searched, so a root that is not a LinearLayout throws
      // ClassCastException before any child lookup.
      LinearLayout addressListItem = (LinearLayout) rootView;

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.primary_address_label;
      TextView primaryAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressLabel == null) {
        break missingId;
      }

      return new ProfileAddressListItemBinding((LinearLayout) rootView, addressListItem, addressText,
          primaryAddressLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
