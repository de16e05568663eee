/*
 * Gives typed access to the include_myprojects_comm_auth layout: a heading, a subheading and a
 * sign-in button inside a ConstraintLayout root. Every path ends in bind, which looks each child
 * up by ID. bind either returns a binding whose final fields hold them all or throws a
 * NullPointerException with the resource name of the first one absent. The inflate overloads
 * differ only in whether a parent supplies layout parameters and receives the new root.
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

public final class IncludeMyprojectsCommAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commAuthHeading;

  /**
   * Same object as rootView and getRoot(), since bind supplies the root cast to ConstraintLayout
   * for both parameters.
   */
  @NonNull
  public final ConstraintLayout commAuthLayout;

  @NonNull
  public final Button commAuthSignInButton;

  @NonNull
  public final TextView commAuthSubheading;

  private IncludeMyprojectsCommAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commAuthHeading, @NonNull ConstraintLayout commAuthLayout,
      @NonNull Button commAuthSignInButton, @NonNull TextView commAuthSubheading) {
    this.rootView = rootView;
    this.commAuthHeading = commAuthHeading;
    this.commAuthLayout = commAuthLayout;
    this.commAuthSignInButton = commAuthSignInButton;
    this.commAuthSubheading = commAuthSubheading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMyprojectsCommAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyprojectsCommAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_myprojects_comm_auth, parent, false);
    // Attaching happens here rather than in the inflater call, so the inflater's return value
    // stays the layout root. With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyprojectsCommAuthBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.comm_auth_heading;
      TextView commAuthHeading = ViewBindings.findChildViewById(rootView, id);
      if (commAuthHeading == null) {
        break missingId;
      }

      // Taken from rootView without a search. If the root is not a ConstraintLayout this cast
      // throws ClassCastException, after the heading lookup has already succeeded.
      ConstraintLayout commAuthLayout = (ConstraintLayout) rootView;

      id = R.id.comm_auth_sign_in_button;
      Button commAuthSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (commAuthSignInButton == null) {
        break missingId;
      }

      id = R.id.comm_auth_subheading;
      TextView commAuthSubheading = ViewBindings.findChildViewById(rootView, id);
      if (commAuthSubheading == null) {
        break missingId;
      }

      return new IncludeMyprojectsCommAuthBinding((ConstraintLayout) rootView, commAuthHeading,
          commAuthLayout, commAuthSignInButton, commAuthSubheading);
    }
    // Converts the integer in id, the last one assigned before the break, into a name such as
    // com.norrino.consumer:id/comm_auth_sign_in_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
