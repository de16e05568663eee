/*
 * Binds the views of the include_no_auth layout to typed fields: a ConstraintLayout root with a
 * heading, a subheading, a primary sign-in button, a secondary create-account button, another text
 * view and two plain views. Both inflate overloads end in bind. bind checks each child by id in a
 * fixed order and throws on the first absent one, so a built instance never holds a null field.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryColorButton;
import com.norrino.consumer.R;

public final class IncludeNoAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecondaryColorButton noAuthCreateAnAccountButton;

  @NonNull
  public final TextView noAuthHeading;

  /**
   * Same object as rootView, because bind casts the root rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout noAuthLayout;

  @NonNull
  public final PrimaryButton noAuthSignInButton;

  @NonNull
  public final TextView noAuthSubheading;

  /**
   * textView15, view2 and view3 are required like the rest, so the layout must contain all three
   * ids or bind fails.
   */
  @NonNull
  public final TextView textView15;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private IncludeNoAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryColorButton noAuthCreateAnAccountButton, @NonNull TextView noAuthHeading,
      @NonNull ConstraintLayout noAuthLayout, @NonNull PrimaryButton noAuthSignInButton,
      @NonNull TextView noAuthSubheading, @NonNull TextView textView15, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.noAuthCreateAnAccountButton = noAuthCreateAnAccountButton;
    this.noAuthHeading = noAuthHeading;
    this.noAuthLayout = noAuthLayout;
    this.noAuthSignInButton = noAuthSignInButton;
    this.noAuthSubheading = noAuthSubheading;
    this.textView15 = textView15;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the layout root rather than the parent. Attaching
    // happens separately, and a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.include_no_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order sets which id is reported. If both no_auth_heading and view3 are missing, the
      // heading is checked first, so the exception names it.
      id = R.id.no_auth_create_an_account_button;
      SecondaryColorButton noAuthCreateAnAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (noAuthCreateAnAccountButton == null) {
        break missingId;
      }

      id = R.id.no_auth_heading;
      TextView noAuthHeading = ViewBindings.findChildViewById(rootView, id);
      if (noAuthHeading == null) {
        break missingId;
      }

      // A root that isn't a ConstraintLayout throws ClassCastException here, after the first two
      // lookups have passed.
      ConstraintLayout noAuthLayout = (ConstraintLayout) rootView;

      id = R.id.no_auth_sign_in_button;
      PrimaryButton noAuthSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (noAuthSignInButton == null) {
        break missingId;
      }

      id = R.id.no_auth_subheading;
      TextView noAuthSubheading = ViewBindings.findChildViewById(rootView, id);
      if (noAuthSubheading == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new IncludeNoAuthBinding((ConstraintLayout) rootView, noAuthCreateAnAccountButton,
          noAuthHeading, noAuthLayout, noAuthSignInButton, noAuthSubheading, textView15, view2,
          view3);
    }
    // id still holds the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
