/*
 * Gives typed access to the views of the fragment_name_and_contact_info layout: edit texts, the
 * layouts around them, header texts and a continue button, under a RelativeLayout root. Both
 * inflate overloads end in bind. bind looks up fourteen children by id under the root and stops at
 * the first missing one, throwing with its resource name; otherwise it passes every reference to
 * the private constructor. The root is stored twice, as the private rootView returned by getRoot
 * and as the public field root.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.controls.HaEditText;

public final class FragmentNameAndContactInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same RelativeLayout object as the public root field, since bind
   * passes the one cast view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final RelativeLayout btnContinueLayout;

  @NonNull
  public final HaEditText emailEt;

  @NonNull
  public final HaEditText firstNameEt;

  @NonNull
  public final AppCompatTextView headerTv;

  @NonNull
  public final TextInputLayout inputLayoutEmailEt;

  @NonNull
  public final TextInputLayout inputLayoutFirstNameEt;

  @NonNull
  public final TextInputLayout inputLayoutLastNameEt;

  @NonNull
  public final TextInputLayout inputLayoutPhoneNumberEt;

  @NonNull
  public final HaEditText lastNameEt;

  @NonNull
  public final HaEditText phoneNumberEt;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns and can never be the reason bind throws.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AppCompatTextView subheaderTv;

  @NonNull
  public final AppCompatTextView termsAndConditions;

  /**
   * Private; the only caller is bind, after all fourteen lookups have succeeded.
   */
  private FragmentNameAndContactInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull RelativeLayout btnContinueLayout,
      @NonNull HaEditText emailEt, @NonNull HaEditText firstNameEt,
      @NonNull AppCompatTextView headerTv, @NonNull TextInputLayout inputLayoutEmailEt,
      @NonNull TextInputLayout inputLayoutFirstNameEt,
      @NonNull TextInputLayout inputLayoutLastNameEt,
      @NonNull TextInputLayout inputLayoutPhoneNumberEt, @NonNull HaEditText lastNameEt,
      @NonNull HaEditText phoneNumberEt, @NonNull RelativeLayout root, @NonNull ScrollView scroll,
      @NonNull AppCompatTextView subheaderTv, @NonNull AppCompatTextView termsAndConditions) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnContinueLayout = btnContinueLayout;
    this.emailEt = emailEt;
    this.firstNameEt = firstNameEt;
    this.headerTv = headerTv;
    this.inputLayoutEmailEt = inputLayoutEmailEt;
    this.inputLayoutFirstNameEt = inputLayoutFirstNameEt;
    this.inputLayoutLastNameEt = inputLayoutLastNameEt;
    this.inputLayoutPhoneNumberEt = inputLayoutPhoneNumberEt;
    this.lastNameEt = lastNameEt;
    this.phoneNumberEt = phoneNumberEt;
    this.root = root;
    this.scroll = scroll;
    this.subheaderTv = subheaderTv;
    this.termsAndConditions = termsAndConditions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameAndContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameAndContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root; when attachToParent
    // is true the root is added to parent afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_name_and_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameAndContactInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves this block before the constructor call, with id still holding the lookup that
    // failed. For instance, if email_et alone is missing, the first two lookups pass and the break
    // leaves id equal to R.id.email_et.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_continue_layout;
      RelativeLayout btnContinueLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueLayout == null) {
        break missingId;
      }

      id = R.id.email_et;
      HaEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.first_name_et;
      HaEditText firstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = R.id.header_tv;
      AppCompatTextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.input_layout_email_et;
      TextInputLayout inputLayoutEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmailEt == null) {
        break missingId;
      }

      id = R.id.input_layout_first_name_et;
      TextInputLayout inputLayoutFirstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFirstNameEt == null) {
        break missingId;
      }

      id = R.id.input_layout_last_name_et;
      TextInputLayout inputLayoutLastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLastNameEt == null) {
        break missingId;
      }

      id = R.id.input_layout_phone_number_et;
      TextInputLayout inputLayoutPhoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhoneNumberEt == null) {
        break missingId;
      }

      id = R.id.last_name_et;
      HaEditText lastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.phone_number_et;
      HaEditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      // The root field is taken by a cast rather than a lookup; id is not changed here, and no
      // break can follow before id is set again for scroll.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.subheader_tv;
      AppCompatTextView subheaderTv = ViewBindings.findChildViewById(rootView, id);
      if (subheaderTv == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      AppCompatTextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout would already have thrown ClassCastException at the
      // earlier cast, so this cast always succeeds when reached.
      return new FragmentNameAndContactInfoBinding((RelativeLayout) rootView, btnContinue,
          btnContinueLayout, emailEt, firstNameEt, headerTv, inputLayoutEmailEt,
          inputLayoutFirstNameEt, inputLayoutLastNameEt, inputLayoutPhoneNumberEt, lastNameEt,
          phoneNumberEt, root, scroll, subheaderTv, termsAndConditions);
    }
    // Resources.getResourceName gives the id's full package:type/entry name for the message; the
    // exception is a NullPointerException whatever the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
