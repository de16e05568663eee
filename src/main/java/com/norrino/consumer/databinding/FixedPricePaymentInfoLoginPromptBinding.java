/*
 * Binds the fixed_price_payment_info_login_prompt layout, whose root is a ConstraintLayout, to
 * typed fields for its buttons and text views. Both inflate overloads end in bind. bind looks up
 * four children by id, reuses the root itself as loginPrompt, and throws a NullPointerException
 * naming the first id it cannot find. FixedPricePaymentInfoBinding.bind calls this bind on its
 * loginPromptView include.
 */
package com.norrino.consumer.databinding;

import android.annotation.SuppressLint;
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
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class FixedPricePaymentInfoLoginPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinnerButtonPrimary emailMeALinkButton;

  @NonNull
  public final TextView logInHelpfulTextView;

  @NonNull
  public final TextView logInToContinueTextView;

  /**
   * loginPrompt is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout loginPrompt;

  @NonNull
  public final AppCompatButton tryAgainButton;

  private FixedPricePaymentInfoLoginPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinnerButtonPrimary emailMeALinkButton, @NonNull TextView logInHelpfulTextView,
      @NonNull TextView logInToContinueTextView, @NonNull ConstraintLayout loginPrompt,
      @NonNull AppCompatButton tryAgainButton) {
    this.rootView = rootView;
    this.emailMeALinkButton = emailMeALinkButton;
    this.logInHelpfulTextView = logInHelpfulTextView;
    this.logInToContinueTextView = logInToContinueTextView;
    this.loginPrompt = loginPrompt;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixedPricePaymentInfoLoginPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static FixedPricePaymentInfoLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root, not the parent, is passed to bind. A
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fixed_price_payment_info_login_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only beneath rootView, so a root that is not a ViewGroup finds no children and
   * fails on the first id, emailMeALinkButton.
   */
  @NonNull
  public static FixedPricePaymentInfoLoginPromptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emailMeALinkButton;
      SpinnerButtonPrimary emailMeALinkButton = ViewBindings.findChildViewById(rootView, id);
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

      // Taken from rootView instead of a lookup, because findChildViewById never matches the root
      // itself. This cast throws ClassCastException for a root that is not a ConstraintLayout, and
      // it runs before tryAgainButton is checked.
      ConstraintLayout loginPrompt = (ConstraintLayout) rootView;

      id = R.id.tryAgainButton;
      AppCompatButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new FixedPricePaymentInfoLoginPromptBinding((ConstraintLayout) rootView,
          emailMeALinkButton, logInHelpfulTextView, logInToContinueTextView, loginPrompt,
          tryAgainButton);
    }
    // Converts the failing id into its resource name; for example, an absent tryAgainButton yields
    // a name ending in id/tryAgainButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
