/*
 * Binds a menu layout inside a frame root. It holds a signed-in header, a signed-out header, a
 * sign-up row, name, letter and email text views, a column of menu text views, a settings icon, a
 * space and a fragment container. inflate builds the tree and passes it to bind, which looks up
 * twenty-two ids in a fixed order and throws, naming the first one it cannot find. No nested
 * binding is involved. The binding only holds references and sets no text, visibility or
 * listeners.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentHomeMoreDeprecatedBinding implements ViewBinding {
  /**
   * Root returned by getRoot; every other field is a descendant found under it by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aboutObridexButton;

  @NonNull
  public final TextView accessibleWebsiteObridexButton;

  @NonNull
  public final TextView contactUsButton;

  @NonNull
  public final TextView costGuideButton;

  @NonNull
  public final TextView directoryButton;

  /**
   * Typed as AppCompatTextView, as is nameText. A view under email_text whose class does not
   * extend it fails the assignment cast in bind instead of being reported as missing.
   */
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
  public final TextView managerMembershipButton;

  @NonNull
  public final TextView messageNotificationsButton;

  @NonNull
  public final TextView messagePaymentMethodButton;

  @NonNull
  public final TextView myProsButton;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Declared as a LinearLayout although named as a button, so the layout element and the lookup
   * type in bind must change together.
   */
  @NonNull
  public final LinearLayout signUpButton;

  /**
   * Both headers are required fields, so the layout must contain the signed-in and signed-out
   * variants at once. Showing one or the other is left to the code that uses the binding.
   */
  @NonNull
  public final LinearLayout signedInHeader;

  @NonNull
  public final TextView signedOutHeader;

  @NonNull
  public final Space space;

  /**
   * The only ImageView in the binding; the lookup in bind casts to ImageView, so a different
   * element under test_settings_button breaks the cast.
   */
  @NonNull
  public final ImageView testSettingsButton;

  /**
   * The container only provides a host view; placing a fragment in it is up to the caller.
   */
  @NonNull
  public final FragmentContainerView webViewContainer;

  private FragmentHomeMoreDeprecatedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView aboutObridexButton, @NonNull TextView accessibleWebsiteObridexButton,
      @NonNull TextView contactUsButton, @NonNull TextView costGuideButton,
      @NonNull TextView directoryButton, @NonNull AppCompatTextView emailText,
      @NonNull TextView favoriteProsButton, @NonNull TextView hmpButton,
      @NonNull TextView leaveFeedbackButton, @NonNull TextView letterText,
      @NonNull TextView logoutButton, @NonNull TextView managerMembershipButton,
      @NonNull TextView messageNotificationsButton, @NonNull TextView messagePaymentMethodButton,
      @NonNull TextView myProsButton, @NonNull AppCompatTextView nameText,
      @NonNull LinearLayout signUpButton, @NonNull LinearLayout signedInHeader,
      @NonNull TextView signedOutHeader, @NonNull Space space,
      @NonNull ImageView testSettingsButton, @NonNull FragmentContainerView webViewContainer) {
    this.rootView = rootView;
    this.aboutObridexButton = aboutObridexButton;
    this.accessibleWebsiteObridexButton = accessibleWebsiteObridexButton;
    this.contactUsButton = contactUsButton;
    this.costGuideButton = costGuideButton;
    this.directoryButton = directoryButton;
    this.emailText = emailText;
    this.favoriteProsButton = favoriteProsButton;
    this.hmpButton = hmpButton;
    this.leaveFeedbackButton = leaveFeedbackButton;
    this.letterText = letterText;
    this.logoutButton = logoutButton;
    this.managerMembershipButton = managerMembershipButton;
    this.messageNotificationsButton = messageNotificationsButton;
    this.messagePaymentMethodButton = messagePaymentMethodButton;
    this.myProsButton = myProsButton;
    this.nameText = nameText;
    this.signUpButton = signUpButton;
    this.signedInHeader = signedInHeader;
    this.signedOutHeader = signedOutHeader;
    this.space = space;
    this.testSettingsButton = testSettingsButton;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMoreDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMoreDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the FrameLayout root that bind expects, not
    // the parent that attaching would return.
    View root = inflater.inflate(R.layout.fragment_home_more_deprecated, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the one-argument
      // inflate always passes null together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMoreDeprecatedBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups follow the constructor's parameter order, so when several views are missing, the
    // message names the earliest one. Example: a layout lacking both contact_us_button and
    // logout_button reports contact_us_button.
    missingId: {
      id = R.id.about_obridex_button;
      TextView aboutObridexButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutObridexButton == null) {
        break missingId;
      }

      id = R.id.accessible_website_obridex_button;
      TextView accessibleWebsiteObridexButton = ViewBindings.findChildViewById(rootView, id);
      if (accessibleWebsiteObridexButton == null) {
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

      // This id is camel case, unlike the others, and must match the layout's id exactly.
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

      id = R.id.manager_membership_button;
      TextView managerMembershipButton = ViewBindings.findChildViewById(rootView, id);
      if (managerMembershipButton == null) {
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

      id = R.id.sign_up_button;
      // findChildViewById searches the root's descendants, so the sign-up row may sit at any depth
      // under the frame, not only as a direct child.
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

      id = R.id.web_view_container;
      // Last lookup: once it succeeds, every id has been found and the block returns instead of
      // falling through to the error path.
      FragmentContainerView webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The frame cast comes after all lookups, so a root of another type throws
      // ClassCastException only once every child id has been found.
      return new FragmentHomeMoreDeprecatedBinding((FrameLayout) rootView, aboutObridexButton,
          accessibleWebsiteObridexButton, contactUsButton, costGuideButton, directoryButton,
          emailText, favoriteProsButton, hmpButton, leaveFeedbackButton, letterText, logoutButton,
          managerMembershipButton, messageNotificationsButton, messagePaymentMethodButton,
          myProsButton, nameText, signUpButton, signedInHeader, signedOutHeader, space,
          testSettingsButton, webViewContainer);
    }
    // id holds the id whose lookup returned null, and getResourceName renders it as
    // package:id/name for the message. getResourceName would itself throw
    // Resources.NotFoundException for an id the resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
