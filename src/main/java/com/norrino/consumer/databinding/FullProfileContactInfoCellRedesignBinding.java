/*
 * Binds the redesigned contact-information cell, a ConstraintLayout with a header, address, email
 * and phone text views, and contact and message buttons of type SecondaryNeutralButton. Compared
 * with FullProfileContactInfoCellBinding it has no separate button label, so bind makes six
 * lookups instead of seven. Otherwise the flow is the same: inflate leads to bind, bind leads to
 * the private constructor, and the first missing id is reported in the exception.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.norrino.consumer.R;

public final class FullProfileContactInfoCellRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike in the older cell, the button itself is the SecondaryNeutralButton, with no separate
   * text view for its label.
   */
  @NonNull
  public final SecondaryNeutralButton contactButton;

  @NonNull
  public final TextView contactInfoAddress;

  @NonNull
  public final TextView contactInfoEmail;

  @NonNull
  public final AppCompatTextView contactInfoHeader;

  @NonNull
  public final TextView contactInfoPhone;

  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final SecondaryNeutralButton messageButton;

  /**
   * Private; bind is the only caller and checks every view first.
   */
  private FullProfileContactInfoCellRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryNeutralButton contactButton, @NonNull TextView contactInfoAddress,
      @NonNull TextView contactInfoEmail, @NonNull AppCompatTextView contactInfoHeader,
      @NonNull TextView contactInfoPhone, @NonNull ConstraintLayout contactLayout,
      @NonNull SecondaryNeutralButton messageButton) {
    this.rootView = rootView;
    this.contactButton = contactButton;
    this.contactInfoAddress = contactInfoAddress;
    this.contactInfoEmail = contactInfoEmail;
    this.contactInfoHeader = contactInfoHeader;
    this.contactInfoPhone = contactInfoPhone;
    this.contactLayout = contactLayout;
    this.messageButton = messageButton;
  }

  /**
   * Same object as contactLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullProfileContactInfoCellRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullProfileContactInfoCellRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand afterwards, so a true attachToParent needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.full_profile_contact_info_cell_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks contact_button, contact_info_address, contact_info_email, contact_info_header and
   * contact_info_phone, then casts the root, then checks message_button.
   */
  @NonNull
  public static FullProfileContactInfoCellRedesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contact_button;
      SecondaryNeutralButton contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.contact_info_address;
      TextView contactInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoAddress == null) {
        break missingId;
      }

      id = R.id.contact_info_email;
      TextView contactInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoEmail == null) {
        break missingId;
      }

      id = R.id.contact_info_header;
      AppCompatTextView contactInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoHeader == null) {
        break missingId;
      }

      id = R.id.contact_info_phone;
      TextView contactInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, but only after the first
      // five lookups have succeeded.
      ConstraintLayout contactLayout = (ConstraintLayout) rootView;

      id = R.id.message_button;
      SecondaryNeutralButton messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      return new FullProfileContactInfoCellRedesignBinding((ConstraintLayout) rootView,
          contactButton, contactInfoAddress, contactInfoEmail, contactInfoHeader, contactInfoPhone,
          contactLayout, messageButton);
    }
    // If contact_button is missing, id still holds the first check and nothing after it is looked
    // up, so the message ends in id/contact_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
