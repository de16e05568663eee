/*
 * Binds the views of the include_comm_auth layout to typed fields: a ConstraintLayout root holding
 * a heading, a subheading and a sign-in button. Both inflate overloads end in bind, which can also
 * take a root inflated elsewhere. bind finds each child by id and throws if one is absent, so
 * every field of a built instance is non-null.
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

public final class IncludeCommAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commAuthHeading;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout commAuthLayout;

  @NonNull
  public final Button commAuthSignInButton;

  @NonNull
  public final TextView commAuthSubheading;

  private IncludeCommAuthBinding(@NonNull ConstraintLayout rootView,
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
  public static IncludeCommAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because with attach set LayoutInflater would return the parent
    // rather than the layout root that bind needs. A true attachToParent needs a non-null parent,
    // or addView below throws.
    View root = inflater.inflate(R.layout.include_comm_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.comm_auth_heading;
      TextView commAuthHeading = ViewBindings.findChildViewById(rootView, id);
      if (commAuthHeading == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, not with
      // the missing-view error.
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

      return new IncludeCommAuthBinding((ConstraintLayout) rootView, commAuthHeading,
          commAuthLayout, commAuthSignInButton, commAuthSubheading);
    }
    // id still holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
