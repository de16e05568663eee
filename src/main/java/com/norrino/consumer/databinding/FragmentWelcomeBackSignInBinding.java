/*
 * Wraps an inflated sign-in layout whose root is a ScrollView, holding typed references to its two
 * divider views, the "or" label, the email and password inputs, three buttons and the title.
 * Callers either inflate the layout through one of the two inflate methods or hand an already
 * inflated root to bind. Both routes end in bind, which looks up each required child by id and
 * only then calls the private constructor. After construction every field refers to a view in the
 * same tree, so the object lives as long as that tree and never looks anything up again.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HAPasswordTextInput;
import com.norrino.consumer.utility.view.HATextInput;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class FragmentWelcomeBackSignInBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field, because bind passes the root cast to
   * ScrollView for both; getRoot returns this one.
   */
  @NonNull
  private final ScrollView rootView_;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final TextView orText;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatButton welcomeBackEmailLinkButton;

  @NonNull
  public final HATextInput welcomeBackEmailTextInput;

  @NonNull
  public final AppCompatButton welcomeBackForgotPasswordButton;

  @NonNull
  public final HAPasswordTextInput welcomeBackPasswordTextInput;

  @NonNull
  public final SpinnerButtonPrimary welcomeBackSignInButton;

  @NonNull
  public final TextView welcomeBackTitle;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentWelcomeBackSignInBinding(@NonNull ScrollView rootView_,
      @NonNull View leftDivider, @NonNull TextView orText, @NonNull View rightDivider,
      @NonNull ScrollView rootView, @NonNull AppCompatButton welcomeBackEmailLinkButton,
      @NonNull HATextInput welcomeBackEmailTextInput,
      @NonNull AppCompatButton welcomeBackForgotPasswordButton,
      @NonNull HAPasswordTextInput welcomeBackPasswordTextInput,
      @NonNull SpinnerButtonPrimary welcomeBackSignInButton, @NonNull TextView welcomeBackTitle) {
    this.rootView_ = rootView_;
    this.leftDivider = leftDivider;
    this.orText = orText;
    this.rightDivider = rightDivider;
    this.rootView = rootView;
    this.welcomeBackEmailLinkButton = welcomeBackEmailLinkButton;
    this.welcomeBackEmailTextInput = welcomeBackEmailTextInput;
    this.welcomeBackForgotPasswordButton = welcomeBackForgotPasswordButton;
    this.welcomeBackPasswordTextInput = welcomeBackPasswordTextInput;
    this.welcomeBackSignInButton = welcomeBackSignInButton;
    this.welcomeBackTitle = welcomeBackTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the layout attributes on the root are not turned into layout
   * parameters, and the root is left detached.
   */
  @NonNull
  public static FragmentWelcomeBackSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBackSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attachment
    // is always false here and done by hand below, once inflation has finished.
    View root = inflater.inflate(R.layout.fragment_welcome_back_sign_in, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order: the dividers and label first, then the four inputs and
   * buttons, then the title. Any null lookup jumps past the return to the exception below.
   */
  @NonNull
  public static FragmentWelcomeBackSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.left_divider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.orText;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      // The root itself is the scroll view, so it is cast rather than looked up; a root of another
      // type throws ClassCastException here, but only if the first three children were found.
      ScrollView rootScrollView = (ScrollView) rootView;

      id = R.id.welcomeBackEmailLinkButton;
      AppCompatButton welcomeBackEmailLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackEmailLinkButton == null) {
        break missingId;
      }

      id = R.id.welcomeBackEmailTextInput;
      HATextInput welcomeBackEmailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackEmailTextInput == null) {
        break missingId;
      }

      id = R.id.welcomeBackForgotPasswordButton;
      AppCompatButton welcomeBackForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.welcomeBackPasswordTextInput;
      HAPasswordTextInput welcomeBackPasswordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackPasswordTextInput == null) {
        break missingId;
      }

      id = R.id.welcomeBackSignInButton;
      SpinnerButtonPrimary welcomeBackSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackSignInButton == null) {
        break missingId;
      }

      id = R.id.welcomeBackTitle;
      TextView welcomeBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackTitle == null) {
        break missingId;
      }

      return new FragmentWelcomeBackSignInBinding((ScrollView) rootView, leftDivider, orText,
          rightDivider, rootScrollView, welcomeBackEmailLinkButton, welcomeBackEmailTextInput,
          welcomeBackForgotPasswordButton, welcomeBackPasswordTextInput, welcomeBackSignInButton,
          welcomeBackTitle);
    }
    // Reached only after a break, with id still holding the lookup that failed; if orText and
    // welcomeBackTitle are both missing, orText is checked first, so the message ends in
    // id/orText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
