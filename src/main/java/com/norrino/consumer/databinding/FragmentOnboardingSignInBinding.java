/*
 * Inflates or wraps the sign-in layout, whose ScrollView root holds a ConstraintLayout container
 * with email and password inputs, a spinner-capable sign-in button, forgot-password and send-link
 * buttons, a pair of dividers around an "or" text, and title and subtitle texts. Both inflate
 * overloads lead to bind. bind resolves all eleven children by id in a fixed order and returns a
 * holder only if every lookup succeeds; otherwise it throws, naming the first id that failed.
 * getRoot returns the ScrollView passed to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.input.AngiPasswordTextInput;
import com.belnomex.ui.components.input.AngiTextInput;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.SpinnerButtonPrimaryRectangle;

public final class FragmentOnboardingSignInBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ScrollView; bind fails on any other root type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as a custom input view class, so the id must point at that class in the layout or the
   * assignment from the lookup fails at runtime.
   */
  @NonNull
  public final AngiTextInput emailTextInput;

  @NonNull
  public final AppCompatButton forgotPassword;

  /**
   * Plain View, paired with rightDivider; any view class under left_divider is accepted.
   */
  @NonNull
  public final View leftDivider;

  /**
   * Found by id like the other children. It sits below the ScrollView root, and lookups search the
   * whole subtree, so views nested in it are found directly.
   */
  @NonNull
  public final ConstraintLayout onboardingSignInContainer;

  @NonNull
  public final TextView orText;

  @NonNull
  public final AngiPasswordTextInput passwordTextInput;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final AppCompatButton sendLinkButton;

  /**
   * A custom button type from the app's view utilities; as with the inputs, the layout must use
   * this class under signInButton.
   */
  @NonNull
  public final SpinnerButtonPrimaryRectangle signInButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentOnboardingSignInBinding(@NonNull ScrollView rootView,
      @NonNull AngiTextInput emailTextInput, @NonNull AppCompatButton forgotPassword,
      @NonNull View leftDivider, @NonNull ConstraintLayout onboardingSignInContainer,
      @NonNull TextView orText, @NonNull AngiPasswordTextInput passwordTextInput,
      @NonNull View rightDivider, @NonNull AppCompatButton sendLinkButton,
      @NonNull SpinnerButtonPrimaryRectangle signInButton, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.emailTextInput = emailTextInput;
    this.forgotPassword = forgotPassword;
    this.leftDivider = leftDivider;
    this.onboardingSignInContainer = onboardingSignInContainer;
    this.orText = orText;
    this.passwordTextInput = passwordTextInput;
    this.rightDivider = rightDivider;
    this.sendLinkButton = sendLinkButton;
    this.signInButton = signInButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ScrollView root itself; returning the
    // parent would break the cast in bind.
    View root = inflater.inflate(R.layout.fragment_onboarding_sign_in, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSignInBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with its id for the error message.
    int id;
    // Order decides the message when several views are missing. If both orText and title are
    // absent, orText is reported, because it is checked fifth of eleven and title last.
    missingId: {
      id = R.id.emailTextInput;
      // The result is assigned to the declared subclass type, so a view of another class under
      // this id throws ClassCastException rather than yielding null.
      AngiTextInput emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      AppCompatButton forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.left_divider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.onboardingSignInContainer;
      // Looked up like the other children, even though the others may sit inside it.
      ConstraintLayout onboardingSignInContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSignInContainer == null) {
        break missingId;
      }

      id = R.id.orText;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.passwordTextInput;
      AngiPasswordTextInput passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.sendLinkButton;
      AppCompatButton sendLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (sendLinkButton == null) {
        break missingId;
      }

      id = R.id.signInButton;
      // Same rule as the inputs: the view under signInButton must be this custom class or the
      // assignment throws.
      SpinnerButtonPrimaryRectangle signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven children were found. The ScrollView cast is the last check
      // before the holder is built.
      return new FragmentOnboardingSignInBinding((ScrollView) rootView, emailTextInput,
          forgotPassword, leftDivider, onboardingSignInContainer, orText, passwordTextInput,
          rightDivider, sendLinkButton, signInButton, subtitle, title);
    }
    // getResourceName gives the failing id's package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
