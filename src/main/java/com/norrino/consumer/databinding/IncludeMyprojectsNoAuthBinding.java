/*
 * Binds the include_myprojects_no_auth layout, which holds two buttons, three text views and two
 * plain views under a ConstraintLayout root, to final public fields. The inflate overloads produce
 * a detached root, optionally add it to a parent, and pass it to bind. bind checks the seven
 * children one at a time in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it. Because each check sets id before its lookup, the value left
 * in id after a break is always the failing ID.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeMyprojectsNoAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button noAuthCreateAnAccountButton;

  @NonNull
  public final TextView noAuthHeading;

  /**
   * The root view itself, the same reference returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout noAuthLayout;

  @NonNull
  public final Button noAuthSignInButton;

  @NonNull
  public final TextView noAuthSubheading;

  /**
   * Required like every other child: bind fails if no view with ID textView15 is present.
   */
  @NonNull
  public final TextView textView15;

  /**
   * Typed only as View, so any view class in the layout with this ID satisfies bind.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private IncludeMyprojectsNoAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button noAuthCreateAnAccountButton, @NonNull TextView noAuthHeading,
      @NonNull ConstraintLayout noAuthLayout, @NonNull Button noAuthSignInButton,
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
  public static IncludeMyprojectsNoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyprojectsNoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout parameters here. Adding to it is done separately so that
    // root is the layout's top view rather than parent.
    View root = inflater.inflate(R.layout.include_myprojects_no_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyprojectsNoAuthBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.no_auth_create_an_account_button;
      Button noAuthCreateAnAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (noAuthCreateAnAccountButton == null) {
        break missingId;
      }

      id = R.id.no_auth_heading;
      TextView noAuthHeading = ViewBindings.findChildViewById(rootView, id);
      if (noAuthHeading == null) {
        break missingId;
      }

      // There is no search for the layout: it is rootView cast to ConstraintLayout. A differently
      // typed root therefore throws ClassCastException once the first two children are found.
      ConstraintLayout noAuthLayout = (ConstraintLayout) rootView;

      id = R.id.no_auth_sign_in_button;
      Button noAuthSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (noAuthSignInButton == null) {
        break missingId;
      }

      id = R.id.no_auth_subheading;
      TextView noAuthSubheading = ViewBindings.findChildViewById(rootView, id);
      if (noAuthSubheading == null) {
        break missingId;
      }

      // Checked after the sign-in and subheading lookups. If, say, both no_auth_heading and
      // textView15 are missing, only no_auth_heading appears in the message.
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

      return new IncludeMyprojectsNoAuthBinding((ConstraintLayout) rootView,
          noAuthCreateAnAccountButton, noAuthHeading, noAuthLayout, noAuthSignInButton,
          noAuthSubheading, textView15, view2, view3);
    }
    // Turns the numeric ID into a readable name for the message, for example
    // com.norrino.consumer:id/view3 when view3 is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
