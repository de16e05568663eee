/*
 * Holds typed references to the views of the pay_a_pro_confirm_payment_login_block_include layout:
 * a ConstraintLayout root with two text views, a SpinnerButtonPrimary and an AppCompatButton. The
 * inflate overloads inflate the layout unattached, add it to the parent themselves when asked, and
 * pass the root to bind. bind looks up the four children by ID in order and throws on the first
 * one that is missing, so every public field of a returned instance is non-null.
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
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class PayAProConfirmPaymentLoginBlockIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinnerButtonPrimary emailLinkButton;

  @NonNull
  public final TextView loginInstructions;

  @NonNull
  public final TextView loginToContinueHeader;

  @NonNull
  public final AppCompatButton tryAgainButton;

  private PayAProConfirmPaymentLoginBlockIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinnerButtonPrimary emailLinkButton, @NonNull TextView loginInstructions,
      @NonNull TextView loginToContinueHeader, @NonNull AppCompatButton tryAgainButton) {
    this.rootView = rootView;
    this.emailLinkButton = emailLinkButton;
    this.loginInstructions = loginInstructions;
    this.loginToContinueHeader = loginToContinueHeader;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAProConfirmPaymentLoginBlockIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and its root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAProConfirmPaymentLoginBlockIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false because inflating with true would return the parent, and
    // bind needs the layout root. parent is then used only for addView and must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pay_a_pro_confirm_payment_login_block_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAProConfirmPaymentLoginBlockIncludeBinding bind(@NonNull View rootView) {
    // Tracks the ID of the last lookup so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the exception below, and the only normal
    // exit is the return once all four children are found.
    missingId: {
      id = R.id.emailLinkButton;
      SpinnerButtonPrimary emailLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (emailLinkButton == null) {
        break missingId;
      }

      id = R.id.loginInstructions;
      TextView loginInstructions = ViewBindings.findChildViewById(rootView, id);
      if (loginInstructions == null) {
        break missingId;
      }

      id = R.id.loginToContinueHeader;
      TextView loginToContinueHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginToContinueHeader == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      AppCompatButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root view throws
      // ClassCastException after the lookups have succeeded.
      return new PayAProConfirmPaymentLoginBlockIncludeBinding((ConstraintLayout) rootView,
          emailLinkButton, loginInstructions, loginToContinueHeader, tryAgainButton);
    }
    // id holds the ID of the failed lookup. For example, if emailLinkButton and loginInstructions
    // are found but loginToContinueHeader is not, id is R.id.loginToContinueHeader and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
