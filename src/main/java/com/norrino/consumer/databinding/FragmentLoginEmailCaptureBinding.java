/*
 * Gives typed access to the views of the email-capture login layout. inflate builds the layout and
 * passes its root to bind. bind looks up eight child views by id in declaration order. The first
 * id that is absent stops binding with a NullPointerException naming that id, so a returned
 * instance never holds a null field. getRoot returns the supplied root, which bind casts to
 * ScrollView only after all eight lookups succeed.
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
import com.norrino.consumer.utility.view.HATextInput;

public final class FragmentLoginEmailCaptureBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton createAccountButton;

  @NonNull
  public final HATextInput emailTextInput;

  @NonNull
  public final TextView expiredLinkText;

  @NonNull
  public final AppCompatButton forgotPasswordButton;

  /**
   * Declared as plain View, so any widget that carries this id satisfies the lookup.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView newToObriDexText;

  @NonNull
  public final AppCompatButton nextButton;

  /**
   * Private; bind is the only path that builds an instance, and it does so only once all eight
   * views exist.
   */
  private FragmentLoginEmailCaptureBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton createAccountButton, @NonNull HATextInput emailTextInput,
      @NonNull TextView expiredLinkText, @NonNull AppCompatButton forgotPasswordButton,
      @NonNull View horizontalDivider, @NonNull TextView loginTitle,
      @NonNull TextView newToObriDexText, @NonNull AppCompatButton nextButton) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.emailTextInput = emailTextInput;
    this.expiredLinkText = expiredLinkText;
    this.forgotPasswordButton = forgotPasswordButton;
    this.horizontalDivider = horizontalDivider;
    this.loginTitle = loginTitle;
    this.newToObriDexText = newToObriDexText;
    this.nextButton = nextButton;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the call returns the layout root, not the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_login_email_capture, parent, false);
    // A null parent with attachToParent set to true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailCaptureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id set to the failing lookup, so the message below reports
    // the first absent view in check order.
    missingId: {
      id = R.id.createAccountButton;
      // A view with this id but a different class fails with ClassCastException at this
      // assignment, not with the missing-view error.
      AppCompatButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
      HATextInput emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.expiredLinkText;
      TextView expiredLinkText = ViewBindings.findChildViewById(rootView, id);
      if (expiredLinkText == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      AppCompatButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.newToObriDexText;
      TextView newToObriDexText = ViewBindings.findChildViewById(rootView, id);
      if (newToObriDexText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root cast runs last, so a root of the wrong type shows up as ClassCastException only
      // after every child has been found.
      return new FragmentLoginEmailCaptureBinding((ScrollView) rootView, createAccountButton,
          emailTextInput, expiredLinkText, forgotPasswordButton, horizontalDivider, loginTitle,
          newToObriDexText, nextButton);
    }
    // Converts the failing int id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
