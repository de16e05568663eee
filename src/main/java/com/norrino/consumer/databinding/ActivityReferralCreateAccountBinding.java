/*
 * Binds the referral create-account layout, whose root is a ScrollView, and exposes eight views
 * found under it as typed fields. Each inflate overload builds the tree and calls bind. bind looks
 * up every view by id in a fixed order and calls the constructor only when all eight are present.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HATextInput;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class ActivityReferralCreateAccountBinding implements ViewBinding {
  /**
   * The scrolling root, reached through getRoot. It is a different object from
   * referralCreateAccountRootView, which is a descendant found by id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeX;

  @NonNull
  public final CheckBox createAccountSendMeInfoCheckBox;

  @NonNull
  public final AppCompatTextView createAccountSendMeInfoLabel;

  @NonNull
  public final TextView createYourFreeAccountTextView;

  @NonNull
  public final HATextInput emailTextInput;

  @NonNull
  public final HATextInput nameTextInput;

  /**
   * Looked up by its own id like the other children, so it is a view inside the ScrollView, not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout referralCreateAccountRootView;

  @NonNull
  public final SpinnerButtonPrimary submitButton;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityReferralCreateAccountBinding(@NonNull ScrollView rootView,
      @NonNull ImageView closeX, @NonNull CheckBox createAccountSendMeInfoCheckBox,
      @NonNull AppCompatTextView createAccountSendMeInfoLabel,
      @NonNull TextView createYourFreeAccountTextView, @NonNull HATextInput emailTextInput,
      @NonNull HATextInput nameTextInput,
      @NonNull ConstraintLayout referralCreateAccountRootView,
      @NonNull SpinnerButtonPrimary submitButton) {
    this.rootView = rootView;
    this.closeX = closeX;
    this.createAccountSendMeInfoCheckBox = createAccountSendMeInfoCheckBox;
    this.createAccountSendMeInfoLabel = createAccountSendMeInfoLabel;
    this.createYourFreeAccountTextView = createYourFreeAccountTextView;
    this.emailTextInput = emailTextInput;
    this.nameTextInput = nameTextInput;
    this.referralCreateAccountRootView = referralCreateAccountRootView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: no container layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static ActivityReferralCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so that inflate
    // returns the root itself for bind.
    View root = inflater.inflate(R.layout.activity_referral_create_account, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralCreateAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The lookups run in the order written below, so when several views are missing the message
    // names the earliest. Example: with both closeX and submitButton absent, closeX is reported.
    missingId: {
      id = R.id.closeX;
      ImageView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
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

      id = R.id.createYourFreeAccountTextView;
      TextView createYourFreeAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (createYourFreeAccountTextView == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
      HATextInput emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.nameTextInput;
      HATextInput nameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInput == null) {
        break missingId;
      }

      id = R.id.referralCreateAccountRootView;
      ConstraintLayout referralCreateAccountRootView = ViewBindings.findChildViewById(rootView, id);
      if (referralCreateAccountRootView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      SpinnerButtonPrimary submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all eight lookups, so a missing view is
      // reported before a wrong root type would throw ClassCastException.
      return new ActivityReferralCreateAccountBinding((ScrollView) rootView, closeX,
          createAccountSendMeInfoCheckBox, createAccountSendMeInfoLabel, createYourFreeAccountTextView,
          emailTextInput, nameTextInput, referralCreateAccountRootView, submitButton);
    }
    // Runs only after a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
