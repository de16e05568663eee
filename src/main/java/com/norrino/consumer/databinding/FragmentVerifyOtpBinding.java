/*
 * Binds the fragment_verify_otp layout to typed fields for a code input, an error box, header
 * texts, and the resend and verify buttons. inflate inflates the layout detached and passes its
 * root to bind. bind resolves every child by id and wraps the fix_priced_toolbar view in its own
 * FixPricedToolbarBinding. If any lookup fails, bind throws, naming the first absent id. The root
 * appears both through getRoot and as the root field, and the snake_case layout ids map to
 * camelCase fields.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.TertiaryButton;
import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;
import com.norrino.consumer.utility.view.HATextInput;

public final class FragmentVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * A nested binding object rather than a view, built by FixPricedToolbarBinding.bind from the
   * view with id fix_priced_toolbar.
   */
  @NonNull
  public final FixPricedToolbarBinding fixPricedToolbar;

  @NonNull
  public final TertiaryButton resendButton;

  /**
   * Same instance as rootView; bind fills it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AngiSpinnerButtonPrimary verifyAndReserveButton;

  @NonNull
  public final HATextInput verifyOtpCodeInput;

  @NonNull
  public final InsightBoxView verifyOtpError;

  @NonNull
  public final AppCompatTextView verifyOtpHeader;

  @NonNull
  public final TextView verifyOtpPhoneNumber;

  @NonNull
  public final TextView verifyOtpSubheader;

  private FragmentVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull FixPricedToolbarBinding fixPricedToolbar,
      @NonNull TertiaryButton resendButton, @NonNull ConstraintLayout root,
      @NonNull AngiSpinnerButtonPrimary verifyAndReserveButton,
      @NonNull HATextInput verifyOtpCodeInput, @NonNull InsightBoxView verifyOtpError,
      @NonNull AppCompatTextView verifyOtpHeader, @NonNull TextView verifyOtpPhoneNumber,
      @NonNull TextView verifyOtpSubheader) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.fixPricedToolbar = fixPricedToolbar;
    this.resendButton = resendButton;
    this.root = root;
    this.verifyAndReserveButton = verifyAndReserveButton;
    this.verifyOtpCodeInput = verifyOtpCodeInput;
    this.verifyOtpError = verifyOtpError;
    this.verifyOtpHeader = verifyOtpHeader;
    this.verifyOtpPhoneNumber = verifyOtpPhoneNumber;
    this.verifyOtpSubheader = verifyOtpSubheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned on its own, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view manually, so bind always gets the layout
    // root. attachToParent set to true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it on the failing one. Example: if
    // buttons_layout is found and fix_priced_toolbar is absent, id is R.id.fix_priced_toolbar, and
    // getResourceName yields its full name for the message.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.fix_priced_toolbar;
      // Fetched as a plain View, since only the nested binding below consumes it; this lookup can
      // fail only when the id is absent.
      View fixPricedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fixPricedToolbar == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never receives null. Any exception it raises
      // propagates from this call rather than through this method's missing-id message.
      FixPricedToolbarBinding binding_fixPricedToolbar = FixPricedToolbarBinding.bind(fixPricedToolbar);

      id = R.id.resend_button;
      TertiaryButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // The root itself, cast to ConstraintLayout. This step sets no id, so it can never be
      // reported as missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.verify_and_reserve_button;
      // Assigned as AngiSpinnerButtonPrimary. A view of another class under
      // verify_and_reserve_button throws ClassCastException here.
      AngiSpinnerButtonPrimary verifyAndReserveButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyAndReserveButton == null) {
        break missingId;
      }

      id = R.id.verify_otp_code_input;
      HATextInput verifyOtpCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpCodeInput == null) {
        break missingId;
      }

      id = R.id.verify_otp_error;
      InsightBoxView verifyOtpError = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpError == null) {
        break missingId;
      }

      id = R.id.verify_otp_header;
      AppCompatTextView verifyOtpHeader = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpHeader == null) {
        break missingId;
      }

      id = R.id.verify_otp_phone_number;
      TextView verifyOtpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpPhoneNumber == null) {
        break missingId;
      }

      id = R.id.verify_otp_subheader;
      TextView verifyOtpSubheader = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpSubheader == null) {
        break missingId;
      }

      // rootView and root are the same ConstraintLayout, passed twice: once for getRoot and once
      // for the public root field.
      return new FragmentVerifyOtpBinding((ConstraintLayout) rootView, buttonsLayout,
          binding_fixPricedToolbar, resendButton, root, verifyAndReserveButton, verifyOtpCodeInput,
          verifyOtpError, verifyOtpHeader, verifyOtpPhoneNumber, verifyOtpSubheader);
    }
    // Reached only through a break. Converts the last assigned id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
