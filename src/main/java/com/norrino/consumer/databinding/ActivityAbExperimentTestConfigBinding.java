/*
 * Wraps one inflated screen layout whose root is a ScrollView and gives callers typed references
 * to its child views, so they never look views up by ID themselves. Instances come only from the
 * static inflate overloads or from bind. inflate turns the layout resource into a view tree and
 * passes its root to bind. bind finds each required child by resource ID, checks it is present and
 * of the expected class, and passes all of them to the private constructor. Every field is final
 * and set once, and a missing child makes bind throw rather than return a partial binding.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this concrete layout.
 * Most public fields come in pairs sharing a name prefix: a text view ending in Current and a
 * Spinner. The pairing exists only in the names. Nothing here links a Spinner to its text view,
 * fills a Spinner, or sets any text, so all wiring is left to the code that owns the binding.
 */
public final class ActivityAbExperimentTestConfigBinding implements ViewBinding {
  /**
   * The view returned by getRoot. bind passes the same object here and to the public root field,
   * so the two fields always refer to one ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A LinearLayout found somewhere under the root. The binding only exposes it and never adds or
   * removes its children.
   */
  @NonNull
  public final LinearLayout abExperimentsLl;

  /**
   * First of the Current/Spinner pairs. Like every pair below, both views are looked up separately
   * in bind under their own IDs, so either one missing from the layout makes bind fail.
   */
  @NonNull
  public final AppCompatTextView activeMemberHomeCurrent;

  @NonNull
  public final Spinner activeMemberHomeSpinner;

  @NonNull
  public final AppCompatTextView activeMemberHomeWelcomeTextCurrent;

  @NonNull
  public final Spinner activeMemberHomeWelcomeTextSpinner;

  @NonNull
  public final AppCompatTextView activePaymentOnbardingCurrent;

  @NonNull
  public final Spinner activePaymentOnbardingSpinner;

  @NonNull
  public final AppCompatTextView adburnReviewV2Current;

  @NonNull
  public final Spinner adburnReviewV2Spinner;

  @NonNull
  public final AppCompatTextView affirmCurrent;

  @NonNull
  public final Spinner affirmSpinner;

  @NonNull
  public final AppCompatTextView angiKeyMembershipCurrent;

  @NonNull
  public final Spinner angiKeyMembershipSpinner;

  @NonNull
  public final AppCompatTextView cancelBookingHelpCenterCurrent;

  @NonNull
  public final Spinner cancelBookingHelpCenterSpinner;

  /**
   * This and the next field are button references only. No click listener is attached here, so the
   * owning screen must set one after binding or the buttons do nothing.
   */
  @NonNull
  public final AppCompatButton clearMixpanelIdButton;

  @NonNull
  public final AppCompatButton clearVariantsButton;

  @NonNull
  public final AppCompatTextView combinedResultsCurrent;

  @NonNull
  public final Spinner combinedResultsSpinner;

  @NonNull
  public final AppCompatTextView commAuthPiiCurrent;

  @NonNull
  public final Spinner commAuthPiiSpinner;

  @NonNull
  public final AppCompatTextView costGuideHomeScreenCurrent;

  /**
   * The Spinner's name contains On while its text view above does not. Each field follows its own
   * layout ID, so renaming only one of the two IDs in the layout breaks only that one lookup.
   */
  @NonNull
  public final Spinner costGuideOnHomeScreenSpinner;

  @NonNull
  public final AppCompatTextView currentExperimentsLabelTv;

  @NonNull
  public final AppCompatTextView dedicatedProCurrent;

  @NonNull
  public final Spinner dedicatedProSpinner;

  @NonNull
  public final AppCompatTextView dynamicInterviewCurrent;

  @NonNull
  public final Spinner dynamicInterviewSpinner;

  /**
   * Unlike every other child field, this view is found under a platform ID rather than one of the
   * app's own IDs; see the matching step in bind.
   */
  @NonNull
  public final AppCompatTextView empty;

  @NonNull
  public final AppCompatTextView flexSchedulingCurrent;

  @NonNull
  public final Spinner flexSchedulingSpinner;

  @NonNull
  public final AppCompatTextView fppBundleCurrent;

  @NonNull
  public final Spinner fppBundleSpinner;

  @NonNull
  public final AppCompatTextView heroComponentCurrent;

  @NonNull
  public final Spinner heroComponentSpinner;

  @NonNull
  public final AppCompatTextView homeHubPushCurrent;

  @NonNull
  public final Spinner homeHubPushSpinner;

  @NonNull
  public final AppCompatTextView homeHubSmsCurrent;

  @NonNull
  public final Spinner homeHubSmsSpinner;

  @NonNull
  public final AppCompatTextView inAppMessagingCurrent;

  @NonNull
  public final Spinner inAppMessagingSpinner;

  @NonNull
  public final AppCompatTextView membershipPosForcedInteractionV2Current;

  @NonNull
  public final Spinner membershipPosForcedInteractionV2Spinner;

  /**
   * This Spinner is declared before its text view, and the text view ends in Text rather than
   * Current. The constructor and bind keep this same order, which is all the order has to match.
   */
  @NonNull
  public final Spinner membershipsDirectToBookNowSpinner;

  @NonNull
  public final AppCompatTextView membershipsDirectToBookNowText;

  /**
   * The card and the two text views after it are looked up like every other view. Filling in
   * mixpanelIdTv or hiding the card is up to the caller.
   */
  @NonNull
  public final CardView mixpanelIdCard;

  @NonNull
  public final AppCompatTextView mixpanelIdLabel;

  @NonNull
  public final AppCompatTextView mixpanelIdTv;

  @NonNull
  public final AppCompatTextView myProjectsPopularProjectsCurrent;

  @NonNull
  public final Spinner myProjectsPopularProjectsSpinner;

  @NonNull
  public final AppCompatTextView myProsFindAProCurrent;

  @NonNull
  public final Spinner myProsFindAProSpinner;

  @NonNull
  public final AppCompatTextView paymentOverlayCurrent;

  /**
   * The Spinner's name has Text in it while its text view does not. The names are used as they
   * stand and do not affect lookup beyond matching their IDs.
   */
  @NonNull
  public final Spinner paymentOverlayTextSpinner;

  @NonNull
  public final AppCompatTextView paymentRedesignCurrent;

  @NonNull
  public final Spinner paymentRedesignSpinner;

  @NonNull
  public final AppCompatTextView postProjectReviewCurrent;

  @NonNull
  public final Spinner postProjectReviewSpinner;

  @NonNull
  public final AppCompatTextView projectDetailsProsRedesignCurrent;

  @NonNull
  public final Spinner projectDetailsProsRedesignSpinner;

  @NonNull
  public final AppCompatTextView ratingReviewPromptCurrent;

  @NonNull
  public final Spinner ratingReviewPromptSpinner;

  /**
   * The Spinner is singular referral while its text view is referralsCurrent. Each is found under
   * its own ID in bind.
   */
  @NonNull
  public final Spinner referralSpinner;

  @NonNull
  public final AppCompatTextView referralsCurrent;

  @NonNull
  public final AppCompatTextView retainProjectNotesCurrent;

  @NonNull
  public final Spinner retainProjectNotesSpinner;

  /**
   * Not looked up by ID: bind casts the root view itself to ScrollView. This is therefore the same
   * object that rootView holds and getRoot returns.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final AppCompatTextView servicesDirectRecurringCurrent;

  @NonNull
  public final Spinner servicesDirectRecurringSpinner;

  /**
   * Declared before its text view, as with the memberships pair. Field order only has to agree
   * with the constructor's parameter order.
   */
  @NonNull
  public final Spinner standardPricingSpinner;

  @NonNull
  public final AppCompatTextView standardPricingTextCurrent;

  @NonNull
  public final AppCompatTextView whatNextComponentCurrent;

  @NonNull
  public final Spinner whatNextComponentSpinner;

  /**
   * Private, so a binding exists only after bind has found every view. The parameters follow the
   * field order exactly. Many share a type, AppCompatTextView or Spinner, so swapping two of them
   * in bind's call would still compile and would silently bind the wrong views to those fields.
   */
  private ActivityAbExperimentTestConfigBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout abExperimentsLl, @NonNull AppCompatTextView activeMemberHomeCurrent,
      @NonNull Spinner activeMemberHomeSpinner,
      @NonNull AppCompatTextView activeMemberHomeWelcomeTextCurrent,
      @NonNull Spinner activeMemberHomeWelcomeTextSpinner,
      @NonNull AppCompatTextView activePaymentOnbardingCurrent,
      @NonNull Spinner activePaymentOnbardingSpinner,
      @NonNull AppCompatTextView adburnReviewV2Current, @NonNull Spinner adburnReviewV2Spinner,
      @NonNull AppCompatTextView affirmCurrent, @NonNull Spinner affirmSpinner,
      @NonNull AppCompatTextView angiKeyMembershipCurrent,
      @NonNull Spinner angiKeyMembershipSpinner,
      @NonNull AppCompatTextView cancelBookingHelpCenterCurrent,
      @NonNull Spinner cancelBookingHelpCenterSpinner,
      @NonNull AppCompatButton clearMixpanelIdButton, @NonNull AppCompatButton clearVariantsButton,
      @NonNull AppCompatTextView combinedResultsCurrent, @NonNull Spinner combinedResultsSpinner,
      @NonNull AppCompatTextView commAuthPiiCurrent, @NonNull Spinner commAuthPiiSpinner,
      @NonNull AppCompatTextView costGuideHomeScreenCurrent,
      @NonNull Spinner costGuideOnHomeScreenSpinner,
      @NonNull AppCompatTextView currentExperimentsLabelTv,
      @NonNull AppCompatTextView dedicatedProCurrent, @NonNull Spinner dedicatedProSpinner,
      @NonNull AppCompatTextView dynamicInterviewCurrent, @NonNull Spinner dynamicInterviewSpinner,
      @NonNull AppCompatTextView empty, @NonNull AppCompatTextView flexSchedulingCurrent,
      @NonNull Spinner flexSchedulingSpinner, @NonNull AppCompatTextView fppBundleCurrent,
      @NonNull Spinner fppBundleSpinner, @NonNull AppCompatTextView heroComponentCurrent,
      @NonNull Spinner heroComponentSpinner, @NonNull AppCompatTextView homeHubPushCurrent,
      @NonNull Spinner homeHubPushSpinner, @NonNull AppCompatTextView homeHubSmsCurrent,
      @NonNull Spinner homeHubSmsSpinner, @NonNull AppCompatTextView inAppMessagingCurrent,
      @NonNull Spinner inAppMessagingSpinner,
      @NonNull AppCompatTextView membershipPosForcedInteractionV2Current,
      @NonNull Spinner membershipPosForcedInteractionV2Spinner,
      @NonNull Spinner membershipsDirectToBookNowSpinner,
      @NonNull AppCompatTextView membershipsDirectToBookNowText, @NonNull CardView mixpanelIdCard,
      @NonNull AppCompatTextView mixpanelIdLabel, @NonNull AppCompatTextView mixpanelIdTv,
      @NonNull AppCompatTextView myProjectsPopularProjectsCurrent,
      @NonNull Spinner myProjectsPopularProjectsSpinner,
      @NonNull AppCompatTextView myProsFindAProCurrent, @NonNull Spinner myProsFindAProSpinner,
      @NonNull AppCompatTextView paymentOverlayCurrent, @NonNull Spinner paymentOverlayTextSpinner,
      @NonNull AppCompatTextView paymentRedesignCurrent, @NonNull Spinner paymentRedesignSpinner,
      @NonNull AppCompatTextView postProjectReviewCurrent,
      @NonNull Spinner postProjectReviewSpinner,
      @NonNull AppCompatTextView projectDetailsProsRedesignCurrent,
      @NonNull Spinner projectDetailsProsRedesignSpinner,
      @NonNull AppCompatTextView ratingReviewPromptCurrent,
      @NonNull Spinner ratingReviewPromptSpinner, @NonNull Spinner referralSpinner,
      @NonNull AppCompatTextView referralsCurrent,
      @NonNull AppCompatTextView retainProjectNotesCurrent,
      @NonNull Spinner retainProjectNotesSpinner, @NonNull ScrollView root,
      @NonNull AppCompatTextView servicesDirectRecurringCurrent,
      @NonNull Spinner servicesDirectRecurringSpinner, @NonNull Spinner standardPricingSpinner,
      @NonNull AppCompatTextView standardPricingTextCurrent,
      @NonNull AppCompatTextView whatNextComponentCurrent,
      @NonNull Spinner whatNextComponentSpinner) {
    // Plain assignments with no null checks. The @NonNull annotations are not enforced at run
    // time, so non-null values depend on bind having rejected every missing view before calling
    // here.
    this.rootView = rootView;
    this.abExperimentsLl = abExperimentsLl;
    this.activeMemberHomeCurrent = activeMemberHomeCurrent;
    this.activeMemberHomeSpinner = activeMemberHomeSpinner;
    this.activeMemberHomeWelcomeTextCurrent = activeMemberHomeWelcomeTextCurrent;
    this.activeMemberHomeWelcomeTextSpinner = activeMemberHomeWelcomeTextSpinner;
    this.activePaymentOnbardingCurrent = activePaymentOnbardingCurrent;
    this.activePaymentOnbardingSpinner = activePaymentOnbardingSpinner;
    this.adburnReviewV2Current = adburnReviewV2Current;
    this.adburnReviewV2Spinner = adburnReviewV2Spinner;
    this.affirmCurrent = affirmCurrent;
    this.affirmSpinner = affirmSpinner;
    this.angiKeyMembershipCurrent = angiKeyMembershipCurrent;
    this.angiKeyMembershipSpinner = angiKeyMembershipSpinner;
    this.cancelBookingHelpCenterCurrent = cancelBookingHelpCenterCurrent;
    this.cancelBookingHelpCenterSpinner = cancelBookingHelpCenterSpinner;
    this.clearMixpanelIdButton = clearMixpanelIdButton;
    this.clearVariantsButton = clearVariantsButton;
    this.combinedResultsCurrent = combinedResultsCurrent;
    this.combinedResultsSpinner = combinedResultsSpinner;
    this.commAuthPiiCurrent = commAuthPiiCurrent;
    this.commAuthPiiSpinner = commAuthPiiSpinner;
    this.costGuideHomeScreenCurrent = costGuideHomeScreenCurrent;
    this.costGuideOnHomeScreenSpinner = costGuideOnHomeScreenSpinner;
    this.currentExperimentsLabelTv = currentExperimentsLabelTv;
    this.dedicatedProCurrent = dedicatedProCurrent;
    this.dedicatedProSpinner = dedicatedProSpinner;
    this.dynamicInterviewCurrent = dynamicInterviewCurrent;
    this.dynamicInterviewSpinner = dynamicInterviewSpinner;
    this.empty = empty;
    this.flexSchedulingCurrent = flexSchedulingCurrent;
    this.flexSchedulingSpinner = flexSchedulingSpinner;
    this.fppBundleCurrent = fppBundleCurrent;
    this.fppBundleSpinner = fppBundleSpinner;
    this.heroComponentCurrent = heroComponentCurrent;
    this.heroComponentSpinner = heroComponentSpinner;
    this.homeHubPushCurrent = homeHubPushCurrent;
    this.homeHubPushSpinner = homeHubPushSpinner;
    this.homeHubSmsCurrent = homeHubSmsCurrent;
    this.homeHubSmsSpinner = homeHubSmsSpinner;
    this.inAppMessagingCurrent = inAppMessagingCurrent;
    this.inAppMessagingSpinner = inAppMessagingSpinner;
    this.membershipPosForcedInteractionV2Current = membershipPosForcedInteractionV2Current;
    this.membershipPosForcedInteractionV2Spinner = membershipPosForcedInteractionV2Spinner;
    this.membershipsDirectToBookNowSpinner = membershipsDirectToBookNowSpinner;
    this.membershipsDirectToBookNowText = membershipsDirectToBookNowText;
    this.mixpanelIdCard = mixpanelIdCard;
    this.mixpanelIdLabel = mixpanelIdLabel;
    this.mixpanelIdTv = mixpanelIdTv;
    this.myProjectsPopularProjectsCurrent = myProjectsPopularProjectsCurrent;
    this.myProjectsPopularProjectsSpinner = myProjectsPopularProjectsSpinner;
    this.myProsFindAProCurrent = myProsFindAProCurrent;
    this.myProsFindAProSpinner = myProsFindAProSpinner;
    this.paymentOverlayCurrent = paymentOverlayCurrent;
    this.paymentOverlayTextSpinner = paymentOverlayTextSpinner;
    this.paymentRedesignCurrent = paymentRedesignCurrent;
    this.paymentRedesignSpinner = paymentRedesignSpinner;
    this.postProjectReviewCurrent = postProjectReviewCurrent;
    this.postProjectReviewSpinner = postProjectReviewSpinner;
    this.projectDetailsProsRedesignCurrent = projectDetailsProsRedesignCurrent;
    this.projectDetailsProsRedesignSpinner = projectDetailsProsRedesignSpinner;
    this.ratingReviewPromptCurrent = ratingReviewPromptCurrent;
    this.ratingReviewPromptSpinner = ratingReviewPromptSpinner;
    this.referralSpinner = referralSpinner;
    this.referralsCurrent = referralsCurrent;
    this.retainProjectNotesCurrent = retainProjectNotesCurrent;
    this.retainProjectNotesSpinner = retainProjectNotesSpinner;
    this.root = root;
    this.servicesDirectRecurringCurrent = servicesDirectRecurringCurrent;
    this.servicesDirectRecurringSpinner = servicesDirectRecurringSpinner;
    this.standardPricingSpinner = standardPricingSpinner;
    this.standardPricingTextCurrent = standardPricingTextCurrent;
    this.whatNextComponentCurrent = whatNextComponentCurrent;
    this.whatNextComponentSpinner = whatNextComponentSpinner;
  }

  /**
   * Returns the layout's outermost view, the one a caller places on screen. The ScrollView return
   * type narrows the View declared by ViewBinding, so callers get ScrollView methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent and the
   * caller must place it. With a null parent, LayoutInflater does not apply layout parameters
   * declared on the layout's root element.
   */
  @NonNull
  public static ActivityAbExperimentTestConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds. Passing parent lets
   * LayoutInflater build layout parameters for the root that suit the parent's class, even though
   * attaching is done separately below.
   */
  @NonNull
  public static ActivityAbExperimentTestConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would then search under the parent and cast it to ScrollView.
    View root = inflater.inflate(R.layout.activity_ab_experiment_test_config, parent, false);
    // When attachToParent is true, parent must be non-null. A null parent with true makes the
    // addView call throw NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a required view is missing, the exception from bind still
    // leaves the inflated tree already added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that is already inflated, whether by inflate or elsewhere.
   * rootView must be a ScrollView, and every required ID must be present beneath it with a view of
   * the expected class. Otherwise bind throws and returns nothing.
   */
  @NonNull
  public static ActivityAbExperimentTestConfigBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup comes back null and the block is left, id
    // still names the view that was missing.
    int id;
    // A labeled block used as an early exit. Any missing view breaks out to the code after the
    // block, which reports the ID. Reaching the return inside the block means every lookup
    // succeeded.
    missingId: {
      id = R.id.ab_experiments_ll;
      // findChildViewById is generic, so the result is cast to LinearLayout at this assignment. A
      // view of another class under this ID throws ClassCastException here rather than taking the
      // missing-ID path. The same holds for every typed lookup below.
      LinearLayout abExperimentsLl = ViewBindings.findChildViewById(rootView, id);
      if (abExperimentsLl == null) {
        // Stops at the first missing view, so at most one ID is reported even when several are
        // absent. For example, if both ab_experiments_ll and affirm_spinner are missing, bind
        // breaks here and the message names only ab_experiments_ll.
        break missingId;
      }

      id = R.id.active_member_home_current;
      AppCompatTextView activeMemberHomeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (activeMemberHomeCurrent == null) {
        break missingId;
      }

      id = R.id.active_member_home_spinner;
      Spinner activeMemberHomeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (activeMemberHomeSpinner == null) {
        break missingId;
      }

      id = R.id.active_member_home_welcome_text_current;
      AppCompatTextView activeMemberHomeWelcomeTextCurrent = ViewBindings.findChildViewById(rootView, id);
      if (activeMemberHomeWelcomeTextCurrent == null) {
        break missingId;
      }

      id = R.id.active_member_home_welcome_text_spinner;
      Spinner activeMemberHomeWelcomeTextSpinner = ViewBindings.findChildViewById(rootView, id);
      if (activeMemberHomeWelcomeTextSpinner == null) {
        break missingId;
      }

      id = R.id.active_payment_onbarding_current;
      AppCompatTextView activePaymentOnbardingCurrent = ViewBindings.findChildViewById(rootView, id);
      if (activePaymentOnbardingCurrent == null) {
        break missingId;
      }

      id = R.id.active_payment_onbarding_spinner;
      Spinner activePaymentOnbardingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (activePaymentOnbardingSpinner == null) {
        break missingId;
      }

      id = R.id.adburn_review_v2_current;
      AppCompatTextView adburnReviewV2Current = ViewBindings.findChildViewById(rootView, id);
      if (adburnReviewV2Current == null) {
        break missingId;
      }

      id = R.id.adburn_review_v2_spinner;
      Spinner adburnReviewV2Spinner = ViewBindings.findChildViewById(rootView, id);
      if (adburnReviewV2Spinner == null) {
        break missingId;
      }

      id = R.id.affirm_current;
      AppCompatTextView affirmCurrent = ViewBindings.findChildViewById(rootView, id);
      if (affirmCurrent == null) {
        break missingId;
      }

      id = R.id.affirm_spinner;
      Spinner affirmSpinner = ViewBindings.findChildViewById(rootView, id);
      if (affirmSpinner == null) {
        break missingId;
      }

      id = R.id.angi_key_membership_current;
      AppCompatTextView angiKeyMembershipCurrent = ViewBindings.findChildViewById(rootView, id);
      if (angiKeyMembershipCurrent == null) {
        break missingId;
      }

      id = R.id.angi_key_membership_spinner;
      Spinner angiKeyMembershipSpinner = ViewBindings.findChildViewById(rootView, id);
      if (angiKeyMembershipSpinner == null) {
        break missingId;
      }

      id = R.id.cancel_booking_help_center_current;
      AppCompatTextView cancelBookingHelpCenterCurrent = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookingHelpCenterCurrent == null) {
        break missingId;
      }

      id = R.id.cancel_booking_help_center_spinner;
      Spinner cancelBookingHelpCenterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookingHelpCenterSpinner == null) {
        break missingId;
      }

      // This ID and the next are camelCase, unlike the underscore IDs around them. The R.id
      // constant must match the layout ID exactly as written, so renaming the ID in the layout
      // means changing this constant too.
      id = R.id.clearMixpanelIdButton;
      AppCompatButton clearMixpanelIdButton = ViewBindings.findChildViewById(rootView, id);
      if (clearMixpanelIdButton == null) {
        break missingId;
      }

      id = R.id.clearVariantsButton;
      AppCompatButton clearVariantsButton = ViewBindings.findChildViewById(rootView, id);
      if (clearVariantsButton == null) {
        break missingId;
      }

      id = R.id.combined_results_current;
      AppCompatTextView combinedResultsCurrent = ViewBindings.findChildViewById(rootView, id);
      if (combinedResultsCurrent == null) {
        break missingId;
      }

      id = R.id.combined_results_spinner;
      Spinner combinedResultsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (combinedResultsSpinner == null) {
        break missingId;
      }

      id = R.id.comm_auth_pii_current;
      AppCompatTextView commAuthPiiCurrent = ViewBindings.findChildViewById(rootView, id);
      if (commAuthPiiCurrent == null) {
        break missingId;
      }

      id = R.id.comm_auth_pii_spinner;
      Spinner commAuthPiiSpinner = ViewBindings.findChildViewById(rootView, id);
      if (commAuthPiiSpinner == null) {
        break missingId;
      }

      id = R.id.cost_guide_home_screen_current;
      AppCompatTextView costGuideHomeScreenCurrent = ViewBindings.findChildViewById(rootView, id);
      if (costGuideHomeScreenCurrent == null) {
        break missingId;
      }

      id = R.id.cost_guide_on_home_screen_spinner;
      Spinner costGuideOnHomeScreenSpinner = ViewBindings.findChildViewById(rootView, id);
      if (costGuideOnHomeScreenSpinner == null) {
        break missingId;
      }

      id = R.id.current_experiments_label_tv;
      AppCompatTextView currentExperimentsLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (currentExperimentsLabelTv == null) {
        break missingId;
      }

      id = R.id.dedicated_pro_current;
      AppCompatTextView dedicatedProCurrent = ViewBindings.findChildViewById(rootView, id);
      if (dedicatedProCurrent == null) {
        break missingId;
      }

      id = R.id.dedicated_pro_spinner;
      Spinner dedicatedProSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dedicatedProSpinner == null) {
        break missingId;
      }

      id = R.id.dynamic_interview_current;
      AppCompatTextView dynamicInterviewCurrent = ViewBindings.findChildViewById(rootView, id);
      if (dynamicInterviewCurrent == null) {
        break missingId;
      }

      id = R.id.dynamic_interview_spinner;
      Spinner dynamicInterviewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dynamicInterviewSpinner == null) {
        break missingId;
      }

      // Uses the platform's android.R.id rather than the app's R.id, so the layout must give this
      // view that framework ID. Switching it to an app ID in the layout alone would make this
      // lookup return null and bind throw.
      id = android.R.id.empty;
      AppCompatTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.flex_scheduling_current;
      AppCompatTextView flexSchedulingCurrent = ViewBindings.findChildViewById(rootView, id);
      if (flexSchedulingCurrent == null) {
        break missingId;
      }

      id = R.id.flex_scheduling_spinner;
      Spinner flexSchedulingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (flexSchedulingSpinner == null) {
        break missingId;
      }

      id = R.id.fpp_bundle_current;
      AppCompatTextView fppBundleCurrent = ViewBindings.findChildViewById(rootView, id);
      if (fppBundleCurrent == null) {
        break missingId;
      }

      id = R.id.fpp_bundle_spinner;
      Spinner fppBundleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fppBundleSpinner == null) {
        break missingId;
      }

      // Another camelCase ID, as are the two whatNextComponent IDs at the end. Field names stay
      // the same whichever ID style is used.
      id = R.id.heroComponentCurrent;
      AppCompatTextView heroComponentCurrent = ViewBindings.findChildViewById(rootView, id);
      if (heroComponentCurrent == null) {
        break missingId;
      }

      id = R.id.heroComponentSpinner;
      Spinner heroComponentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (heroComponentSpinner == null) {
        break missingId;
      }

      id = R.id.home_hub_push_current;
      AppCompatTextView homeHubPushCurrent = ViewBindings.findChildViewById(rootView, id);
      if (homeHubPushCurrent == null) {
        break missingId;
      }

      id = R.id.home_hub_push_spinner;
      Spinner homeHubPushSpinner = ViewBindings.findChildViewById(rootView, id);
      if (homeHubPushSpinner == null) {
        break missingId;
      }

      id = R.id.home_hub_sms_current;
      AppCompatTextView homeHubSmsCurrent = ViewBindings.findChildViewById(rootView, id);
      if (homeHubSmsCurrent == null) {
        break missingId;
      }

      id = R.id.home_hub_sms_spinner;
      Spinner homeHubSmsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (homeHubSmsSpinner == null) {
        break missingId;
      }

      id = R.id.in_app_messaging_current;
      AppCompatTextView inAppMessagingCurrent = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessagingCurrent == null) {
        break missingId;
      }

      id = R.id.in_app_messaging_spinner;
      Spinner inAppMessagingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessagingSpinner == null) {
        break missingId;
      }

      // R.id names are case-sensitive, so this constant and the Spinner's keep the capital V that
      // these layout IDs use.
      id = R.id.membership_pos_forced_interaction_V2_current;
      AppCompatTextView membershipPosForcedInteractionV2Current = ViewBindings.findChildViewById(rootView, id);
      if (membershipPosForcedInteractionV2Current == null) {
        break missingId;
      }

      id = R.id.membership_pos_forced_interaction_V2_spinner;
      Spinner membershipPosForcedInteractionV2Spinner = ViewBindings.findChildViewById(rootView, id);
      if (membershipPosForcedInteractionV2Spinner == null) {
        break missingId;
      }

      // Here the Spinner is checked before its text view. This matches the field and constructor
      // order, and it only decides which ID is reported if both are missing.
      id = R.id.memberships_direct_to_book_now_spinner;
      Spinner membershipsDirectToBookNowSpinner = ViewBindings.findChildViewById(rootView, id);
      if (membershipsDirectToBookNowSpinner == null) {
        break missingId;
      }

      id = R.id.memberships_direct_to_book_now_text;
      AppCompatTextView membershipsDirectToBookNowText = ViewBindings.findChildViewById(rootView, id);
      if (membershipsDirectToBookNowText == null) {
        break missingId;
      }

      id = R.id.mixpanel_id_card;
      CardView mixpanelIdCard = ViewBindings.findChildViewById(rootView, id);
      if (mixpanelIdCard == null) {
        break missingId;
      }

      id = R.id.mixpanel_id_label;
      AppCompatTextView mixpanelIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (mixpanelIdLabel == null) {
        break missingId;
      }

      id = R.id.mixpanel_id_tv;
      AppCompatTextView mixpanelIdTv = ViewBindings.findChildViewById(rootView, id);
      if (mixpanelIdTv == null) {
        break missingId;
      }

      id = R.id.my_projects_popular_projects_current;
      AppCompatTextView myProjectsPopularProjectsCurrent = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsPopularProjectsCurrent == null) {
        break missingId;
      }

      id = R.id.my_projects_popular_projects_spinner;
      Spinner myProjectsPopularProjectsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsPopularProjectsSpinner == null) {
        break missingId;
      }

      id = R.id.my_pros_find_a_pro_current;
      AppCompatTextView myProsFindAProCurrent = ViewBindings.findChildViewById(rootView, id);
      if (myProsFindAProCurrent == null) {
        break missingId;
      }

      id = R.id.my_pros_find_a_pro_spinner;
      Spinner myProsFindAProSpinner = ViewBindings.findChildViewById(rootView, id);
      if (myProsFindAProSpinner == null) {
        break missingId;
      }

      id = R.id.payment_overlay_current;
      AppCompatTextView paymentOverlayCurrent = ViewBindings.findChildViewById(rootView, id);
      if (paymentOverlayCurrent == null) {
        break missingId;
      }

      id = R.id.payment_overlay_text_spinner;
      Spinner paymentOverlayTextSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentOverlayTextSpinner == null) {
        break missingId;
      }

      id = R.id.payment_redesign_current;
      AppCompatTextView paymentRedesignCurrent = ViewBindings.findChildViewById(rootView, id);
      if (paymentRedesignCurrent == null) {
        break missingId;
      }

      id = R.id.payment_redesign_spinner;
      Spinner paymentRedesignSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentRedesignSpinner == null) {
        break missingId;
      }

      id = R.id.post_project_review_current;
      AppCompatTextView postProjectReviewCurrent = ViewBindings.findChildViewById(rootView, id);
      if (postProjectReviewCurrent == null) {
        break missingId;
      }

      id = R.id.post_project_review_spinner;
      Spinner postProjectReviewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (postProjectReviewSpinner == null) {
        break missingId;
      }

      id = R.id.project_details_pros_redesign_current;
      AppCompatTextView projectDetailsProsRedesignCurrent = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsProsRedesignCurrent == null) {
        break missingId;
      }

      id = R.id.project_details_pros_redesign_spinner;
      Spinner projectDetailsProsRedesignSpinner = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsProsRedesignSpinner == null) {
        break missingId;
      }

      id = R.id.rating_review_prompt_current;
      AppCompatTextView ratingReviewPromptCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviewPromptCurrent == null) {
        break missingId;
      }

      id = R.id.rating_review_prompt_spinner;
      Spinner ratingReviewPromptSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviewPromptSpinner == null) {
        break missingId;
      }

      // The singular referral Spinner is checked before referralsCurrent, following the same order
      // as the fields.
      id = R.id.referral_spinner;
      Spinner referralSpinner = ViewBindings.findChildViewById(rootView, id);
      if (referralSpinner == null) {
        break missingId;
      }

      id = R.id.referrals_current;
      AppCompatTextView referralsCurrent = ViewBindings.findChildViewById(rootView, id);
      if (referralsCurrent == null) {
        break missingId;
      }

      id = R.id.retain_project_notes_current;
      AppCompatTextView retainProjectNotesCurrent = ViewBindings.findChildViewById(rootView, id);
      if (retainProjectNotesCurrent == null) {
        break missingId;
      }

      id = R.id.retain_project_notes_spinner;
      Spinner retainProjectNotesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (retainProjectNotesSpinner == null) {
        break missingId;
      }

      // Not a lookup: the root itself is the ScrollView, so it is cast directly and can never take
      // the missing-ID path. If rootView is another class, this cast throws ClassCastException out
      // of bind rather than being reported as a missing view. It runs only if all earlier lookups
      // succeeded.
      ScrollView root = (ScrollView) rootView;

      id = R.id.services_direct_recurring_current;
      AppCompatTextView servicesDirectRecurringCurrent = ViewBindings.findChildViewById(rootView, id);
      if (servicesDirectRecurringCurrent == null) {
        break missingId;
      }

      id = R.id.services_direct_recurring_spinner;
      Spinner servicesDirectRecurringSpinner = ViewBindings.findChildViewById(rootView, id);
      if (servicesDirectRecurringSpinner == null) {
        break missingId;
      }

      id = R.id.standard_pricing_spinner;
      Spinner standardPricingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (standardPricingSpinner == null) {
        break missingId;
      }

      id = R.id.standard_pricing_text_current;
      AppCompatTextView standardPricingTextCurrent = ViewBindings.findChildViewById(rootView, id);
      if (standardPricingTextCurrent == null) {
        break missingId;
      }

      id = R.id.whatNextComponentCurrent;
      AppCompatTextView whatNextComponentCurrent = ViewBindings.findChildViewById(rootView, id);
      if (whatNextComponentCurrent == null) {
        break missingId;
      }

      id = R.id.whatNextComponentSpinner;
      Spinner whatNextComponentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (whatNextComponentSpinner == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the first argument,
      // so rootView and root in the new binding are one object. The arguments must line up one for
      // one with the constructor's parameter list.
      return new ActivityAbExperimentTestConfigBinding((ScrollView) rootView, abExperimentsLl,
          activeMemberHomeCurrent, activeMemberHomeSpinner, activeMemberHomeWelcomeTextCurrent,
          activeMemberHomeWelcomeTextSpinner, activePaymentOnbardingCurrent,
          activePaymentOnbardingSpinner, adburnReviewV2Current, adburnReviewV2Spinner, affirmCurrent,
          affirmSpinner, angiKeyMembershipCurrent, angiKeyMembershipSpinner,
          cancelBookingHelpCenterCurrent, cancelBookingHelpCenterSpinner, clearMixpanelIdButton,
          clearVariantsButton, combinedResultsCurrent, combinedResultsSpinner, commAuthPiiCurrent,
          commAuthPiiSpinner, costGuideHomeScreenCurrent, costGuideOnHomeScreenSpinner,
          currentExperimentsLabelTv, dedicatedProCurrent, dedicatedProSpinner,
          dynamicInterviewCurrent, dynamicInterviewSpinner, empty, flexSchedulingCurrent,
          flexSchedulingSpinner, fppBundleCurrent, fppBundleSpinner, heroComponentCurrent,
          heroComponentSpinner, homeHubPushCurrent, homeHubPushSpinner, homeHubSmsCurrent,
          homeHubSmsSpinner, inAppMessagingCurrent, inAppMessagingSpinner,
          membershipPosForcedInteractionV2Current, membershipPosForcedInteractionV2Spinner,
          membershipsDirectToBookNowSpinner, membershipsDirectToBookNowText, mixpanelIdCard,
          mixpanelIdLabel, mixpanelIdTv, myProjectsPopularProjectsCurrent,
          myProjectsPopularProjectsSpinner, myProsFindAProCurrent, myProsFindAProSpinner,
          paymentOverlayCurrent, paymentOverlayTextSpinner, paymentRedesignCurrent,
          paymentRedesignSpinner, postProjectReviewCurrent, postProjectReviewSpinner,
          projectDetailsProsRedesignCurrent, projectDetailsProsRedesignSpinner,
          ratingReviewPromptCurrent, ratingReviewPromptSpinner, referralSpinner, referralsCurrent,
          retainProjectNotesCurrent, retainProjectNotesSpinner, root,
          servicesDirectRecurringCurrent, servicesDirectRecurringSpinner, standardPricingSpinner,
          standardPricingTextCurrent, whatNextComponentCurrent, whatNextComponentSpinner);
    }
    // Reached only through a break, when id holds the ID of the failed lookup. getResourceName
    // turns that integer into a readable name of the form package:id/entry, which is easier to
    // trace to the layout than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, and only the message says which ID was missing.
    // Because bind runs during inflate, a layout missing any required view fails when the screen
    // is built rather than later, on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
