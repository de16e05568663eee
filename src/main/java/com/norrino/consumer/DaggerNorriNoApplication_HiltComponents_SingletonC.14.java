package com.norrino.consumer;

import android.app.Activity;
import com.norrino.consumer.about.AboutActivity;
import com.norrino.consumer.abtesting.activity.ABExperimentTestConfigActivity;
import com.norrino.consumer.account.login.LoginNavigationActivity;
import com.norrino.consumer.angikey.AngiKeyActivity;
import com.norrino.consumer.appmessage.view.AppMessageActivity;
import com.norrino.consumer.bottomnav.BottomNavActivity;
import com.norrino.consumer.common.webview.CommonWebViewActivity;
import com.norrino.consumer.costguide.CostGuideDeepLinkLauncherActivity;
import com.norrino.consumer.costguide.CostGuideHomeActivity;
import com.norrino.consumer.costguide.view.CostGuideProjectActivity;
import com.norrino.consumer.deeplink.DeepLinkCategoryActivity;
import com.norrino.consumer.directory.DirectoryCategoryListActivity;
import com.norrino.consumer.directory.DirectoryListActivity;
import com.norrino.consumer.directory.search.DirectorySearchActivity;
import com.norrino.consumer.editprofile.EditProfileActivity;
import com.norrino.consumer.extdeeplink.view.ExtLinkActivity;
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity;
import com.norrino.consumer.handy.v2.HandyManageBookingV2Activity;
import com.norrino.consumer.handy.view.HandyBookingCancellationReasonsActivity;
import com.norrino.consumer.handy.view.HandyBookingPausePlanActivity;
import com.norrino.consumer.handy.view.HandyBookingPhotosActivity;
import com.norrino.consumer.handy.view.HandyManageBookingActivity;
import com.norrino.consumer.handy.view.HandyProjectQuestionsActivity;
import com.norrino.consumer.handy.view.HandyRescheduleBookingActivity;
import com.norrino.consumer.homemaintenanceplanner.view.HomeMaintenancePlannerActivity;
import com.norrino.consumer.ic.view.IcSurveyActivity;
import com.norrino.consumer.ic.view.interstitial.IcInterstitialActivity;
import com.norrino.consumer.ic.view.optin.IcOptInActivity;
import com.norrino.consumer.ic.view.surveyflag.DefaultIcSurveyFlagView;
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity;
import com.norrino.consumer.mypros.ui.MyProsActivity;
import com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountActivity;
import com.norrino.consumer.payapro.view.PayAProNavigationActivity;
import com.norrino.consumer.payment.paymentmethod.PaymentMethodActivity;
import com.norrino.consumer.prepriced.view.PrePricedNavigationActivity;
import com.norrino.consumer.projectdetails.ui.ProjectDetailsActivity;
import com.norrino.consumer.projectsredesign.BaseDetailsProsActivity;
import com.norrino.consumer.projectsredesign.view.BookNowProjectDetailsActivity;
import com.norrino.consumer.projectsredesignpros.view.ProjectMatchedProsActivity;
import com.norrino.consumer.promocode.PromoCodeActivity;
import com.norrino.consumer.proprofile.FullProProfileActivity;
import com.norrino.consumer.proprofile.ProProfilePerformanceLogger;
import com.norrino.consumer.proprofile.info.ProCompanyInfoPresenter;
import com.norrino.consumer.proprofile.reviews.ProReviewsPresenter;
import com.norrino.consumer.ratingandreview.view.AdBurnProWriteReviewActivity;
import com.norrino.consumer.ratingandreview.view.ReviewConfirmationActivity;
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity;
import com.norrino.consumer.ratingandreview.view.YourReviewActivity;
import com.norrino.consumer.ratingandreviewv2.view.RatingAndReviewActivity;
import com.norrino.consumer.referralsandcredits.CreateFreeAccountActivity;
import com.norrino.consumer.referralsandcredits.ReferralCreateAccountActivity;
import com.norrino.consumer.reschedule.view.IbRescheduleActivity;
import com.norrino.consumer.seasonalreminders.SeasonalRemindersActivity;
import com.norrino.consumer.settings.messaging.MessageNotificationsActivity;
import com.norrino.consumer.settings.view.AddEditAddressActivity;
import com.norrino.consumer.settings.view.SetPasswordActivity;
import com.norrino.consumer.splashscreen.Home;
import com.norrino.consumer.submitpath.ccbooking.presenter.CCBookingOverlayPresenter;
import com.norrino.consumer.submitpath.ccbooking.presenter.CMBookingOverlayPresenter;
import com.norrino.consumer.submitpath.ccbooking.view.CCBookingOverlay;
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainInterstitialActivity;
import com.norrino.consumer.submitpath.homedeeplink.DeepLinkHomeLauncherActivity;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsActivity;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsActivity;
import com.norrino.consumer.submitpath.matchedresults.tinderlist.TinderListActivity;
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity;
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity;
import com.norrino.consumer.submitpath.presubmitbronze.PreSubmitBronzeResultsActivity;
import com.norrino.consumer.submitpath.recievedinvitations.view.ReceivedInvitationsActivity;
import com.norrino.consumer.submitpath.search.CategorySearchActivity;
import com.norrino.consumer.submitpath.startpage.StartPageActivity;
import com.norrino.consumer.testsettings.ConsumerTestSettingsActivity;
import com.norrino.consumer.testsettings.gcm.GCMInfoActivity;
import com.norrino.consumer.testsettings.session.SessionInfoActivity;
import com.norrino.consumer.updateapp.UpdateAppActivity;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerNorriNoApplication_HiltComponents_SingletonC {


  /**
   * Activity-level graph. It reads app-wide bindings through singletonCImpl and retained bindings
   * through activityRetainedCImpl, and holds the four providers whose lifetime is tied to this
   * activity.
   */
  private static final class ActivityCImpl extends NorriNoApplication_HiltComponents.ActivityC {

    /**
     * Self reference handed to every SwitchingProvider, so a provider built for this graph
     * resolves activity bindings against this instance rather than a new one.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Parent graph for app-wide bindings. Every provideXProvider read below comes from here, so
     * those objects are shared across all activities.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Retained parent, passed on unchanged to SwitchingProvider and ViewModelCBuilder. Objects it
     * owns outlive this activity instance.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until initialize runs. Any injection that reads these providers must happen after
     * initialize.
     */
    private Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

    /**
     * Left without DoubleCheck in initialize, so each get() yields a fresh presenter rather than a
     * shared one.
     */
    private Provider<CMBookingOverlayPresenter> cMBookingOverlayPresenterProvider;

    private Provider<CCBookingOverlayPresenter> cCBookingOverlayPresenterProvider;

    /**
     * Wrapped in DoubleCheck, so at most one DefaultIcSurveyFlagView exists per ActivityCImpl.
     */
    private Provider<DefaultIcSurveyFlagView> defaultIcSurveyFlagViewProvider;

    /**
     * Builds a new logger on every call. ProCompanyInfoPresenter and ProReviewsPresenter therefore
     * each get their own instance, not a shared one. Any state the logger keeps is per presenter.
     */
    @SuppressWarnings("unchecked")
    private ProProfilePerformanceLogger proProfilePerformanceLogger() {

      // loadTimeLogger() is called afresh each time. The Firebase Performance object comes from a
      // singleton provider, so every logger sees the same one.
      return new ProProfilePerformanceLogger(singletonCImpl.loadTimeLogger(), singletonCImpl.provideFirebasePerformanceProvider.get());
    }

    /**
     * Unscoped factory: each call makes a new presenter, and a new logger with it. The argument
     * order must match the ProCompanyInfoPresenter constructor exactly, as the types alone do not
     * fix it.
     */
    @SuppressWarnings("unchecked")
    private ProCompanyInfoPresenter proCompanyInfoPresenter() {

      // Event logger and authentication repository are read through singleton providers, so they
      // are shared with the rest of the app. The repository and scheduler come from plain factory
      // methods on singletonCImpl.
      return new ProCompanyInfoPresenter(singletonCImpl.proCompanyInfoRepository(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.schedulerProvider(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), proProfilePerformanceLogger());
    }

    /**
     * Unscoped like proCompanyInfoPresenter. It differs in taking the app property manager in
     * place of the authentication repository, and the order of its five arguments is fixed by the
     * constructor.
     */
    @SuppressWarnings("unchecked")
    private ProReviewsPresenter proReviewsPresenter() {

      return new ProReviewsPresenter(singletonCImpl.proReviewsRepository(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.schedulerProvider(), singletonCImpl.provideAppPropertyManagerProvider.get(), proProfilePerformanceLogger());
    }

    /**
     * Sets up the per-activity providers. It must run once, before any inject or provider read, or
     * those fields stay null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // DoubleCheck.provider memoizes the first get() with double-checked locking. Every later
      // get() on this activity graph returns the same NetworkErrorHandlerDialog, even across
      // threads.
      this.networkErrorHandlerDialogProvider = DoubleCheck.provider(new SwitchingProvider<NetworkErrorHandlerDialog>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      // Plain SwitchingProvider with no DoubleCheck wrapper. Adding one would make the booking
      // overlay presenter shared across injections in this activity.
      this.cMBookingOverlayPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1);
      // Same unscoped form as index 1. Each injection of CCBookingOverlayPresenter receives its
      // own instance.
      this.cCBookingOverlayPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2);
      // Memoized like index 0: one DefaultIcSurveyFlagView per activity graph, created on first
      // get().
      this.defaultIcSurveyFlagViewProvider = DoubleCheck.provider(new SwitchingProvider<DefaultIcSurveyFlagView>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
    }

    /**
     * Each override below is the entry point declared by ActivityC. It forwards to the matching
     * method ending in 2, so the public signature and the field-setting body can change
     * independently.
     */
    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
      injectAboutActivity2(aboutActivity);
    }

    @Override
    public void injectABExperimentTestConfigActivity(
        ABExperimentTestConfigActivity aBExperimentTestConfigActivity) {
      injectABExperimentTestConfigActivity2(aBExperimentTestConfigActivity);
    }

    @Override
    public void injectLoginNavigationActivity(LoginNavigationActivity loginNavigationActivity) {
      injectLoginNavigationActivity2(loginNavigationActivity);
    }

    @Override
    public void injectAngiKeyActivity(AngiKeyActivity angiKeyActivity) {
      injectAngiKeyActivity2(angiKeyActivity);
    }

    @Override
    public void injectAppMessageActivity(AppMessageActivity appMessageActivity) {
      injectAppMessageActivity2(appMessageActivity);
    }

    @Override
    public void injectBottomNavActivity(BottomNavActivity bottomNavActivity) {
      injectBottomNavActivity2(bottomNavActivity);
    }

    @Override
    public void injectCommonWebViewActivity(CommonWebViewActivity commonWebViewActivity) {
      injectCommonWebViewActivity2(commonWebViewActivity);
    }

    @Override
    public void injectCostGuideDeepLinkLauncherActivity(
        CostGuideDeepLinkLauncherActivity costGuideDeepLinkLauncherActivity) {
      injectCostGuideDeepLinkLauncherActivity2(costGuideDeepLinkLauncherActivity);
    }

    @Override
    public void injectCostGuideHomeActivity(CostGuideHomeActivity costGuideHomeActivity) {
      injectCostGuideHomeActivity2(costGuideHomeActivity);
    }

    @Override
    public void injectCostGuideProjectActivity(CostGuideProjectActivity costGuideProjectActivity) {
      injectCostGuideProjectActivity2(costGuideProjectActivity);
    }

    @Override
    public void injectDeepLinkCategoryActivity(
        DeepLinkCategoryActivity deepLinkCategoryActivity) {
      injectDeepLinkCategoryActivity2(deepLinkCategoryActivity);
    }

    @Override
    public void injectDirectoryCategoryListActivity(
        DirectoryCategoryListActivity directoryCategoryListActivity) {
      injectDirectoryCategoryListActivity2(directoryCategoryListActivity);
    }

    @Override
    public void injectDirectoryListActivity(DirectoryListActivity directoryListActivity) {
      injectDirectoryListActivity2(directoryListActivity);
    }

    @Override
    public void injectDirectorySearchActivity(DirectorySearchActivity directorySearchActivity) {
      injectDirectorySearchActivity2(directorySearchActivity);
    }

    @Override
    public void injectEditProfileActivity(EditProfileActivity editProfileActivity) {
      injectEditProfileActivity2(editProfileActivity);
    }

    @Override
    public void injectExtLinkActivity(ExtLinkActivity extLinkActivity) {
      injectExtLinkActivity2(extLinkActivity);
    }

    @Override
    public void injectFixedPricePathNavigationActivity(
        FixedPricePathNavigationActivity fixedPricePathNavigationActivity) {
      injectFixedPricePathNavigationActivity2(fixedPricePathNavigationActivity);
    }

    @Override
    public void injectHandyManageBookingV2Activity(
        HandyManageBookingV2Activity handyManageBookingV2Activity) {
      injectHandyManageBookingV2Activity2(handyManageBookingV2Activity);
    }

    @Override
    public void injectHandyBookingCancellationReasonsActivity(
        HandyBookingCancellationReasonsActivity handyBookingCancellationReasonsActivity) {
      injectHandyBookingCancellationReasonsActivity2(handyBookingCancellationReasonsActivity);
    }

    @Override
    public void injectHandyBookingPausePlanActivity(
        HandyBookingPausePlanActivity handyBookingPausePlanActivity) {
      injectHandyBookingPausePlanActivity2(handyBookingPausePlanActivity);
    }

    @Override
    public void injectHandyBookingPhotosActivity(
        HandyBookingPhotosActivity handyBookingPhotosActivity) {
      injectHandyBookingPhotosActivity2(handyBookingPhotosActivity);
    }

    @Override
    public void injectHandyManageBookingActivity(
        HandyManageBookingActivity handyManageBookingActivity) {
      injectHandyManageBookingActivity2(handyManageBookingActivity);
    }

    @Override
    public void injectHandyProjectQuestionsActivity(
        HandyProjectQuestionsActivity handyProjectQuestionsActivity) {
      injectHandyProjectQuestionsActivity2(handyProjectQuestionsActivity);
    }

    @Override
    public void injectHandyRescheduleBookingActivity(
        HandyRescheduleBookingActivity handyRescheduleBookingActivity) {
      injectHandyRescheduleBookingActivity2(handyRescheduleBookingActivity);
    }

    @Override
    public void injectHomeMaintenancePlannerActivity(
        HomeMaintenancePlannerActivity homeMaintenancePlannerActivity) {
      injectHomeMaintenancePlannerActivity2(homeMaintenancePlannerActivity);
    }

    @Override
    public void injectIcSurveyActivity(IcSurveyActivity icSurveyActivity) {
      injectIcSurveyActivity2(icSurveyActivity);
    }

    @Override
    public void injectIcInterstitialActivity(IcInterstitialActivity icInterstitialActivity) {
      injectIcInterstitialActivity2(icInterstitialActivity);
    }

    @Override
    public void injectIcOptInActivity(IcOptInActivity icOptInActivity) {
      injectIcOptInActivity2(icOptInActivity);
    }

    @Override
    public void injectConsumerMessageThreadActivity(
        ConsumerMessageThreadActivity consumerMessageThreadActivity) {
      injectConsumerMessageThreadActivity2(consumerMessageThreadActivity);
    }

    @Override
    public void injectMyProsActivity(MyProsActivity myProsActivity) {
      injectMyProsActivity2(myProsActivity);
    }

    @Override
    public void injectOnboardingV2CreateAccountActivity(
        OnboardingV2CreateAccountActivity onboardingV2CreateAccountActivity) {
      injectOnboardingV2CreateAccountActivity2(onboardingV2CreateAccountActivity);
    }

    @Override
    public void injectPayAProNavigationActivity(
        PayAProNavigationActivity payAProNavigationActivity) {
      injectPayAProNavigationActivity2(payAProNavigationActivity);
    }

    @Override
    public void injectPaymentMethodActivity(PaymentMethodActivity paymentMethodActivity) {
      injectPaymentMethodActivity2(paymentMethodActivity);
    }

    @Override
    public void injectPrePricedNavigationActivity(
        PrePricedNavigationActivity prePricedNavigationActivity) {
      injectPrePricedNavigationActivity2(prePricedNavigationActivity);
    }

    @Override
    public void injectProjectDetailsActivity(ProjectDetailsActivity projectDetailsActivity) {
      injectProjectDetailsActivity2(projectDetailsActivity);
    }

    @Override
    public void injectBaseDetailsProsActivity(BaseDetailsProsActivity baseDetailsProsActivity) {
      injectBaseDetailsProsActivity2(baseDetailsProsActivity);
    }

    @Override
    public void injectBookNowProjectDetailsActivity(
        BookNowProjectDetailsActivity bookNowProjectDetailsActivity) {
      injectBookNowProjectDetailsActivity2(bookNowProjectDetailsActivity);
    }

    @Override
    public void injectProjectMatchedProsActivity(
        ProjectMatchedProsActivity projectMatchedProsActivity) {
      injectProjectMatchedProsActivity2(projectMatchedProsActivity);
    }

    @Override
    public void injectPromoCodeActivity(PromoCodeActivity promoCodeActivity) {
      injectPromoCodeActivity2(promoCodeActivity);
    }

    @Override
    public void injectFullProProfileActivity(FullProProfileActivity fullProProfileActivity) {
      injectFullProProfileActivity2(fullProProfileActivity);
    }

    @Override
    public void injectAdBurnProWriteReviewActivity(
        AdBurnProWriteReviewActivity adBurnProWriteReviewActivity) {
      injectAdBurnProWriteReviewActivity2(adBurnProWriteReviewActivity);
    }

    @Override
    public void injectReviewConfirmationActivity(
        ReviewConfirmationActivity reviewConfirmationActivity) {
      injectReviewConfirmationActivity2(reviewConfirmationActivity);
    }

    @Override
    public void injectWriteReviewActivity(WriteReviewActivity writeReviewActivity) {
      injectWriteReviewActivity2(writeReviewActivity);
    }

    @Override
    public void injectYourReviewActivity(YourReviewActivity yourReviewActivity) {
      injectYourReviewActivity2(yourReviewActivity);
    }

    @Override
    public void injectRatingAndReviewActivity(RatingAndReviewActivity ratingAndReviewActivity) {
      injectRatingAndReviewActivity2(ratingAndReviewActivity);
    }

    @Override
    public void injectCreateFreeAccountActivity(
        CreateFreeAccountActivity createFreeAccountActivity) {
      injectCreateFreeAccountActivity2(createFreeAccountActivity);
    }

    @Override
    public void injectReferralCreateAccountActivity(
        ReferralCreateAccountActivity referralCreateAccountActivity) {
      injectReferralCreateAccountActivity2(referralCreateAccountActivity);
    }

    @Override
    public void injectIbRescheduleActivity(IbRescheduleActivity ibRescheduleActivity) {
      injectIbRescheduleActivity2(ibRescheduleActivity);
    }

    @Override
    public void injectSeasonalRemindersActivity(
        SeasonalRemindersActivity seasonalRemindersActivity) {
      injectSeasonalRemindersActivity2(seasonalRemindersActivity);
    }

    @Override
    public void injectMessageNotificationsActivity(
        MessageNotificationsActivity messageNotificationsActivity) {
      injectMessageNotificationsActivity2(messageNotificationsActivity);
    }

    @Override
    public void injectAddEditAddressActivity(AddEditAddressActivity addEditAddressActivity) {
      injectAddEditAddressActivity2(addEditAddressActivity);
    }

    @Override
    public void injectSetPasswordActivity(SetPasswordActivity setPasswordActivity) {
      injectSetPasswordActivity2(setPasswordActivity);
    }

    /**
     * Home is injected through this activity graph like the activities above. It therefore shares
     * the same activity-scoped providers set up in initialize.
     */
    @Override
    public void injectHome(Home home) {
      injectHome2(home);
    }

    /**
     * CCBookingOverlay is injected here as well, so it resolves bindings through this activity
     * graph, including the per-activity providers.
     */
    @Override
    public void injectCCBookingOverlay(CCBookingOverlay cCBookingOverlay) {
      injectCCBookingOverlay2(cCBookingOverlay);
    }

    @Override
    public void injectBookAgainInterstitialActivity(
        BookAgainInterstitialActivity bookAgainInterstitialActivity) {
      injectBookAgainInterstitialActivity2(bookAgainInterstitialActivity);
    }

    @Override
    public void injectDeepLinkHomeLauncherActivity(
        DeepLinkHomeLauncherActivity deepLinkHomeLauncherActivity) {
      injectDeepLinkHomeLauncherActivity2(deepLinkHomeLauncherActivity);
    }

    @Override
    public void injectCombinedMatchProjectDetailsActivity(
        CombinedMatchProjectDetailsActivity combinedMatchProjectDetailsActivity) {
      injectCombinedMatchProjectDetailsActivity2(combinedMatchProjectDetailsActivity);
    }

    @Override
    public void injectCombinedMatchResultsActivity(
        CombinedMatchResultsActivity combinedMatchResultsActivity) {
      injectCombinedMatchResultsActivity2(combinedMatchResultsActivity);
    }

    @Override
    public void injectTinderListActivity(TinderListActivity tinderListActivity) {
      injectTinderListActivity2(tinderListActivity);
    }

    @Override
    public void injectMatchedResultsActivity(MatchedResultsActivity matchedResultsActivity) {
      injectMatchedResultsActivity2(matchedResultsActivity);
    }

    @Override
    public void injectNewProjectNavigationActivity(
        NewProjectNavigationActivity newProjectNavigationActivity) {
      injectNewProjectNavigationActivity2(newProjectNavigationActivity);
    }

    @Override
    public void injectPreSubmitBronzeResultsActivity(
        PreSubmitBronzeResultsActivity preSubmitBronzeResultsActivity) {
      injectPreSubmitBronzeResultsActivity2(preSubmitBronzeResultsActivity);
    }

    @Override
    public void injectReceivedInvitationsActivity(
        ReceivedInvitationsActivity receivedInvitationsActivity) {
      injectReceivedInvitationsActivity2(receivedInvitationsActivity);
    }

    @Override
    public void injectCategorySearchActivity(CategorySearchActivity categorySearchActivity) {
      injectCategorySearchActivity2(categorySearchActivity);
    }

    @Override
    public void injectStartPageActivity(StartPageActivity startPageActivity) {
      injectStartPageActivity2(startPageActivity);
    }

    @Override
    public void injectConsumerTestSettingsActivity(
        ConsumerTestSettingsActivity consumerTestSettingsActivity) {
      injectConsumerTestSettingsActivity2(consumerTestSettingsActivity);
    }

    @Override
    public void injectGCMInfoActivity(GCMInfoActivity gCMInfoActivity) {
      injectGCMInfoActivity2(gCMInfoActivity);
    }

    @Override
    public void injectSessionInfoActivity(SessionInfoActivity sessionInfoActivity) {
      injectSessionInfoActivity2(sessionInfoActivity);
    }

    @Override
    public void injectUpdateAppActivity(UpdateAppActivity updateAppActivity) {
      injectUpdateAppActivity2(updateAppActivity);
    }

    /**
     * Hilt asks for this factory when building the default ViewModel factory for an activity. The
     * view model keys and builder returned here decide which view models can be created.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // ViewModelCBuilder gets only the singleton and retained parents, never activityCImpl. View
      // models thus cannot depend on activity-scoped objects such as the memoized dialog, and they
      // may outlive this activity. A new builder is made on every call.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }
  }
}
