/*
 * Binds the contact call-to-action views, which are inflated directly into a parent supplied by
 * the caller rather than under a root of their own. `inflate` adds the layout's content to
 * `parent` and then runs `bind` on `parent`. The parent itself therefore becomes the binding's
 * root, and the three children are looked up beneath it. No detached inflate form exists for this
 * layout.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeProContactCtaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contactButton;

  @NonNull
  public final TextView noContactInfo;

  @NonNull
  public final View spoof;

  private IncludeProContactCtaBinding(@NonNull View rootView, @NonNull TextView contactButton,
      @NonNull TextView noContactInfo, @NonNull View spoof) {
    this.rootView = rootView;
    this.contactButton = contactButton;
    this.noContactInfo = noContactInfo;
    this.spoof = spoof;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProContactCtaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // `parent` is required because it is both the attach target and the object returned by
    // `getRoot`. A null parent fails here with the message "parent" rather than deeper in the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to `parent` when it is non-null, so the views exist under
    // `parent` before `bind` searches it.
    inflater.inflate(R.layout.include_pro_contact_cta, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeProContactCtaBinding bind(@NonNull View rootView) {
    int id;
    // `id` is assigned before each search, so the exception names the first of `contact_button`,
    // `no_contact_info` and `spoof` that is absent, checked in that order.
    missingId: {
      id = R.id.contact_button;
      TextView contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.no_contact_info;
      TextView noContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (noContactInfo == null) {
        break missingId;
      }

      id = R.id.spoof;
      View spoof = ViewBindings.findChildViewById(rootView, id);
      if (spoof == null) {
        break missingId;
      }

      // Unlike the other bindings, the root is kept as an untyped View with no cast, because any
      // parent passed to `inflate` becomes the root.
      return new IncludeProContactCtaBinding(rootView, contactButton, noContactInfo, spoof);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
