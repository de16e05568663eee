/*
 * Binds the cure_fail_fragment layout to typed fields, so callers reach its views without repeated
 * lookups. A caller either inflates the layout through one of the inflate overloads, both of which
 * end in bind, or passes an already inflated root straight to bind. bind looks up six required
 * children and uses the root itself as projectAddressRoot. It throws if any child is missing, so a
 * returned binding always has every field set.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class CureFailFragmentBinding implements ViewBinding {
  /**
   * Same object as projectAddressRoot; it is kept separately as the value getRoot returns.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView actualPhoneNumber;

  @NonNull
  public final SpinnerButtonPrimary callNowButton;

  @NonNull
  public final ConstraintLayout contactConstraintLayout;

  @NonNull
  public final AppCompatTextView pleaseEnterAValidNumber;

  @NonNull
  public final ScrollView projectAddressRoot;

  @NonNull
  public final AppCompatTextView wasThisPhoneNumberCorrect;

  @NonNull
  public final AppCompatTextView weCouldNotVerifyThisNumber;

  /**
   * Private, so instances come only from bind, which has checked every view first.
   */
  private CureFailFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView actualPhoneNumber, @NonNull SpinnerButtonPrimary callNowButton,
      @NonNull ConstraintLayout contactConstraintLayout,
      @NonNull AppCompatTextView pleaseEnterAValidNumber,
      @NonNull ScrollView projectAddressRoot,
      @NonNull AppCompatTextView wasThisPhoneNumberCorrect,
      @NonNull AppCompatTextView weCouldNotVerifyThisNumber) {
    this.rootView = rootView;
    this.actualPhoneNumber = actualPhoneNumber;
    this.callNowButton = callNowButton;
    this.contactConstraintLayout = contactConstraintLayout;
    this.pleaseEnterAValidNumber = pleaseEnterAValidNumber;
    this.projectAddressRoot = projectAddressRoot;
    this.wasThisPhoneNumberCorrect = wasThisPhoneNumberCorrect;
    this.weCouldNotVerifyThisNumber = weCouldNotVerifyThisNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CureFailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from any container and the view stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CureFailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent, while parent is still used to build layout params. Attaching by hand afterwards
    // means bind always receives the ScrollView. attachToParent true needs a non-null parent,
    // because parent.addView is called on it.
    View root = inflater.inflate(R.layout.cure_fail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CureFailFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.actual_phone_number;
      AppCompatTextView actualPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (actualPhoneNumber == null) {
        break missingId;
      }

      id = R.id.call_now_button;
      SpinnerButtonPrimary callNowButton = ViewBindings.findChildViewById(rootView, id);
      if (callNowButton == null) {
        break missingId;
      }

      id = R.id.contact_constraint_layout;
      ConstraintLayout contactConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactConstraintLayout == null) {
        break missingId;
      }

      id = R.id.please_enter_a_valid_number;
      AppCompatTextView pleaseEnterAValidNumber = ViewBindings.findChildViewById(rootView, id);
      if (pleaseEnterAValidNumber == null) {
        break missingId;
      }

      // No lookup here: this is the root view cast to ScrollView, so a layout whose root has
      // another type fails with ClassCastException instead of the missing-view error.
      ScrollView projectAddressRoot = (ScrollView) rootView;

      id = R.id.was_this_phone_number_correct;
      AppCompatTextView wasThisPhoneNumberCorrect = ViewBindings.findChildViewById(rootView, id);
      if (wasThisPhoneNumberCorrect == null) {
        break missingId;
      }

      id = R.id.we_could_not_verify_this_number;
      AppCompatTextView weCouldNotVerifyThisNumber = ViewBindings.findChildViewById(rootView, id);
      if (weCouldNotVerifyThisNumber == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as projectAddressRoot, so both fields refer to
      // the same ScrollView.
      return new CureFailFragmentBinding((ScrollView) rootView, actualPhoneNumber, callNowButton,
          contactConstraintLayout, pleaseEnterAValidNumber, projectAddressRoot,
          wasThisPhoneNumberCorrect, weCouldNotVerifyThisNumber);
    }
    // Only reached on failure. Gives the full name, such as
    // "com.norrino.consumer:id/call_now_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
