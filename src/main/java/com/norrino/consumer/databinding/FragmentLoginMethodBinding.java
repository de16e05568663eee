/*
 * Gives typed access to the views of the login-method layout, which offers a password input and an
 * email-link option. inflate builds the layout and passes its root to bind. bind finds six child
 * views by id in order and fails with a NullPointerException naming the first id that is absent.
 * The ScrollView root is kept in two fields: the private root returned by getRoot, and a public
 * field that is confusingly named rootView.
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
import com.norrino.consumer.utility.view.SpinnerButtonSecondary;

public final class FragmentLoginMethodBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as the public rootView field.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final AppCompatButton emailLinkButton;

  @NonNull
  public final TextView emailLinkLabel;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final SpinnerButtonSecondary loginButton;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final HAPasswordTextInput passwordTextInput;

  /**
   * Despite its name, this public field is not a child found by id; bind fills it with the same
   * cast root that is stored in root.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Private; the argument order has root first and rootView last, and bind supplies the same
   * object for both.
   */
  private FragmentLoginMethodBinding(@NonNull ScrollView root,
      @NonNull AppCompatButton emailLinkButton, @NonNull TextView emailLinkLabel,
      @NonNull View horizontalDivider, @NonNull SpinnerButtonSecondary loginButton,
      @NonNull TextView passwordLabel, @NonNull HAPasswordTextInput passwordTextInput,
      @NonNull ScrollView rootView) {
    this.root = root;
    this.emailLinkButton = emailLinkButton;
    this.emailLinkLabel = emailLinkLabel;
    this.horizontalDivider = horizontalDivider;
    this.loginButton = loginButton;
    this.passwordLabel = passwordLabel;
    this.passwordTextInput = passwordTextInput;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root for bind; parent still supplies
    // layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_login_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break jumps past the return with id naming the failed lookup. For example, if
    // loginButton is absent, the four lookups before it succeed and id ends as R.id.loginButton.
    missingId: {
      id = R.id.emailLinkButton;
      AppCompatButton emailLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (emailLinkButton == null) {
        break missingId;
      }

      id = R.id.emailLinkLabel;
      TextView emailLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLinkLabel == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      // Plain View type, so this lookup cannot fail on a class mismatch; the typed lookups throw
      // ClassCastException if the found view is of another class.
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.loginButton;
      SpinnerButtonSecondary loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordLabel;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.passwordTextInput;
      HAPasswordTextInput passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView; the same cast is
      // repeated in the constructor call below.
      ScrollView rootView1 = (ScrollView) rootView;

      return new FragmentLoginMethodBinding((ScrollView) rootView, emailLinkButton, emailLinkLabel,
          horizontalDivider, loginButton, passwordLabel, passwordTextInput, rootView1);
    }
    // getResourceName gives the readable package:type/name form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
