/*
 * Gives typed access to the views of the fragment_home_more layout, so callers can reach each
 * button and text view without their own lookups. A caller either uses an inflate overload, which
 * always ends in bind, or passes an already inflated root straight to bind. bind finds each
 * required child by id in a fixed order and hands the results to the private constructor, which
 * only stores them. Every public field on a returned instance is therefore set once and non-null.
 * If any lookup fails, no instance is made and bind throws.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

/**
 * The fields are public and final, so callers read views directly; an instance keeps no other
 * state and never changes after construction.
 */
public final class FragmentHomeMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout rather
   * than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aboutObridexButton;

  @NonNull
  public final TextView accessibleWebsiteObridexButton;

  @NonNull
  public final TextView angiKeyButton;

  @NonNull
  public final TextView contactUsButton;

  @NonNull
  public final TextView costGuideButton;

  @NonNull
  public final TextView directoryButton;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final TextView favoriteProsButton;

  @NonNull
  public final TextView hmpButton;

  @NonNull
  public final TextView leaveFeedbackButton;

  @NonNull
  public final TextView letterText;

  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final TextView messageNotificationsButton;

  @NonNull
  public final TextView messagePaymentMethodButton;

  @NonNull
  public final TextView myProsButton;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final TextView resetPasswordButton;

  @NonNull
  public final TextView shareButton;

  /**
   * Despite the button name, this field is a LinearLayout, so only View and ViewGroup methods are
   * available on it without a cast.
   */
  @NonNull
  public final LinearLayout signUpButton;

  /**
   * Both headers are required by bind, so both exist in every bound layout at the same time.
   */
  @NonNull
  public final LinearLayout signedInHeader;

  @NonNull
  public final TextView signedOutHeader;

  @NonNull
  public final Space space;

  /**
   * Held as an ImageView, not a TextView like most of the buttons here.
   */
  @NonNull
  public final ImageView testSettingsButton;

  @NonNull
  public final TextView yourPaymentsButton;

  /**
   * Only assigns and performs no checks of its own; it relies on bind to have rejected every null
   * view first. Being private, it can be reached only through bind, which keeps the non-null
   * promise on each field.
   */
  private FragmentHomeMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView aboutObridexButton,
      @NonNull TextView accessibleWebsiteObridexButton, @NonNull TextView angiKeyButton,
      @NonNull TextView contactUsButton, @NonNull TextView costGuideButton,
      @NonNull TextView directoryButton, @NonNull AppCompatTextView emailText,
      @NonNull TextView favoriteProsButton, @NonNull TextView hmpButton,
      @NonNull TextView leaveFeedbackButton, @NonNull TextView letterText,
      @NonNull TextView logoutButton, @NonNull TextView messageNotificationsButton,
      @NonNull TextView messagePaymentMethodButton, @NonNull TextView myProsButton,
      @NonNull AppCompatTextView nameText, @NonNull TextView resetPasswordButton,
      @NonNull TextView shareButton, @NonNull LinearLayout signUpButton,
      @NonNull LinearLayout signedInHeader, @NonNull TextView signedOutHeader, @NonNull Space space,
      @NonNull ImageView testSettingsButton, @NonNull TextView yourPaymentsButton) {
    this.rootView = rootView;
    this.aboutObridexButton = aboutObridexButton;
    this.accessibleWebsiteObridexButton = accessibleWebsiteObridexButton;
    this.angiKeyButton = angiKeyButton;
    this.contactUsButton = contactUsButton;
    this.costGuideButton = costGuideButton;
    this.directoryButton = directoryButton;
    this.emailText = emailText;
    this.favoriteProsButton = favoriteProsButton;
    this.hmpButton = hmpButton;
    this.leaveFeedbackButton = leaveFeedbackButton;
    this.letterText = letterText;
    this.logoutButton = logoutButton;
    this.messageNotificationsButton = messageNotificationsButton;
    this.messagePaymentMethodButton = messagePaymentMethodButton;
    this.myProsButton = myProsButton;
    this.nameText = nameText;
    this.resetPasswordButton = resetPasswordButton;
    this.shareButton = shareButton;
    this.signUpButton = signUpButton;
    this.signedInHeader = signedInHeader;
    this.signedOutHeader = signedOutHeader;
    this.space = space;
    this.testSettingsButton = testSettingsButton;
    this.yourPaymentsButton = yourPaymentsButton;
  }

  /**
   * Returns the same root instance on every call; the FrameLayout return type narrows
   * ViewBinding's View so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add getRoot() to a container
   * itself. With a null parent, the root's own layout parameters have no container to be resolved
   * against.
   */
  @NonNull
  public static FragmentHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root to parent afterwards only if asked.
   * The value passed to bind is therefore the layout's own root rather than parent, while a
   * non-null parent still supplies layout parameters.
   */
  @NonNull
  public static FragmentHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_more, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws
    // NullPointerException. For example, inflate(inflater, container, true) adds the root as
    // container's last child and then binds it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view is reported even though the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Returns only when every lookup succeeds. A failed check breaks out of the labeled block with
   * id still holding the failing resource id, and the code after the block turns it into the error
   * message. The root is cast to FrameLayout at the end, so a root of any other class throws
   * ClassCastException even when every child is present.
   */
  @NonNull
  public static FragmentHomeMoreBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives a break. Each step writes it
    // before its lookup, so it always names the view being checked.
    int id;
    // Single exit for every failure: a break skips the remaining lookups and the return and lands
    // at the error code below.
    missingId: {
      id = R.id.about_obridex_button;
      // The result is cast to the declared variable type, so if the layout holds a different
      // widget class under this id, the assignment throws ClassCastException instead of breaking
      // out.
      TextView aboutObridexButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutObridexButton == null) {
        break missingId;
      }

      id = R.id.accessible_website_obridex_button;
      TextView accessibleWebsiteObridexButton = ViewBindings.findChildViewById(rootView, id);
      if (accessibleWebsiteObridexButton == null) {
        break missingId;
      }

      id = R.id.angi_key_button;
      TextView angiKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (angiKeyButton == null) {
        break missingId;
      }

      id = R.id.contact_us_button;
      TextView contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.cost_guide_button;
      TextView costGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (costGuideButton == null) {
        break missingId;
      }

      id = R.id.directory_button;
      TextView directoryButton = ViewBindings.findChildViewById(rootView, id);
      if (directoryButton == null) {
        break missingId;
      }

      id = R.id.email_text;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.favorite_pros_button;
      TextView favoriteProsButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteProsButton == null) {
        break missingId;
      }

      id = R.id.hmpButton;
      TextView hmpButton = ViewBindings.findChildViewById(rootView, id);
      if (hmpButton == null) {
        break missingId;
      }

      id = R.id.leave_feedback_button;
      TextView leaveFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveFeedbackButton == null) {
        break missingId;
      }

      id = R.id.letter_text;
      TextView letterText = ViewBindings.findChildViewById(rootView, id);
      if (letterText == null) {
        break missingId;
      }

      id = R.id.logout_button;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.message_notifications_button;
      TextView messageNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (messageNotificationsButton == null) {
        break missingId;
      }

      id = R.id.message_payment_method_button;
      TextView messagePaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (messagePaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.my_pros_button;
      TextView myProsButton = ViewBindings.findChildViewById(rootView, id);
      if (myProsButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.reset_password_button;
      TextView resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Worked case: if sign_up_button is absent but every earlier id is found, this check breaks
      // with id equal to R.id.sign_up_button. The lookups from signed_in_header onward never run.
      id = R.id.sign_up_button;
      LinearLayout signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.signed_in_header;
      LinearLayout signedInHeader = ViewBindings.findChildViewById(rootView, id);
      if (signedInHeader == null) {
        break missingId;
      }

      id = R.id.signed_out_header;
      TextView signedOutHeader = ViewBindings.findChildViewById(rootView, id);
      if (signedOutHeader == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.test_settings_button;
      ImageView testSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (testSettingsButton == null) {
        break missingId;
      }

      id = R.id.your_payments_button;
      TextView yourPaymentsButton = ViewBindings.findChildViewById(rootView, id);
      if (yourPaymentsButton == null) {
        break missingId;
      }

      // Reached only when no check broke out, so every local passed here is non-null, as the
      // constructor expects.
      return new FragmentHomeMoreBinding((FrameLayout) rootView, aboutObridexButton,
          accessibleWebsiteObridexButton, angiKeyButton, contactUsButton, costGuideButton,
          directoryButton, emailText, favoriteProsButton, hmpButton, leaveFeedbackButton,
          letterText, logoutButton, messageNotificationsButton, messagePaymentMethodButton,
          myProsButton, nameText, resetPasswordButton, shareButton, signUpButton, signedInHeader,
          signedOutHeader, space, testSettingsButton, yourPaymentsButton);
    }
    // getResourceName gives the "package:type/entry" form. For example, it gives
    // "com.norrino.consumer:id/logout_button" when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding; a caller that wants to
    // recover must catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
