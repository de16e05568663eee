/*
 * Gives typed access to the views of the create-account layout, so callers do not have to look
 * each one up by id. A caller either calls inflate, which builds the layout and passes its root to
 * bind, or calls bind on a view tree that already exists. bind checks eight child ids in a fixed
 * order and stops at the first one that is absent, so every public field of a returned instance is
 * non-null. The layout root must be a ScrollView. It is stored twice: as the private rootView
 * returned by getRoot, and as the public scrollView field.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HAPasswordTextInput;
import com.norrino.consumer.utility.view.HATextInput;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class FragmentLoginCreateAccountBinding implements ViewBinding {
  /**
   * Layout root as handed to bind; getRoot returns it to meet the ViewBinding contract.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout createAccountButtonLayout;

  @NonNull
  public final HATextInput createAccountEmail;

  @NonNull
  public final TextView createAccountHeader;

  @NonNull
  public final HAPasswordTextInput createAccountPassword;

  @NonNull
  public final CheckBox createAccountSendMeInfoCheckBox;

  @NonNull
  public final AppCompatTextView createAccountSendMeInfoLabel;

  @NonNull
  public final SpinnerButtonPrimary createAccountSignupButton;

  @NonNull
  public final HATextInput createAccountZipCode;

  /**
   * Same object as rootView, because bind passes the cast root for both; no child is looked up for
   * this field.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentLoginCreateAccountBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout createAccountButtonLayout, @NonNull HATextInput createAccountEmail,
      @NonNull TextView createAccountHeader, @NonNull HAPasswordTextInput createAccountPassword,
      @NonNull CheckBox createAccountSendMeInfoCheckBox,
      @NonNull AppCompatTextView createAccountSendMeInfoLabel,
      @NonNull SpinnerButtonPrimary createAccountSignupButton,
      @NonNull HATextInput createAccountZipCode, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.createAccountButtonLayout = createAccountButtonLayout;
    this.createAccountEmail = createAccountEmail;
    this.createAccountHeader = createAccountHeader;
    this.createAccountPassword = createAccountPassword;
    this.createAccountSendMeInfoCheckBox = createAccountSendMeInfoCheckBox;
    this.createAccountSendMeInfoLabel = createAccountSendMeInfoLabel;
    this.createAccountSignupButton = createAccountSignupButton;
    this.createAccountZipCode = createAccountZipCode;
    this.scrollView = scrollView;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // and bind needs that root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_login_create_account, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCreateAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break skips the return and jumps to the failure code below, with id still holding the
    // lookup that failed. For example, if both the email and password inputs are absent, the email
    // id is reported because it is checked first.
    missingId: {
      id = R.id.create_account_button_layout;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the id.
      FrameLayout createAccountButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButtonLayout == null) {
        break missingId;
      }

      id = R.id.createAccountEmail;
      HATextInput createAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (createAccountEmail == null) {
        break missingId;
      }

      id = R.id.createAccountHeader;
      TextView createAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (createAccountHeader == null) {
        break missingId;
      }

      id = R.id.createAccountPassword;
      HAPasswordTextInput createAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPassword == null) {
        break missingId;
      }

      id = R.id.createAccountSendMeInfoCheckBox;
      CheckBox createAccountSendMeInfoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (createAccountSendMeInfoCheckBox == null) {
        break missingId;
      }

      id = R.id.createAccountSendMeInfoLabel;
      AppCompatTextView createAccountSendMeInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (createAccountSendMeInfoLabel == null) {
        break missingId;
      }

      id = R.id.createAccountSignupButton;
      SpinnerButtonPrimary createAccountSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountSignupButton == null) {
        break missingId;
      }

      id = R.id.createAccountZipCode;
      HATextInput createAccountZipCode = ViewBindings.findChildViewById(rootView, id);
      if (createAccountZipCode == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the layout root is not a
      // ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      return new FragmentLoginCreateAccountBinding((ScrollView) rootView,
          createAccountButtonLayout, createAccountEmail, createAccountHeader,
          createAccountPassword, createAccountSendMeInfoCheckBox, createAccountSendMeInfoLabel,
          createAccountSignupButton, createAccountZipCode, scrollView);
    }
    // getResourceName turns the int id into its package:type/name form so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
