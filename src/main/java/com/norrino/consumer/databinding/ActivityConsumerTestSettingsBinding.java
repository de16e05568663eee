/*
 * Holds typed references to every view of the test-settings screen, so callers use fields instead
 * of repeated id lookups. A caller gets an instance in one of two ways: call an inflate method,
 * which builds the layout and passes its root to bind, or call bind directly with a root that is
 * already inflated. bind searches the root's descendants for each required id in a fixed order and
 * builds the nested toolbar binding from the included toolbar view. It then passes everything to
 * the private constructor, which stores each reference in a final field. If any id is absent, bind
 * throws before construction, so callers never receive a partly filled binding.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.testsettings.TestSettingCopyableView;

/**
 * Implements ViewBinding, so generic code can reach the layout root through getRoot, while screen
 * code reads the public final fields directly. Every field is assigned once in the constructor and
 * never reassigned, so a binding stays tied to the view tree it was built from for its whole life.
 * Fields, constructor parameters and lookups in bind all follow alphabetical order of field name.
 * That order also decides which id is reported when several are missing.
 */
public final class ActivityConsumerTestSettingsBinding implements ViewBinding {
  /**
   * The layout root given to bind, kept private and exposed only through getRoot. bind passes the
   * same cast object as the public root field, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this one is filled from the descendant whose id matches its
   * name: abTestCard comes from R.id.ab_test_card. A few ids keep camel-case spelling instead,
   * such as R.id.appCode for appCode.
   */
  @NonNull
  public final CardView abTestCard;

  @NonNull
  public final TextView abTestHeader;

  @NonNull
  public final AppCompatButton abTestSettingsBtn;

  /**
   * An AutoCompleteTextView, so it can show suggestions from an adapter as text is typed. This
   * class supplies no adapter; it only locates the view.
   */
  @NonNull
  public final AutoCompleteTextView apiHostEditText;

  @NonNull
  public final TextView apiHostLabel;

  @NonNull
  public final TextView apiHostValue;

  /**
   * Declared as the custom TestSettingCopyableView, as are appDeviceId, appEntityId, appName and
   * appVersion. The lookup casts to that class at assignment, so a view with this id but another
   * class makes bind throw ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final TestSettingCopyableView appCode;

  @NonNull
  public final TestSettingCopyableView appDeviceId;

  @NonNull
  public final TestSettingCopyableView appEntityId;

  @NonNull
  public final TextView appInfoHeader;

  @NonNull
  public final CardView appMessageCard;

  @NonNull
  public final TextView appMessageHeader;

  @NonNull
  public final TestSettingCopyableView appName;

  @NonNull
  public final CardView appRatedCard;

  @NonNull
  public final TextView appRatedHeader;

  @NonNull
  public final TestSettingCopyableView appVersion;

  @NonNull
  public final TextView authTypeOverrideLabel;

  /**
   * A Spinner, whose entries and selection handling come from whatever adapter and listener a
   * caller sets. Nothing here populates it.
   */
  @NonNull
  public final Spinner authTypeOverrideSpinner;

  @NonNull
  public final AppCompatButton btnAlProfileTest;

  @NonNull
  public final AppCompatButton btnClearWelcomeScreenSharedPrefTest;

  @NonNull
  public final AppCompatButton btnLaunchTestProReviewForm;

  @NonNull
  public final AppCompatButton btnProjectDetailsRedesign;

  @NonNull
  public final AppCompatButton cancelNetworkSettings;

  @NonNull
  public final AppCompatButton clearAppMessageViewed;

  @NonNull
  public final AppCompatButton clearMessagingToken;

  @NonNull
  public final AppCompatButton clearSeenMatchedSrsButton;

  @NonNull
  public final AppCompatButton crashAppBtn;

  @NonNull
  public final AppCompatButton createUserBtn;

  @NonNull
  public final AppCompatButton createUserCancelBtn;

  @NonNull
  public final AppCompatButton createUserConfirmBtn;

  /**
   * A ConstraintLayout Group. It draws nothing itself but applies its visibility to the views it
   * references, so toggling this one field shows or hides that set together.
   */
  @NonNull
  public final Group createUserGroup;

  @NonNull
  public final TextView currentUserLabel;

  @NonNull
  public final AppCompatButton editNetworkButton;

  @NonNull
  public final CardView editNetworkCard;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailTextView;

  /**
   * A LinearLayout, so any child views a caller adds are stacked in its orientation. The binding
   * provides only the container reference.
   */
  @NonNull
  public final LinearLayout featureFlagsLayout;

  @NonNull
  public final CardView featureSpecificTestSettingsCard;

  /**
   * A container like featureFlagsLayout, held as a LinearLayout so callers can add or remove
   * children at run time without another lookup.
   */
  @NonNull
  public final LinearLayout featureSpecificTestSettingsContainer;

  @NonNull
  public final AppCompatButton hasSavedAFavoritePro;

  /**
   * One of four TextInputLayout fields for the API, OIDC, payment and verification hosts. Each is
   * a separate reference, so hint or error state can be set on it directly.
   */
  @NonNull
  public final TextInputLayout inputLayoutApiHost;

  @NonNull
  public final TextInputLayout inputLayoutOidcHost;

  @NonNull
  public final TextInputLayout inputLayoutPaymentHost;

  @NonNull
  public final TextInputLayout inputLayoutVerificationHost;

  @NonNull
  public final TextView lastMessageViewed;

  /**
   * Not a view but the binding of the included toolbar layout. bind finds the include's root by
   * R.id.main_toolbar and hands it to that binding's own bind, so the toolbar's inner views are
   * reached through this object.
   */
  @NonNull
  public final IncludeToolbarWithHeaderNoSubtitleBinding mainToolbar;

  /**
   * An AppBarLayout that is found by its own id, separately from the included toolbar binding
   * above.
   */
  @NonNull
  public final AppBarLayout mainToolbarContainer;

  @NonNull
  public final CardView networkEnvironmentCard;

  @NonNull
  public final TextView networkHeader;

  @NonNull
  public final TextView networkHeaderEdit;

  /**
   * Same AutoCompleteTextView type as apiHostEditText; the binding gives it no adapter or text.
   */
  @NonNull
  public final AutoCompleteTextView oidcHostEditText;

  @NonNull
  public final TextView oidcHostLabel;

  @NonNull
  public final TextView oidcHostValue;

  @NonNull
  public final TextView otherSettingsHeader;

  /**
   * Same AutoCompleteTextView type as the other host edit fields; reading or setting its text is
   * up to callers.
   */
  @NonNull
  public final AutoCompleteTextView paymentHostEditText;

  @NonNull
  public final TextView paymentHostLabel;

  @NonNull
  public final TextView paymentHostValue;

  /**
   * A LinearLayout looked up as a required view of its own, separate from the preset TextView
   * fields such as prodPreset, qa3Preset, sandboxPreset and stgPreset.
   */
  @NonNull
  public final LinearLayout presetHosts;

  /**
   * The preset entries are plain TextViews, not buttons, so any click handling on them must be
   * attached by callers.
   */
  @NonNull
  public final TextView prodPreset;

  @NonNull
  public final TextView qa3Preset;

  @NonNull
  public final TextView ratedVersionTv;

  @NonNull
  public final AppCompatButton resetAppRatedVersionBtn;

  @NonNull
  public final TextView resetButtonsHeader;

  @NonNull
  public final AppCompatButton resetFupu;

  @NonNull
  public final CardView resetInfoCard;

  @NonNull
  public final AppCompatButton resetLastSyncAppMessage;

  @NonNull
  public final AppCompatButton resetUserBtn;

  /**
   * Same instance as rootView and as getRoot's result. It comes from a cast rather than an id
   * lookup, so it can never trigger the missing-view path.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sandboxPreset;

  @NonNull
  public final AppCompatButton saveNetworkSettings;

  @NonNull
  public final CardView seasonalReminderCard;

  @NonNull
  public final TextView seasonalReminderHeader;

  /**
   * A second Spinner; like authTypeOverrideSpinner, it receives items and listeners only from
   * callers.
   */
  @NonNull
  public final Spinner seasonalReminderMonths;

  @NonNull
  public final TextView seasonalReminderMonthsLabel;

  @NonNull
  public final AppCompatButton sendDeepLinkButton;

  @NonNull
  public final CardView sessionInfoCard;

  @NonNull
  public final TextView sessionInfoHeader;

  @NonNull
  public final AppCompatButton setProPaymentEligibilityButton;

  @NonNull
  public final AppCompatButton showAngiWebview;

  @NonNull
  public final AppCompatButton showGcmInfo;

  @NonNull
  public final AppCompatButton showInstantBookOverlay;

  @NonNull
  public final AppCompatButton showMagicLinkOverlay;

  @NonNull
  public final AppCompatButton showSessionInfo;

  @NonNull
  public final AppCompatButton showUpsellDialog;

  @NonNull
  public final AppCompatButton showWelcomeBackOverlay;

  @NonNull
  public final TextView srPathSkipHeading;

  /**
   * Declared as a plain Button, unlike the AppCompatButton fields. The lookup cast only requires
   * Button or a subclass, so an AppCompatButton under this id would also be accepted.
   */
  @NonNull
  public final Button srPathSkipSubmitButton;

  @NonNull
  public final EditText srPathSkipTaskIdEditText;

  @NonNull
  public final TextView srPathSkipTaskIdLabel;

  @NonNull
  public final EditText srPathSkipZipCodeEditText;

  @NonNull
  public final TextView srPathSkipZipCodeLabel;

  @NonNull
  public final TextView stgPreset;

  @NonNull
  public final CardView testOtherSettingsCard;

  @NonNull
  public final CardView testOverlayCard;

  @NonNull
  public final TextView testOverlayCardHeader;

  @NonNull
  public final TextView tvAuthInfo;

  @NonNull
  public final TextView twilioVerifyHostLabel;

  @NonNull
  public final TextView twilioVerifyHostValue;

  /**
   * useHttps and useHttpsCheckboxEditable are two separate CheckBox views, each with its own
   * checked state; nothing in this class links them.
   */
  @NonNull
  public final CheckBox useHttps;

  @NonNull
  public final CheckBox useHttpsCheckboxEditable;

  @NonNull
  public final CardView userInfoCard;

  @NonNull
  public final TextView userInfoHeader;

  /**
   * Same AutoCompleteTextView type as the other host edit fields, found under
   * R.id.verification_host_edit_text.
   */
  @NonNull
  public final AutoCompleteTextView verificationHostEditText;

  @NonNull
  public final EditText zipEditText;

  @NonNull
  public final TextView zipTextView;

  /**
   * Private, so bind is the only way to create an instance. It receives every view already checked
   * non-null, plus the nested toolbar binding, and stores each one. The argument order in bind
   * must match this parameter list exactly. Many parameters share a type (TextView,
   * AppCompatButton, CardView), so a swapped pair would still compile and put the wrong view in a
   * field.
   */
  private ActivityConsumerTestSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView abTestCard, @NonNull TextView abTestHeader,
      @NonNull AppCompatButton abTestSettingsBtn, @NonNull AutoCompleteTextView apiHostEditText,
      @NonNull TextView apiHostLabel, @NonNull TextView apiHostValue,
      @NonNull TestSettingCopyableView appCode, @NonNull TestSettingCopyableView appDeviceId,
      @NonNull TestSettingCopyableView appEntityId, @NonNull TextView appInfoHeader,
      @NonNull CardView appMessageCard, @NonNull TextView appMessageHeader,
      @NonNull TestSettingCopyableView appName, @NonNull CardView appRatedCard,
      @NonNull TextView appRatedHeader, @NonNull TestSettingCopyableView appVersion,
      @NonNull TextView authTypeOverrideLabel, @NonNull Spinner authTypeOverrideSpinner,
      @NonNull AppCompatButton btnAlProfileTest,
      @NonNull AppCompatButton btnClearWelcomeScreenSharedPrefTest,
      @NonNull AppCompatButton btnLaunchTestProReviewForm,
      @NonNull AppCompatButton btnProjectDetailsRedesign,
      @NonNull AppCompatButton cancelNetworkSettings, @NonNull AppCompatButton clearAppMessageViewed,
      @NonNull AppCompatButton clearMessagingToken,
      @NonNull AppCompatButton clearSeenMatchedSrsButton, @NonNull AppCompatButton crashAppBtn,
      @NonNull AppCompatButton createUserBtn, @NonNull AppCompatButton createUserCancelBtn,
      @NonNull AppCompatButton createUserConfirmBtn, @NonNull Group createUserGroup,
      @NonNull TextView currentUserLabel, @NonNull AppCompatButton editNetworkButton,
      @NonNull CardView editNetworkCard, @NonNull EditText emailEditText,
      @NonNull TextView emailTextView, @NonNull LinearLayout featureFlagsLayout,
      @NonNull CardView featureSpecificTestSettingsCard,
      @NonNull LinearLayout featureSpecificTestSettingsContainer,
      @NonNull AppCompatButton hasSavedAFavoritePro,
      @NonNull TextInputLayout inputLayoutApiHost, @NonNull TextInputLayout inputLayoutOidcHost,
      @NonNull TextInputLayout inputLayoutPaymentHost,
      @NonNull TextInputLayout inputLayoutVerificationHost, @NonNull TextView lastMessageViewed,
      @NonNull IncludeToolbarWithHeaderNoSubtitleBinding mainToolbar,
      @NonNull AppBarLayout mainToolbarContainer, @NonNull CardView networkEnvironmentCard,
      @NonNull TextView networkHeader, @NonNull TextView networkHeaderEdit,
      @NonNull AutoCompleteTextView oidcHostEditText, @NonNull TextView oidcHostLabel,
      @NonNull TextView oidcHostValue, @NonNull TextView otherSettingsHeader,
      @NonNull AutoCompleteTextView paymentHostEditText, @NonNull TextView paymentHostLabel,
      @NonNull TextView paymentHostValue, @NonNull LinearLayout presetHosts,
      @NonNull TextView prodPreset, @NonNull TextView qa3Preset, @NonNull TextView ratedVersionTv,
      @NonNull AppCompatButton resetAppRatedVersionBtn, @NonNull TextView resetButtonsHeader,
      @NonNull AppCompatButton resetFupu, @NonNull CardView resetInfoCard,
      @NonNull AppCompatButton resetLastSyncAppMessage, @NonNull AppCompatButton resetUserBtn,
      @NonNull ConstraintLayout root, @NonNull TextView sandboxPreset,
      @NonNull AppCompatButton saveNetworkSettings, @NonNull CardView seasonalReminderCard,
      @NonNull TextView seasonalReminderHeader, @NonNull Spinner seasonalReminderMonths,
      @NonNull TextView seasonalReminderMonthsLabel, @NonNull AppCompatButton sendDeepLinkButton,
      @NonNull CardView sessionInfoCard, @NonNull TextView sessionInfoHeader,
      @NonNull AppCompatButton setProPaymentEligibilityButton,
      @NonNull AppCompatButton showAngiWebview, @NonNull AppCompatButton showGcmInfo,
      @NonNull AppCompatButton showInstantBookOverlay, @NonNull AppCompatButton showMagicLinkOverlay,
      @NonNull AppCompatButton showSessionInfo, @NonNull AppCompatButton showUpsellDialog,
      @NonNull AppCompatButton showWelcomeBackOverlay, @NonNull TextView srPathSkipHeading,
      @NonNull Button srPathSkipSubmitButton, @NonNull EditText srPathSkipTaskIdEditText,
      @NonNull TextView srPathSkipTaskIdLabel, @NonNull EditText srPathSkipZipCodeEditText,
      @NonNull TextView srPathSkipZipCodeLabel, @NonNull TextView stgPreset,
      @NonNull CardView testOtherSettingsCard, @NonNull CardView testOverlayCard,
      @NonNull TextView testOverlayCardHeader, @NonNull TextView tvAuthInfo,
      @NonNull TextView twilioVerifyHostLabel, @NonNull TextView twilioVerifyHostValue,
      @NonNull CheckBox useHttps, @NonNull CheckBox useHttpsCheckboxEditable,
      @NonNull CardView userInfoCard, @NonNull TextView userInfoHeader,
      @NonNull AutoCompleteTextView verificationHostEditText, @NonNull EditText zipEditText,
      @NonNull TextView zipTextView) {
    // Each assignment is independent, so their order has no effect. The instance is not visible to
    // callers until the constructor returns.
    this.rootView = rootView;
    this.abTestCard = abTestCard;
    this.abTestHeader = abTestHeader;
    this.abTestSettingsBtn = abTestSettingsBtn;
    this.apiHostEditText = apiHostEditText;
    this.apiHostLabel = apiHostLabel;
    this.apiHostValue = apiHostValue;
    this.appCode = appCode;
    this.appDeviceId = appDeviceId;
    this.appEntityId = appEntityId;
    this.appInfoHeader = appInfoHeader;
    this.appMessageCard = appMessageCard;
    this.appMessageHeader = appMessageHeader;
    this.appName = appName;
    this.appRatedCard = appRatedCard;
    this.appRatedHeader = appRatedHeader;
    this.appVersion = appVersion;
    this.authTypeOverrideLabel = authTypeOverrideLabel;
    this.authTypeOverrideSpinner = authTypeOverrideSpinner;
    this.btnAlProfileTest = btnAlProfileTest;
    this.btnClearWelcomeScreenSharedPrefTest = btnClearWelcomeScreenSharedPrefTest;
    this.btnLaunchTestProReviewForm = btnLaunchTestProReviewForm;
    this.btnProjectDetailsRedesign = btnProjectDetailsRedesign;
    this.cancelNetworkSettings = cancelNetworkSettings;
    this.clearAppMessageViewed = clearAppMessageViewed;
    this.clearMessagingToken = clearMessagingToken;
    this.clearSeenMatchedSrsButton = clearSeenMatchedSrsButton;
    this.crashAppBtn = crashAppBtn;
    this.createUserBtn = createUserBtn;
    this.createUserCancelBtn = createUserCancelBtn;
    this.createUserConfirmBtn = createUserConfirmBtn;
    this.createUserGroup = createUserGroup;
    this.currentUserLabel = currentUserLabel;
    this.editNetworkButton = editNetworkButton;
    this.editNetworkCard = editNetworkCard;
    this.emailEditText = emailEditText;
    this.emailTextView = emailTextView;
    this.featureFlagsLayout = featureFlagsLayout;
    this.featureSpecificTestSettingsCard = featureSpecificTestSettingsCard;
    this.featureSpecificTestSettingsContainer = featureSpecificTestSettingsContainer;
    this.hasSavedAFavoritePro = hasSavedAFavoritePro;
    this.inputLayoutApiHost = inputLayoutApiHost;
    this.inputLayoutOidcHost = inputLayoutOidcHost;
    this.inputLayoutPaymentHost = inputLayoutPaymentHost;
    this.inputLayoutVerificationHost = inputLayoutVerificationHost;
    this.lastMessageViewed = lastMessageViewed;
    this.mainToolbar = mainToolbar;
    this.mainToolbarContainer = mainToolbarContainer;
    this.networkEnvironmentCard = networkEnvironmentCard;
    this.networkHeader = networkHeader;
    this.networkHeaderEdit = networkHeaderEdit;
    this.oidcHostEditText = oidcHostEditText;
    this.oidcHostLabel = oidcHostLabel;
    this.oidcHostValue = oidcHostValue;
    this.otherSettingsHeader = otherSettingsHeader;
    this.paymentHostEditText = paymentHostEditText;
    this.paymentHostLabel = paymentHostLabel;
    this.paymentHostValue = paymentHostValue;
    this.presetHosts = presetHosts;
    this.prodPreset = prodPreset;
    this.qa3Preset = qa3Preset;
    this.ratedVersionTv = ratedVersionTv;
    this.resetAppRatedVersionBtn = resetAppRatedVersionBtn;
    this.resetButtonsHeader = resetButtonsHeader;
    this.resetFupu = resetFupu;
    this.resetInfoCard = resetInfoCard;
    this.resetLastSyncAppMessage = resetLastSyncAppMessage;
    this.resetUserBtn = resetUserBtn;
    // Receives the same object as rootView, because bind passes its one cast root for both
    // parameters.
    this.root = root;
    this.sandboxPreset = sandboxPreset;
    this.saveNetworkSettings = saveNetworkSettings;
    this.seasonalReminderCard = seasonalReminderCard;
    this.seasonalReminderHeader = seasonalReminderHeader;
    this.seasonalReminderMonths = seasonalReminderMonths;
    this.seasonalReminderMonthsLabel = seasonalReminderMonthsLabel;
    this.sendDeepLinkButton = sendDeepLinkButton;
    this.sessionInfoCard = sessionInfoCard;
    this.sessionInfoHeader = sessionInfoHeader;
    this.setProPaymentEligibilityButton = setProPaymentEligibilityButton;
    this.showAngiWebview = showAngiWebview;
    this.showGcmInfo = showGcmInfo;
    this.showInstantBookOverlay = showInstantBookOverlay;
    this.showMagicLinkOverlay = showMagicLinkOverlay;
    this.showSessionInfo = showSessionInfo;
    this.showUpsellDialog = showUpsellDialog;
    this.showWelcomeBackOverlay = showWelcomeBackOverlay;
    this.srPathSkipHeading = srPathSkipHeading;
    this.srPathSkipSubmitButton = srPathSkipSubmitButton;
    this.srPathSkipTaskIdEditText = srPathSkipTaskIdEditText;
    this.srPathSkipTaskIdLabel = srPathSkipTaskIdLabel;
    this.srPathSkipZipCodeEditText = srPathSkipZipCodeEditText;
    this.srPathSkipZipCodeLabel = srPathSkipZipCodeLabel;
    this.stgPreset = stgPreset;
    this.testOtherSettingsCard = testOtherSettingsCard;
    this.testOverlayCard = testOverlayCard;
    this.testOverlayCardHeader = testOverlayCardHeader;
    this.tvAuthInfo = tvAuthInfo;
    this.twilioVerifyHostLabel = twilioVerifyHostLabel;
    this.twilioVerifyHostValue = twilioVerifyHostValue;
    this.useHttps = useHttps;
    this.useHttpsCheckboxEditable = useHttpsCheckboxEditable;
    this.userInfoCard = userInfoCard;
    this.userInfoHeader = userInfoHeader;
    this.verificationHostEditText = verificationHostEditText;
    this.zipEditText = zipEditText;
    this.zipTextView = zipTextView;
  }

  /**
   * Returns the stored layout root, the view a caller attaches to a window or parent. It is the
   * same object as the public root field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsumerTestSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Without a parent, the inflater does not turn the
    // root's layout_ attributes into LayoutParams; whatever container later receives the view
    // assigns its own.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because it is dereferenced solely in the attach branch.
   */
  @NonNull
  public static ActivityConsumerTestSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With false, inflate returns the
    // layout's own root rather than parent, which is what bind needs. A non-null parent still
    // supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_consumer_test_settings, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as letting the inflater attach,
      // while the local variable still holds the layout root, not the parent.
      parent.addView(root);
    }
    // A missing view surfaces here as the exception from bind. When attachToParent was true, the
    // root has already been added to parent by that point and stays there.
    return bind(root);
  }

  /**
   * Works on any already inflated instance of this layout; it inflates nothing. It performs one
   * descendant search per required id, so its cost grows with the number of fields and the depth
   * of the tree.
   */
  @NonNull
  public static ActivityConsumerTestSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with a single break. The
    // success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // For example, if only R.id.ab_test_header is missing, this lookup succeeds, the next one
      // breaks, and id equals R.id.ab_test_header.
      id = R.id.ab_test_card;
      // findChildViewById returns null at once when rootView is not a ViewGroup. Otherwise it
      // calls findViewById on each direct child in child order and returns the first match, so
      // rootView itself is never matched and the first of any duplicate ids wins.
      CardView abTestCard = ViewBindings.findChildViewById(rootView, id);
      if (abTestCard == null) {
        // Breaking here means no later id is checked. When several views are missing, only the
        // alphabetically first one among the fields is named in the error.
        break missingId;
      }

      id = R.id.ab_test_header;
      TextView abTestHeader = ViewBindings.findChildViewById(rootView, id);
      if (abTestHeader == null) {
        break missingId;
      }

      id = R.id.ab_test_settings_btn;
      AppCompatButton abTestSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (abTestSettingsBtn == null) {
        break missingId;
      }

      id = R.id.api_host_edit_text;
      AutoCompleteTextView apiHostEditText = ViewBindings.findChildViewById(rootView, id);
      if (apiHostEditText == null) {
        break missingId;
      }

      id = R.id.api_host_label;
      TextView apiHostLabel = ViewBindings.findChildViewById(rootView, id);
      if (apiHostLabel == null) {
        break missingId;
      }

      id = R.id.api_host_value;
      TextView apiHostValue = ViewBindings.findChildViewById(rootView, id);
      if (apiHostValue == null) {
        break missingId;
      }

      // This id uses camel case, unlike its snake-case neighbours. The field name and lookup order
      // are unaffected because ordering follows field names, not id spelling.
      id = R.id.appCode;
      TestSettingCopyableView appCode = ViewBindings.findChildViewById(rootView, id);
      if (appCode == null) {
        break missingId;
      }

      id = R.id.appDeviceId;
      TestSettingCopyableView appDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (appDeviceId == null) {
        break missingId;
      }

      id = R.id.appEntityId;
      TestSettingCopyableView appEntityId = ViewBindings.findChildViewById(rootView, id);
      if (appEntityId == null) {
        break missingId;
      }

      id = R.id.app_info_header;
      TextView appInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (appInfoHeader == null) {
        break missingId;
      }

      id = R.id.app_message_card;
      CardView appMessageCard = ViewBindings.findChildViewById(rootView, id);
      if (appMessageCard == null) {
        break missingId;
      }

      id = R.id.app_message_header;
      TextView appMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (appMessageHeader == null) {
        break missingId;
      }

      id = R.id.appName;
      TestSettingCopyableView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_rated_card;
      CardView appRatedCard = ViewBindings.findChildViewById(rootView, id);
      if (appRatedCard == null) {
        break missingId;
      }

      id = R.id.app_rated_header;
      TextView appRatedHeader = ViewBindings.findChildViewById(rootView, id);
      if (appRatedHeader == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TestSettingCopyableView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.auth_type_override_label;
      TextView authTypeOverrideLabel = ViewBindings.findChildViewById(rootView, id);
      if (authTypeOverrideLabel == null) {
        break missingId;
      }

      id = R.id.auth_type_override_spinner;
      Spinner authTypeOverrideSpinner = ViewBindings.findChildViewById(rootView, id);
      if (authTypeOverrideSpinner == null) {
        break missingId;
      }

      id = R.id.btn_al_profile_test;
      AppCompatButton btnAlProfileTest = ViewBindings.findChildViewById(rootView, id);
      if (btnAlProfileTest == null) {
        break missingId;
      }

      // Lines longer than the rest but the same pattern: assign id, search, break on null. Any new
      // field must follow this three-step pattern so the error path reports the right id.
      id = R.id.btn_clear_welcome_screen_shared_pref_test;
      AppCompatButton btnClearWelcomeScreenSharedPrefTest = ViewBindings.findChildViewById(rootView, id);
      if (btnClearWelcomeScreenSharedPrefTest == null) {
        break missingId;
      }

      id = R.id.btn_launch_test_pro_review_form;
      AppCompatButton btnLaunchTestProReviewForm = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunchTestProReviewForm == null) {
        break missingId;
      }

      id = R.id.btn_project_details_redesign;
      AppCompatButton btnProjectDetailsRedesign = ViewBindings.findChildViewById(rootView, id);
      if (btnProjectDetailsRedesign == null) {
        break missingId;
      }

      id = R.id.cancel_network_settings;
      AppCompatButton cancelNetworkSettings = ViewBindings.findChildViewById(rootView, id);
      if (cancelNetworkSettings == null) {
        break missingId;
      }

      id = R.id.clearAppMessageViewed;
      AppCompatButton clearAppMessageViewed = ViewBindings.findChildViewById(rootView, id);
      if (clearAppMessageViewed == null) {
        break missingId;
      }

      id = R.id.clear_messaging_token;
      AppCompatButton clearMessagingToken = ViewBindings.findChildViewById(rootView, id);
      if (clearMessagingToken == null) {
        break missingId;
      }

      id = R.id.clearSeenMatchedSrsButton;
      AppCompatButton clearSeenMatchedSrsButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSeenMatchedSrsButton == null) {
        break missingId;
      }

      id = R.id.crash_app_btn;
      AppCompatButton crashAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (crashAppBtn == null) {
        break missingId;
      }

      id = R.id.create_user_btn;
      AppCompatButton createUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (createUserBtn == null) {
        break missingId;
      }

      id = R.id.create_user_cancel_btn;
      AppCompatButton createUserCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (createUserCancelBtn == null) {
        break missingId;
      }

      id = R.id.create_user_confirm_btn;
      AppCompatButton createUserConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (createUserConfirmBtn == null) {
        break missingId;
      }

      // The Group is found by id like any other view. Resolving which views it references is left
      // to ConstraintLayout at layout time, not done here.
      id = R.id.create_user_group;
      Group createUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (createUserGroup == null) {
        break missingId;
      }

      id = R.id.current_user_label;
      TextView currentUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentUserLabel == null) {
        break missingId;
      }

      id = R.id.edit_network_button;
      AppCompatButton editNetworkButton = ViewBindings.findChildViewById(rootView, id);
      if (editNetworkButton == null) {
        break missingId;
      }

      id = R.id.edit_network_card;
      CardView editNetworkCard = ViewBindings.findChildViewById(rootView, id);
      if (editNetworkCard == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_text_view;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.feature_flags_layout;
      LinearLayout featureFlagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureFlagsLayout == null) {
        break missingId;
      }

      id = R.id.feature_specific_test_settings_card;
      CardView featureSpecificTestSettingsCard = ViewBindings.findChildViewById(rootView, id);
      if (featureSpecificTestSettingsCard == null) {
        break missingId;
      }

      id = R.id.feature_specific_test_settings_container;
      LinearLayout featureSpecificTestSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (featureSpecificTestSettingsContainer == null) {
        break missingId;
      }

      id = R.id.has_saved_a_favorite_pro;
      AppCompatButton hasSavedAFavoritePro = ViewBindings.findChildViewById(rootView, id);
      if (hasSavedAFavoritePro == null) {
        break missingId;
      }

      // The cast requires the view to be a TextInputLayout or a subclass. A different class under
      // this id fails with ClassCastException at assignment, not with a missing-view error.
      id = R.id.input_layout_api_host;
      TextInputLayout inputLayoutApiHost = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutApiHost == null) {
        break missingId;
      }

      id = R.id.input_layout_oidc_host;
      TextInputLayout inputLayoutOidcHost = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOidcHost == null) {
        break missingId;
      }

      id = R.id.input_layout_payment_host;
      TextInputLayout inputLayoutPaymentHost = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPaymentHost == null) {
        break missingId;
      }

      id = R.id.input_layout_verification_host;
      TextInputLayout inputLayoutVerificationHost = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutVerificationHost == null) {
        break missingId;
      }

      id = R.id.lastMessageViewed;
      TextView lastMessageViewed = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageViewed == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Looked up as a plain View because it is the root of an included layout, whose class is
      // decided by that layout rather than by this one.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        // A missing include is reported under R.id.main_toolbar before any of its inner views are
        // examined.
        break missingId;
      }
      // Hands the include's root to the included layout's binding. id is not changed by this call,
      // so this method's own message can only name ids it looked up itself.
      IncludeToolbarWithHeaderNoSubtitleBinding binding_mainToolbar = IncludeToolbarWithHeaderNoSubtitleBinding.bind(mainToolbar);

      id = R.id.main_toolbar_container;
      AppBarLayout mainToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarContainer == null) {
        break missingId;
      }

      id = R.id.network_environment_card;
      CardView networkEnvironmentCard = ViewBindings.findChildViewById(rootView, id);
      if (networkEnvironmentCard == null) {
        break missingId;
      }

      id = R.id.network_header;
      TextView networkHeader = ViewBindings.findChildViewById(rootView, id);
      if (networkHeader == null) {
        break missingId;
      }

      id = R.id.network_header_edit;
      TextView networkHeaderEdit = ViewBindings.findChildViewById(rootView, id);
      if (networkHeaderEdit == null) {
        break missingId;
      }

      id = R.id.oidc_host_edit_text;
      AutoCompleteTextView oidcHostEditText = ViewBindings.findChildViewById(rootView, id);
      if (oidcHostEditText == null) {
        break missingId;
      }

      id = R.id.oidc_host_label;
      TextView oidcHostLabel = ViewBindings.findChildViewById(rootView, id);
      if (oidcHostLabel == null) {
        break missingId;
      }

      id = R.id.oidc_host_value;
      TextView oidcHostValue = ViewBindings.findChildViewById(rootView, id);
      if (oidcHostValue == null) {
        break missingId;
      }

      id = R.id.other_settings_header;
      TextView otherSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsHeader == null) {
        break missingId;
      }

      id = R.id.payment_host_edit_text;
      AutoCompleteTextView paymentHostEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentHostEditText == null) {
        break missingId;
      }

      id = R.id.payment_host_label;
      TextView paymentHostLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentHostLabel == null) {
        break missingId;
      }

      id = R.id.payment_host_value;
      TextView paymentHostValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentHostValue == null) {
        break missingId;
      }

      id = R.id.preset_hosts;
      LinearLayout presetHosts = ViewBindings.findChildViewById(rootView, id);
      if (presetHosts == null) {
        break missingId;
      }

      id = R.id.prod_preset;
      TextView prodPreset = ViewBindings.findChildViewById(rootView, id);
      if (prodPreset == null) {
        break missingId;
      }

      id = R.id.qa3_preset;
      TextView qa3Preset = ViewBindings.findChildViewById(rootView, id);
      if (qa3Preset == null) {
        break missingId;
      }

      id = R.id.rated_version_tv;
      TextView ratedVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (ratedVersionTv == null) {
        break missingId;
      }

      id = R.id.reset_app_rated_version_btn;
      AppCompatButton resetAppRatedVersionBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetAppRatedVersionBtn == null) {
        break missingId;
      }

      id = R.id.reset_buttons_header;
      TextView resetButtonsHeader = ViewBindings.findChildViewById(rootView, id);
      if (resetButtonsHeader == null) {
        break missingId;
      }

      id = R.id.reset_fupu;
      AppCompatButton resetFupu = ViewBindings.findChildViewById(rootView, id);
      if (resetFupu == null) {
        break missingId;
      }

      id = R.id.reset_info_card;
      CardView resetInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (resetInfoCard == null) {
        break missingId;
      }

      id = R.id.reset_last_sync_app_message;
      AppCompatButton resetLastSyncAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (resetLastSyncAppMessage == null) {
        break missingId;
      }

      id = R.id.reset_user_btn;
      AppCompatButton resetUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetUserBtn == null) {
        break missingId;
      }

      // The root comes from a cast, not a lookup, and the cast sits between lookups. If rootView
      // is a ViewGroup but not a ConstraintLayout, ClassCastException appears only after every
      // earlier id was found. A root that is not a ViewGroup never reaches this point, because the
      // first lookup already returns null.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sandbox_preset;
      TextView sandboxPreset = ViewBindings.findChildViewById(rootView, id);
      if (sandboxPreset == null) {
        break missingId;
      }

      id = R.id.save_network_settings;
      AppCompatButton saveNetworkSettings = ViewBindings.findChildViewById(rootView, id);
      if (saveNetworkSettings == null) {
        break missingId;
      }

      id = R.id.seasonal_reminder_card;
      CardView seasonalReminderCard = ViewBindings.findChildViewById(rootView, id);
      if (seasonalReminderCard == null) {
        break missingId;
      }

      id = R.id.seasonal_reminder_header;
      TextView seasonalReminderHeader = ViewBindings.findChildViewById(rootView, id);
      if (seasonalReminderHeader == null) {
        break missingId;
      }

      id = R.id.seasonal_reminder_months;
      Spinner seasonalReminderMonths = ViewBindings.findChildViewById(rootView, id);
      if (seasonalReminderMonths == null) {
        break missingId;
      }

      id = R.id.seasonal_reminder_months_label;
      TextView seasonalReminderMonthsLabel = ViewBindings.findChildViewById(rootView, id);
      if (seasonalReminderMonthsLabel == null) {
        break missingId;
      }

      // From here the lookups reach the s-named fields; the alphabetical pattern holds all the way
      // to the end.
      id = R.id.sendDeepLinkButton;
      AppCompatButton sendDeepLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (sendDeepLinkButton == null) {
        break missingId;
      }

      id = R.id.session_info_card;
      CardView sessionInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (sessionInfoCard == null) {
        break missingId;
      }

      id = R.id.session_info_header;
      TextView sessionInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (sessionInfoHeader == null) {
        break missingId;
      }

      id = R.id.setProPaymentEligibilityButton;
      AppCompatButton setProPaymentEligibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (setProPaymentEligibilityButton == null) {
        break missingId;
      }

      id = R.id.showAngiWebview;
      AppCompatButton showAngiWebview = ViewBindings.findChildViewById(rootView, id);
      if (showAngiWebview == null) {
        break missingId;
      }

      id = R.id.show_gcm_info;
      AppCompatButton showGcmInfo = ViewBindings.findChildViewById(rootView, id);
      if (showGcmInfo == null) {
        break missingId;
      }

      id = R.id.showInstantBookOverlay;
      AppCompatButton showInstantBookOverlay = ViewBindings.findChildViewById(rootView, id);
      if (showInstantBookOverlay == null) {
        break missingId;
      }

      id = R.id.showMagicLinkOverlay;
      AppCompatButton showMagicLinkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (showMagicLinkOverlay == null) {
        break missingId;
      }

      id = R.id.show_session_info;
      AppCompatButton showSessionInfo = ViewBindings.findChildViewById(rootView, id);
      if (showSessionInfo == null) {
        break missingId;
      }

      id = R.id.showUpsellDialog;
      AppCompatButton showUpsellDialog = ViewBindings.findChildViewById(rootView, id);
      if (showUpsellDialog == null) {
        break missingId;
      }

      id = R.id.showWelcomeBackOverlay;
      AppCompatButton showWelcomeBackOverlay = ViewBindings.findChildViewById(rootView, id);
      if (showWelcomeBackOverlay == null) {
        break missingId;
      }

      id = R.id.sr_path_skip_heading;
      TextView srPathSkipHeading = ViewBindings.findChildViewById(rootView, id);
      if (srPathSkipHeading == null) {
        break missingId;
      }

      // Declared type Button matches the field; the cast accepts any Button subclass found under
      // this id.
      id = R.id.sr_path_skip_submit_button;
      Button srPathSkipSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (srPathSkipSubmitButton == null) {
        break missingId;
      }

      id = R.id.sr_path_skip_task_id_edit_text;
      EditText srPathSkipTaskIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (srPathSkipTaskIdEditText == null) {
        break missingId;
      }

      id = R.id.sr_path_skip_task_id_label;
      TextView srPathSkipTaskIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (srPathSkipTaskIdLabel == null) {
        break missingId;
      }

      id = R.id.sr_path_skip_zip_code_edit_text;
      EditText srPathSkipZipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (srPathSkipZipCodeEditText == null) {
        break missingId;
      }

      id = R.id.sr_path_skip_zip_code_label;
      TextView srPathSkipZipCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (srPathSkipZipCodeLabel == null) {
        break missingId;
      }

      id = R.id.stg_preset;
      TextView stgPreset = ViewBindings.findChildViewById(rootView, id);
      if (stgPreset == null) {
        break missingId;
      }

      id = R.id.test_other_settings_card;
      CardView testOtherSettingsCard = ViewBindings.findChildViewById(rootView, id);
      if (testOtherSettingsCard == null) {
        break missingId;
      }

      id = R.id.test_overlay_card;
      CardView testOverlayCard = ViewBindings.findChildViewById(rootView, id);
      if (testOverlayCard == null) {
        break missingId;
      }

      id = R.id.test_overlay_card_header;
      TextView testOverlayCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (testOverlayCardHeader == null) {
        break missingId;
      }

      id = R.id.tv_auth_info;
      TextView tvAuthInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthInfo == null) {
        break missingId;
      }

      id = R.id.twilio_verify_host_label;
      TextView twilioVerifyHostLabel = ViewBindings.findChildViewById(rootView, id);
      if (twilioVerifyHostLabel == null) {
        break missingId;
      }

      id = R.id.twilio_verify_host_value;
      TextView twilioVerifyHostValue = ViewBindings.findChildViewById(rootView, id);
      if (twilioVerifyHostValue == null) {
        break missingId;
      }

      // First of the two CheckBox lookups; each must find its own view, since the two ids are
      // distinct.
      id = R.id.use_https;
      CheckBox useHttps = ViewBindings.findChildViewById(rootView, id);
      if (useHttps == null) {
        break missingId;
      }

      id = R.id.use_https_checkbox_editable;
      CheckBox useHttpsCheckboxEditable = ViewBindings.findChildViewById(rootView, id);
      if (useHttpsCheckboxEditable == null) {
        break missingId;
      }

      id = R.id.user_info_card;
      CardView userInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCard == null) {
        break missingId;
      }

      id = R.id.user_info_header;
      TextView userInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (userInfoHeader == null) {
        break missingId;
      }

      id = R.id.verification_host_edit_text;
      AutoCompleteTextView verificationHostEditText = ViewBindings.findChildViewById(rootView, id);
      if (verificationHostEditText == null) {
        break missingId;
      }

      id = R.id.zip_edit_text;
      EditText zipEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipEditText == null) {
        break missingId;
      }

      // Last required lookup; passing it means every id in the list was found.
      id = R.id.zip_text_view;
      TextView zipTextView = ViewBindings.findChildViewById(rootView, id);
      if (zipTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the first argument,
      // and root from the earlier cast is passed further down, so both fields hold the same
      // object. The argument order follows the constructor's parameters one by one.
      return new ActivityConsumerTestSettingsBinding((ConstraintLayout) rootView, abTestCard,
          abTestHeader, abTestSettingsBtn, apiHostEditText, apiHostLabel, apiHostValue, appCode,
          appDeviceId, appEntityId, appInfoHeader, appMessageCard, appMessageHeader, appName,
          appRatedCard, appRatedHeader, appVersion, authTypeOverrideLabel, authTypeOverrideSpinner,
          btnAlProfileTest, btnClearWelcomeScreenSharedPrefTest, btnLaunchTestProReviewForm,
          btnProjectDetailsRedesign, cancelNetworkSettings, clearAppMessageViewed,
          clearMessagingToken, clearSeenMatchedSrsButton, crashAppBtn, createUserBtn,
          createUserCancelBtn, createUserConfirmBtn, createUserGroup, currentUserLabel,
          editNetworkButton, editNetworkCard, emailEditText, emailTextView, featureFlagsLayout,
          featureSpecificTestSettingsCard, featureSpecificTestSettingsContainer,
          hasSavedAFavoritePro, inputLayoutApiHost, inputLayoutOidcHost, inputLayoutPaymentHost,
          inputLayoutVerificationHost, lastMessageViewed, binding_mainToolbar, mainToolbarContainer,
          networkEnvironmentCard, networkHeader, networkHeaderEdit, oidcHostEditText, oidcHostLabel,
          oidcHostValue, otherSettingsHeader, paymentHostEditText, paymentHostLabel,
          paymentHostValue, presetHosts, prodPreset, qa3Preset, ratedVersionTv,
          resetAppRatedVersionBtn, resetButtonsHeader, resetFupu, resetInfoCard,
          resetLastSyncAppMessage, resetUserBtn, root, sandboxPreset, saveNetworkSettings,
          seasonalReminderCard, seasonalReminderHeader, seasonalReminderMonths,
          seasonalReminderMonthsLabel, sendDeepLinkButton, sessionInfoCard, sessionInfoHeader,
          setProPaymentEligibilityButton, showAngiWebview, showGcmInfo, showInstantBookOverlay,
          showMagicLinkOverlay, showSessionInfo, showUpsellDialog, showWelcomeBackOverlay,
          srPathSkipHeading, srPathSkipSubmitButton, srPathSkipTaskIdEditText, srPathSkipTaskIdLabel,
          srPathSkipZipCodeEditText, srPathSkipZipCodeLabel, stgPreset, testOtherSettingsCard,
          testOverlayCard, testOverlayCardHeader, tvAuthInfo, twilioVerifyHostLabel,
          twilioVerifyHostValue, useHttps, useHttpsCheckboxEditable, userInfoCard, userInfoHeader,
          verificationHostEditText, zipEditText, zipTextView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for instance
    // ending in id/zip_text_view when that view was absent. This makes the message name the view
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces this same exception type, with the resource name appended to a
    // fixed prefix, so callers can tell which view was absent from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
