/*
 * Holds typed references to the sixteen child views of a note editing screen: a toolbar, an edit
 * field with a character count and a clear button, a phone-number notice, a future-bookings
 * checkbox row and a save button, all under a ConstraintLayout root. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or pass an existing
 * tree to bind. bind resolves each child once and throws at the first id it cannot find, so a
 * returned instance never holds a null field. After that the fields only read the views they
 * capture and share no other state.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.controls.HaEditText;

/**
 * The constructor is private, so bind is the only way to build an instance, and every field is
 * final, so it stays tied to the tree it was bound from.
 */
public final class HandyNoteToProEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox handyNoteToProApplyToFutureBookingsCheckbox;

  @NonNull
  public final ConstraintLayout handyNoteToProApplyToFutureBookingsContainer;

  @NonNull
  public final TextView handyNoteToProApplyToFutureBookingsTv;

  @NonNull
  public final ImageView handyNoteToProClearTextBtn;

  @NonNull
  public final ImageView handyNoteToProCloseBtn;

  /**
   * Both dividers are typed as plain View, so any view with these ids satisfies the lookup and
   * only their absence can make bind fail.
   */
  @NonNull
  public final View handyNoteToProDivider1;

  @NonNull
  public final View handyNoteToProDivider2;

  @NonNull
  public final TextView handyNoteToProHeaderTv;

  @NonNull
  public final TextView handyNoteToProNoteCharacterCountTv;

  @NonNull
  public final HaEditText handyNoteToProNoteEditText;

  @NonNull
  public final ConstraintLayout handyNoteToProPhoneNumberNoteContainer;

  @NonNull
  public final ImageView handyNoteToProPhoneNumberNoteIcon;

  @NonNull
  public final TextView handyNoteToProPhoneNumberNoteTv;

  @NonNull
  public final AppCompatButton handyNoteToProSaveButton;

  @NonNull
  public final ConstraintLayout handyNoteToProToolbarContainer;

  @NonNull
  public final TextView handyNoteToProYourNoteTv;

  /**
   * Arguments are stored in the same order bind passes them; since several share a type, swapping
   * two of them would still compile but would bind the wrong view to a field.
   */
  private HandyNoteToProEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox handyNoteToProApplyToFutureBookingsCheckbox,
      @NonNull ConstraintLayout handyNoteToProApplyToFutureBookingsContainer,
      @NonNull TextView handyNoteToProApplyToFutureBookingsTv,
      @NonNull ImageView handyNoteToProClearTextBtn, @NonNull ImageView handyNoteToProCloseBtn,
      @NonNull View handyNoteToProDivider1, @NonNull View handyNoteToProDivider2,
      @NonNull TextView handyNoteToProHeaderTv, @NonNull TextView handyNoteToProNoteCharacterCountTv,
      @NonNull HaEditText handyNoteToProNoteEditText,
      @NonNull ConstraintLayout handyNoteToProPhoneNumberNoteContainer,
      @NonNull ImageView handyNoteToProPhoneNumberNoteIcon,
      @NonNull TextView handyNoteToProPhoneNumberNoteTv,
      @NonNull AppCompatButton handyNoteToProSaveButton,
      @NonNull ConstraintLayout handyNoteToProToolbarContainer,
      @NonNull TextView handyNoteToProYourNoteTv) {
    this.rootView = rootView;
    this.handyNoteToProApplyToFutureBookingsCheckbox = handyNoteToProApplyToFutureBookingsCheckbox;
    this.handyNoteToProApplyToFutureBookingsContainer = handyNoteToProApplyToFutureBookingsContainer;
    this.handyNoteToProApplyToFutureBookingsTv = handyNoteToProApplyToFutureBookingsTv;
    this.handyNoteToProClearTextBtn = handyNoteToProClearTextBtn;
    this.handyNoteToProCloseBtn = handyNoteToProCloseBtn;
    this.handyNoteToProDivider1 = handyNoteToProDivider1;
    this.handyNoteToProDivider2 = handyNoteToProDivider2;
    this.handyNoteToProHeaderTv = handyNoteToProHeaderTv;
    this.handyNoteToProNoteCharacterCountTv = handyNoteToProNoteCharacterCountTv;
    this.handyNoteToProNoteEditText = handyNoteToProNoteEditText;
    this.handyNoteToProPhoneNumberNoteContainer = handyNoteToProPhoneNumberNoteContainer;
    this.handyNoteToProPhoneNumberNoteIcon = handyNoteToProPhoneNumberNoteIcon;
    this.handyNoteToProPhoneNumberNoteTv = handyNoteToProPhoneNumberNoteTv;
    this.handyNoteToProSaveButton = handyNoteToProSaveButton;
    this.handyNoteToProToolbarContainer = handyNoteToProToolbarContainer;
    this.handyNoteToProYourNoteTv = handyNoteToProYourNoteTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object bind was given, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static HandyNoteToProEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandyNoteToProEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater on purpose: the parent only supplies layout parameters, and
    // attaching happens through addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.handy_note_to_pro_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandyNoteToProEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in the alphabetical order of their id names, so when several views are
    // missing the reported one is the alphabetically first; for example, with both the save button
    // and the header missing, the header is reported.
    missingId: {
      id = R.id.handy_note_to_pro_apply_to_future_bookings_checkbox;
      // The target type is inferred from the variable, so a view that has the id but a different
      // class makes this assignment throw a ClassCastException instead of breaking out.
      CheckBox handyNoteToProApplyToFutureBookingsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (handyNoteToProApplyToFutureBookingsCheckbox == null) {
        break missingId;
      }

      id = R.id.handy_note_to_pro_apply_to_future_bookings_container;
      ConstraintLayout handyNoteToProApplyToFutureBookingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (handyNoteToProApplyToFutureBookingsContainer == null) {
        break missingId;
      }

      id = R.id.handy_note_to_pro_apply_to_future_bookings_tv;
      TextView handyNoteToProApplyToFutureBookingsTv = ViewBindings.findChildViewById(rootView, id);
      if (handyNoteToProApplyToFutureBookingsTv == null) {
        break missingId;
      }

      id = R.id.handy_note_to_pro_clear_text_btn;
      ImageView handyNoteToProClearTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (handyNoteToProClearTextBtn == null) {
        break missingId;
      }

      id = R.id.handy_note_to_pro_close_btn;
      ImageView handyNoteToProCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (handyNoteToProCloseBtn == null) {
        break missingId;
      }

      id = R.id.handy_note_to_pro_divider_1;
      View handyNoteToProDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (handyNoteToProDivider1 == null) {
        break missingId;
      }

      id = R.id.handy_note_to_pro_divider_2;
      View handyNoteToProDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (handyNoteToProDivider2 == null) {
        break missingId;
      }

      id = R.id.handy_note_to_pro_header_tv;
      TextView handyNoteToProHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (handyNoteToProHeaderTv == null) {
        break missingId;
      }

      id = R.id.handy_note_to_pro_note_character_count_tv;
      TextView handyNoteToProNoteCharacterCountTv = ViewBindings.findChildViewById(rootView, id);
      if (handyNoteToProNoteCharacterCountTv == null) {
        break missingId;
      }

      id = R.id.handy_note_to_pro_note_edit_text;
      // The same cast rule holds for the edit field: the view with this id must be an HaEditText.
      HaEditText handyNoteToProNoteEditText = ViewBindings.findChildViewById(rootView, id);
      if (handyNoteToProNoteEditText == null) {
        break missingId;
      }

      id = R.id.handy_note_to_pro_phone_number_note_container;
      ConstraintLayout handyNoteToProPhoneNumberNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (handyNoteToProPhoneNumberNoteContainer == null) {
        break missingId;
      }

      id = R.id.handy_note_to_pro_phone_number_note_icon;
      ImageView handyNoteToProPhoneNumberNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (handyNoteToProPhoneNumberNoteIcon == null) {
        break missingId;
      }

      id = R.id.handy_note_to_pro_phone_number_note_tv;
      TextView handyNoteToProPhoneNumberNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (handyNoteToProPhoneNumberNoteTv == null) {
        break missingId;
      }

      id = R.id.handy_note_to_pro_save_button;
      AppCompatButton handyNoteToProSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (handyNoteToProSaveButton == null) {
        break missingId;
      }

      id = R.id.handy_note_to_pro_toolbar_container;
      ConstraintLayout handyNoteToProToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (handyNoteToProToolbarContainer == null) {
        break missingId;
      }

      id = R.id.handy_note_to_pro_your_note_tv;
      TextView handyNoteToProYourNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (handyNoteToProYourNoteTv == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces only when
      // all sixteen lookups succeed.
      return new HandyNoteToProEditBinding((ConstraintLayout) rootView,
          handyNoteToProApplyToFutureBookingsCheckbox,
          handyNoteToProApplyToFutureBookingsContainer, handyNoteToProApplyToFutureBookingsTv,
          handyNoteToProClearTextBtn, handyNoteToProCloseBtn, handyNoteToProDivider1,
          handyNoteToProDivider2, handyNoteToProHeaderTv, handyNoteToProNoteCharacterCountTv,
          handyNoteToProNoteEditText, handyNoteToProPhoneNumberNoteContainer,
          handyNoteToProPhoneNumberNoteIcon, handyNoteToProPhoneNumberNoteTv,
          handyNoteToProSaveButton, handyNoteToProToolbarContainer, handyNoteToProYourNoteTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
