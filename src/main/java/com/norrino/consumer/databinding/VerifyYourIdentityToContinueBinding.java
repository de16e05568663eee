/*
 * Binds a ConstraintLayout layout holding two text views and two buttons, emailMeALinkButton and
 * tryAgainButton. inflate builds R.layout.verify_your_identity_to_continue unattached, optionally
 * adds it to a parent, then passes the root to bind. bind checks the four children by id and
 * returns them with the root. The root is exposed both through getRoot and as authCheck.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class VerifyYourIdentityToContinueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as getRoot; bind takes it from the root by cast, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout authCheck;

  @NonNull
  public final AppCompatButton emailMeALinkButton;

  @NonNull
  public final TextView logInHelpfulTextView;

  @NonNull
  public final TextView logInToContinueTextView;

  @NonNull
  public final AppCompatButton tryAgainButton;

  private VerifyYourIdentityToContinueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authCheck, @NonNull AppCompatButton emailMeALinkButton,
      @NonNull TextView logInHelpfulTextView, @NonNull TextView logInToContinueTextView,
      @NonNull AppCompatButton tryAgainButton) {
    this.rootView = rootView;
    this.authCheck = authCheck;
    this.emailMeALinkButton = emailMeALinkButton;
    this.logInHelpfulTextView = logInHelpfulTextView;
    this.logInToContinueTextView = logInToContinueTextView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyYourIdentityToContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyYourIdentityToContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.verify_your_identity_to_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyYourIdentityToContinueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before emailMeALinkButton is checked; it sits inside the block yet never breaks out of it.
      ConstraintLayout authCheck = (ConstraintLayout) rootView;

      // Lookups follow constructor order, so with both buttons missing only emailMeALinkButton is
      // named in the exception.
      id = R.id.emailMeALinkButton;
      AppCompatButton emailMeALinkButton = ViewBindings.findChildViewById(rootView, id);
      if (emailMeALinkButton == null) {
        break missingId;
      }

      id = R.id.logInHelpfulTextView;
      TextView logInHelpfulTextView = ViewBindings.findChildViewById(rootView, id);
      if (logInHelpfulTextView == null) {
        break missingId;
      }

      id = R.id.logInToContinueTextView;
      TextView logInToContinueTextView = ViewBindings.findChildViewById(rootView, id);
      if (logInToContinueTextView == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      AppCompatButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new VerifyYourIdentityToContinueBinding((ConstraintLayout) rootView, authCheck,
          emailMeALinkButton, logInHelpfulTextView, logInToContinueTextView, tryAgainButton);
    }
    // The message takes the form "Missing required view with ID: package:id/tryAgainButton" when
    // tryAgainButton is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
