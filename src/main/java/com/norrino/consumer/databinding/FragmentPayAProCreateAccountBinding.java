/*
 * Holds typed references to the views of fragment_pay_a_pro_create_account, whose root is a
 * ScrollView. Inflating passes the new root to bind. bind checks nine children by id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Otherwise it
 * returns an instance whose final fields never change afterward. The scrollView field needs no
 * lookup because it is the root itself.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HATextInput;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class FragmentPayAProCreateAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object bind was given.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView createAccountHeader;

  @NonNull
  public final HATextInput email;

  @NonNull
  public final HATextInput fullName;

  @NonNull
  public final TextView logInHeader;

  @NonNull
  public final TextView logInLink;

  @NonNull
  public final CheckBox marketingOptIn;

  @NonNull
  public final TextView marketingOptInText;

  @NonNull
  public final SpinnerButtonPrimary nextButton;

  @NonNull
  public final HATextInput phone;

  /**
   * Same instance as rootView, filled by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  private FragmentPayAProCreateAccountBinding(@NonNull ScrollView rootView,
      @NonNull TextView createAccountHeader, @NonNull HATextInput email,
      @NonNull HATextInput fullName, @NonNull TextView logInHeader, @NonNull TextView logInLink,
      @NonNull CheckBox marketingOptIn, @NonNull TextView marketingOptInText,
      @NonNull SpinnerButtonPrimary nextButton, @NonNull HATextInput phone,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.createAccountHeader = createAccountHeader;
    this.email = email;
    this.fullName = fullName;
    this.logInHeader = logInHeader;
    this.logInLink = logInLink;
    this.marketingOptIn = marketingOptIn;
    this.marketingOptInText = marketingOptInText;
    this.nextButton = nextButton;
    this.phone = phone;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayAProCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached, and the root's LayoutParams stay unset until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayAProCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so inflate returns the layout root, not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_pay_a_pro_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayAProCreateAccountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // When several views are missing, only the earliest in this order is named. For example, with
    // both email and phone absent, the message names email and phone is never searched.
    missingId: {
      id = R.id.create_account_header;
      TextView createAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (createAccountHeader == null) {
        break missingId;
      }

      id = R.id.email;
      HATextInput email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fullName;
      HATextInput fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.log_in_header;
      TextView logInHeader = ViewBindings.findChildViewById(rootView, id);
      if (logInHeader == null) {
        break missingId;
      }

      id = R.id.log_in_link;
      TextView logInLink = ViewBindings.findChildViewById(rootView, id);
      if (logInLink == null) {
        break missingId;
      }

      id = R.id.marketingOptIn;
      CheckBox marketingOptIn = ViewBindings.findChildViewById(rootView, id);
      if (marketingOptIn == null) {
        break missingId;
      }

      id = R.id.marketingOptInText;
      TextView marketingOptInText = ViewBindings.findChildViewById(rootView, id);
      if (marketingOptInText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      SpinnerButtonPrimary nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phone;
      HATextInput phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Lookups cover only views below the root, so the root is taken by cast; a root that is not
      // a ScrollView throws ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      return new FragmentPayAProCreateAccountBinding((ScrollView) rootView, createAccountHeader,
          email, fullName, logInHeader, logInLink, marketingOptIn, marketingOptInText, nextButton,
          phone, scrollView);
    }
    // The id left by the failed step becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
