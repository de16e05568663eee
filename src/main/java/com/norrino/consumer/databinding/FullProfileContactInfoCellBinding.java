/*
 * Binds a contact-information cell laid out in a ConstraintLayout: a header, address, email and
 * phone text views, and two FrameLayout buttons, one with its own text label. The inflate methods
 * build the view tree and pass it to bind, which collects the children by id and hands them to the
 * private constructor. A bound instance therefore always has every field set, and a missing child
 * surfaces as an exception that names its resource.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FullProfileContactInfoCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout rather than a button widget; its visible label is the separate contactButtonText
   * view.
   */
  @NonNull
  public final FrameLayout contactButton;

  @NonNull
  public final TextView contactButtonText;

  @NonNull
  public final TextView contactInfoAddress;

  @NonNull
  public final TextView contactInfoEmail;

  @NonNull
  public final AppCompatTextView contactInfoHeader;

  @NonNull
  public final TextView contactInfoPhone;

  /**
   * Same object as rootView; bind sets it from the root itself, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final FrameLayout messageButton;

  private FullProfileContactInfoCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contactButton, @NonNull TextView contactButtonText,
      @NonNull TextView contactInfoAddress, @NonNull TextView contactInfoEmail,
      @NonNull AppCompatTextView contactInfoHeader, @NonNull TextView contactInfoPhone,
      @NonNull ConstraintLayout contactLayout, @NonNull FrameLayout messageButton) {
    this.rootView = rootView;
    this.contactButton = contactButton;
    this.contactButtonText = contactButtonText;
    this.contactInfoAddress = contactInfoAddress;
    this.contactInfoEmail = contactInfoEmail;
    this.contactInfoHeader = contactInfoHeader;
    this.contactInfoPhone = contactInfoPhone;
    this.contactLayout = contactLayout;
    this.messageButton = messageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached cell, and with no parent the layout attributes on the root are not turned
   * into layout parameters.
   */
  @NonNull
  public static FullProfileContactInfoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullProfileContactInfoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so a true attachToParent with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.full_profile_contact_info_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in order: contact_button, contact_button_text, contact_info_address,
   * contact_info_email, contact_info_header, contact_info_phone, then message_button, with the
   * root cast done between the last two.
   */
  @NonNull
  public static FullProfileContactInfoCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contact_button;
      FrameLayout contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.contact_button_text;
      TextView contactButtonText = ViewBindings.findChildViewById(rootView, id);
      if (contactButtonText == null) {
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

      // A root that is not a ConstraintLayout throws ClassCastException here, after six lookups,
      // so a missing message_button is reported only when the root has the right type.
      ConstraintLayout contactLayout = (ConstraintLayout) rootView;

      id = R.id.message_button;
      FrameLayout messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      return new FullProfileContactInfoCellBinding((ConstraintLayout) rootView, contactButton,
          contactButtonText, contactInfoAddress, contactInfoEmail, contactInfoHeader,
          contactInfoPhone, contactLayout, messageButton);
    }
    // If contact_info_email is absent, the address and earlier checks pass and id stays at
    // contact_info_email, so the thrown message ends in id/contact_info_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
