package com.norrino.consumer;

import com.norrino.consumer.about.AboutActivity;
import com.norrino.consumer.abtesting.activity.ABExperimentTestConfigActivity;
import com.norrino.consumer.abtesting.activity.ABExperimentTestConfigActivity_MembersInjector;
import com.norrino.consumer.account.login.LoginNavigationActivity;
import com.norrino.consumer.account.login.LoginNavigationActivity_MembersInjector;
import com.norrino.consumer.angikey.AngiKeyActivity;
import com.norrino.consumer.appmessage.view.AppMessageActivity;
import com.norrino.consumer.bottomnav.BottomNavActivity;
import com.norrino.consumer.bottomnav.BottomNavActivity_MembersInjector;
import com.norrino.consumer.common.webview.CommonWebViewActivity;
import com.norrino.consumer.costguide.CostGuideDeepLinkLauncherActivity;
import com.norrino.consumer.costguide.CostGuideDeepLinkLauncherActivity_MembersInjector;
import com.norrino.consumer.costguide.CostGuideHomeActivity;
import com.norrino.consumer.costguide.CostGuideHomeActivity_MembersInjector;
import com.norrino.consumer.costguide.view.CostGuideProjectActivity;
import com.norrino.consumer.costguide.view.CostGuideProjectActivity_MembersInjector;
import com.norrino.consumer.deeplink.DeepLinkCategoryActivity;
import com.norrino.consumer.deeplink.DeepLinkCategoryActivity_MembersInjector;
import com.norrino.consumer.directory.DirectoryCategoryListActivity;
import com.norrino.consumer.directory.DirectoryCategoryListActivity_MembersInjector;
import com.norrino.consumer.directory.DirectoryListActivity;
import com.norrino.consumer.directory.search.DirectorySearchActivity;
import com.norrino.consumer.directory.search.DirectorySearchActivity_MembersInjector;
import com.norrino.consumer.editprofile.EditProfileActivity;
import com.norrino.consumer.extdeeplink.view.ExtLinkActivity;
import com.norrino.consumer.extdeeplink.view.ExtLinkActivity_MembersInjector;
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity;
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity_MembersInjector;
import com.norrino.consumer.handy.v2.HandyManageBookingV2Activity;
import com.norrino.consumer.handy.view.HandyBookingCancellationReasonsActivity;
import com.norrino.consumer.handy.view.HandyBookingCancellationReasonsActivity_MembersInjector;
import com.norrino.consumer.handy.view.HandyBookingPausePlanActivity;
import com.norrino.consumer.handy.view.HandyBookingPausePlanActivity_MembersInjector;
import com.norrino.consumer.handy.view.HandyBookingPhotosActivity;
import com.norrino.consumer.handy.view.HandyBookingPhotosActivity_MembersInjector;
import com.norrino.consumer.handy.view.HandyManageBookingActivity;
import com.norrino.consumer.handy.view.HandyProjectQuestionsActivity;
import com.norrino.consumer.handy.view.HandyProjectQuestionsActivity_MembersInjector;
import com.norrino.consumer.handy.view.HandyRescheduleBookingActivity;
import com.norrino.consumer.handy.view.HandyRescheduleBookingActivity_MembersInjector;
import com.norrino.consumer.homemaintenanceplanner.view.HomeMaintenancePlannerActivity;
import com.norrino.consumer.ic.view.IcSurveyActivity;
import com.norrino.consumer.ic.view.IcSurveyActivity_MembersInjector;
import com.norrino.consumer.ic.view.interstitial.IcInterstitialActivity;
import com.norrino.consumer.ic.view.interstitial.IcInterstitialActivity_MembersInjector;
import com.norrino.consumer.ic.view.optin.IcOptInActivity;
import com.norrino.consumer.ic.view.optin.IcOptInActivity_MembersInjector;
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity;
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity_MembersInjector;
import com.norrino.consumer.mypros.ui.MyProsActivity;
import com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountActivity;
import com.norrino.consumer.payapro.view.PayAProNavigationActivity;
import com.norrino.consumer.payment.paymentmethod.PaymentMethodActivity;
import com.norrino.consumer.prepriced.view.PrePricedNavigationActivity;
import com.norrino.consumer.prepriced.view.PrePricedNavigationActivity_MembersInjector;
import com.norrino.consumer.projectdetails.ui.ProjectDetailsActivity;
import com.norrino.consumer.projectsredesign.BaseDetailsProsActivity;
import com.norrino.consumer.projectsredesign.BaseDetailsProsActivity_MembersInjector;
import com.norrino.consumer.projectsredesign.view.BookNowProjectDetailsActivity;
import com.norrino.consumer.projectsredesign.view.BookNowProjectDetailsActivity_MembersInjector;
import com.norrino.consumer.projectsredesignpros.view.ProjectMatchedProsActivity;
import com.norrino.consumer.promocode.PromoCodeActivity;
import com.norrino.consumer.proprofile.FullProProfileActivity;
import com.norrino.consumer.proprofile.FullProProfileActivity_MembersInjector;
import com.norrino.consumer.ratingandreview.view.AdBurnProWriteReviewActivity;
import com.norrino.consumer.ratingandreview.view.ReviewConfirmationActivity;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import javax.inject.Provider;

/**
 * Enclosing type for the Hilt component implementations. It holds no state of its own, so each
 * nested component receives its parent components explicitly.
 */
public final class DaggerNorriNoApplication_HiltComponents_SingletonC {

  /**
   * Activity-scoped component: hands out the child component builders and injects the members
   * of the app's activities.
   */
  private static final class ActivityCImpl extends NorriNoApplication_HiltComponents.ActivityC {
    /**
     * Not final and not set by the constructor, so it must be assigned before any inject method
     * runs. Every inject method calls get() on it and would throw a NullPointerException while it
     * is still null.
     */
    private Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

    /**
     * Self-reference passed to the fragment and view builders, so child components built for this
     * activity resolve activity-level bindings through this same instance.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Application-wide parent. Shared bindings such as the app property manager, the event logger
     * and the authentication repository are read from it.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Parent that outlives a single activity instance. It is handed on to every child builder
     * together with the singleton component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both parents are stored exactly as given and nothing is created here, so constructing the
     * component cannot fail. Bindings are resolved later, when an inject method runs.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * No activity reference is passed here. View models hang off the retained component, so a view
     * model must not depend on bindings that die with this activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns a new builder on every call. Every fragment component built from it has this
     * activity component as its parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Uses the same parent chain as fragments, so views inside this activity see the same
     * activity-level bindings.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * This is the pattern for every inject method below. Fields declared on SMBaseActivity are set
     * first, then the subclass's own fields, and the same instance is returned. An activity whose
     * method has only this one line adds no injected fields of its own.
     */
    private AboutActivity injectAboutActivity2(AboutActivity instance) {
      // The dialog is fetched from the provider on each call. Whether two activities share one
      // dialog therefore depends on how that binding is scoped, not on this method.
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }

    private ABExperimentTestConfigActivity injectABExperimentTestConfigActivity2(
        ABExperimentTestConfigActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      // Both managers come from the application component rather than from this activity's scope.
      ABExperimentTestConfigActivity_MembersInjector.injectAbTestManager(instance, singletonCImpl.aBTestManager());
      ABExperimentTestConfigActivity_MembersInjector.injectMixpanelManager(instance, singletonCImpl.mixpanelManager());
      return instance;
    }

    private LoginNavigationActivity injectLoginNavigationActivity2(LoginNavigationActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      // The presenter is built by a method of this component instead of being read from the
      // singleton parent. It can therefore use activity-level bindings.
      LoginNavigationActivity_MembersInjector.injectPresenter(instance, loginNavigationActivityPresenter());
      return instance;
    }

    private AngiKeyActivity injectAngiKeyActivity2(AngiKeyActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }

    private AppMessageActivity injectAppMessageActivity2(AppMessageActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }

    private BottomNavActivity injectBottomNavActivity2(BottomNavActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      BottomNavActivity_MembersInjector.injectPresenter(instance, defaultBottomNavPresenter());
      // Read from the singleton provider at injection time. The same field is used for every
      // activity that takes an app property manager.
      BottomNavActivity_MembersInjector.injectAppPropertyManager(instance, singletonCImpl.provideAppPropertyManagerProvider.get());
      return instance;
    }

    private CommonWebViewActivity injectCommonWebViewActivity2(CommonWebViewActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }

    private CostGuideDeepLinkLauncherActivity injectCostGuideDeepLinkLauncherActivity2(
        CostGuideDeepLinkLauncherActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      CostGuideDeepLinkLauncherActivity_MembersInjector.injectPresenter(instance, defaultCostGuideDeepLinkLauncherPresenter());
      return instance;
    }

    private CostGuideHomeActivity injectCostGuideHomeActivity2(CostGuideHomeActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      CostGuideHomeActivity_MembersInjector.injectPresenter(instance, defaultCostGuideHomePresenter());
      return instance;
    }

    private CostGuideProjectActivity injectCostGuideProjectActivity2(
        CostGuideProjectActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      CostGuideProjectActivity_MembersInjector.injectPresenter(instance, costGuideProjectPresenter());
      return instance;
    }

    private DeepLinkCategoryActivity injectDeepLinkCategoryActivity2(
        DeepLinkCategoryActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      DeepLinkCategoryActivity_MembersInjector.injectPresenter(instance, defaultDeepLinkCategoryPresenter());
      return instance;
    }

    private DirectoryCategoryListActivity injectDirectoryCategoryListActivity2(
        DirectoryCategoryListActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      DirectoryCategoryListActivity_MembersInjector.injectPresenter(instance, directoryCategoryListPresenterImpl());
      return instance;
    }

    private DirectoryListActivity injectDirectoryListActivity2(DirectoryListActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }

    private DirectorySearchActivity injectDirectorySearchActivity2(DirectorySearchActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      DirectorySearchActivity_MembersInjector.injectPresenter(instance, defaultDirectorySearchPresenter());
      return instance;
    }

    private EditProfileActivity injectEditProfileActivity2(EditProfileActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }

    private ExtLinkActivity injectExtLinkActivity2(ExtLinkActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      // Receives a factory rather than a ready presenter. The activity builds its presenter from
      // the factory itself.
      ExtLinkActivity_MembersInjector.injectFactory(instance, extLinkPresenterFactory());
      return instance;
    }

    private FixedPricePathNavigationActivity injectFixedPricePathNavigationActivity2(
        FixedPricePathNavigationActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      // Gets an intent provider for project details instead of a presenter.
      FixedPricePathNavigationActivity_MembersInjector.injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider());
      return instance;
    }

    private HandyManageBookingV2Activity injectHandyManageBookingV2Activity2(
        HandyManageBookingV2Activity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }

    private HandyBookingCancellationReasonsActivity injectHandyBookingCancellationReasonsActivity2(
        HandyBookingCancellationReasonsActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      // Two separate presenters, one for single bookings and one for recurring bookings. Both are
      // always injected, whichever kind of booking the screen ends up handling.
      HandyBookingCancellationReasonsActivity_MembersInjector.injectBookingPresenter(instance, handyBookingCancellationReasonsPresenter());
      HandyBookingCancellationReasonsActivity_MembersInjector.injectRecurringBookingPresenter(instance, handyRecurringBookingCancellationReasonsPresenter());
      return instance;
    }

    private HandyBookingPausePlanActivity injectHandyBookingPausePlanActivity2(
        HandyBookingPausePlanActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      HandyBookingPausePlanActivity_MembersInjector.injectPresenter(instance, handyBookingPausePlanPresenter());
      return instance;
    }

    private HandyBookingPhotosActivity injectHandyBookingPhotosActivity2(
        HandyBookingPhotosActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      HandyBookingPhotosActivity_MembersInjector.injectPresenter(instance, handyBookingPhotosPresenter());
      return instance;
    }

    private HandyManageBookingActivity injectHandyManageBookingActivity2(
        HandyManageBookingActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }

    private HandyProjectQuestionsActivity injectHandyProjectQuestionsActivity2(
        HandyProjectQuestionsActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      HandyProjectQuestionsActivity_MembersInjector.injectPresenter(instance, handyProjectQuestionsPresenter());
      return instance;
    }

    private HandyRescheduleBookingActivity injectHandyRescheduleBookingActivity2(
        HandyRescheduleBookingActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      HandyRescheduleBookingActivity_MembersInjector.injectPresenter(instance, handyRescheduleBookingPresenter());
      return instance;
    }

    private HomeMaintenancePlannerActivity injectHomeMaintenancePlannerActivity2(
        HomeMaintenancePlannerActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }

    private IcSurveyActivity injectIcSurveyActivity2(IcSurveyActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      IcSurveyActivity_MembersInjector.injectPresenter(instance, defaultIcSurveyViewPresenter());
      return instance;
    }

    private IcInterstitialActivity injectIcInterstitialActivity2(IcInterstitialActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      IcInterstitialActivity_MembersInjector.injectPresenter(instance, defaultIcInterstitialViewPresenter());
      return instance;
    }

    private IcOptInActivity injectIcOptInActivity2(IcOptInActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      IcOptInActivity_MembersInjector.injectPresenter(instance, defaultIcOptInViewPresenter());
      return instance;
    }

    private ConsumerMessageThreadActivity injectConsumerMessageThreadActivity2(
        ConsumerMessageThreadActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      // Both values are taken from the application component's providers, not built per activity.
      ConsumerMessageThreadActivity_MembersInjector.injectAuthenticationRepository(instance, singletonCImpl.provideAuthenticationRepositoryProvider.get());
      ConsumerMessageThreadActivity_MembersInjector.injectAppPropertyManager(instance, singletonCImpl.provideAppPropertyManagerProvider.get());
      return instance;
    }

    private MyProsActivity injectMyProsActivity2(MyProsActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }

    private OnboardingV2CreateAccountActivity injectOnboardingV2CreateAccountActivity2(
        OnboardingV2CreateAccountActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }

    private PayAProNavigationActivity injectPayAProNavigationActivity2(
        PayAProNavigationActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }

    private PaymentMethodActivity injectPaymentMethodActivity2(PaymentMethodActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }

    private PrePricedNavigationActivity injectPrePricedNavigationActivity2(
        PrePricedNavigationActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      // The event logger comes from the application component's provider.
      PrePricedNavigationActivity_MembersInjector.injectEventLogger(instance, singletonCImpl.provideEventLoggerProvider.get());
      return instance;
    }

    private ProjectDetailsActivity injectProjectDetailsActivity2(ProjectDetailsActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }

    /**
     * Base class for the project details screens. Its subclasses below repeat this app property
     * manager injection, because injecting a subtype must also fill the fields declared on its
     * supertypes.
     */
    private BaseDetailsProsActivity injectBaseDetailsProsActivity2(
        BaseDetailsProsActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      BaseDetailsProsActivity_MembersInjector.injectAppPropertyManager(instance, singletonCImpl.provideAppPropertyManagerProvider.get());
      return instance;
    }

    private BookNowProjectDetailsActivity injectBookNowProjectDetailsActivity2(
        BookNowProjectDetailsActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      // Fields are set base-first: SMBaseActivity, then BaseDetailsProsActivity, then this class.
      // If BaseDetailsProsActivity gains an injected field, it has to be added here and in the
      // ProjectMatchedProsActivity method too, or those screens leave it unset.
      BaseDetailsProsActivity_MembersInjector.injectAppPropertyManager(instance, singletonCImpl.provideAppPropertyManagerProvider.get());
      // The resource provider comes from a singleton method, while the rate-and-tip manager comes
      // from a provider field. Both belong to the application component.
      BookNowProjectDetailsActivity_MembersInjector.injectResourceProvider(instance, singletonCImpl.resourceProvider());
      BookNowProjectDetailsActivity_MembersInjector.injectRateAndTipManager(instance, singletonCImpl.rateAndTipManagerProvider.get());
      return instance;
    }

    private ProjectMatchedProsActivity injectProjectMatchedProsActivity2(
        ProjectMatchedProsActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      // Only the inherited fields are filled here; this activity declares no injected fields of
      // its own.
      BaseDetailsProsActivity_MembersInjector.injectAppPropertyManager(instance, singletonCImpl.provideAppPropertyManagerProvider.get());
      return instance;
    }

    private PromoCodeActivity injectPromoCodeActivity2(PromoCodeActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }

    private FullProProfileActivity injectFullProProfileActivity2(FullProProfileActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      // The presenter is built by a method of this component, like the other screen presenters.
      FullProProfileActivity_MembersInjector.injectPresenter(instance, fullProProfilePresenter());
      return instance;
    }

    private AdBurnProWriteReviewActivity injectAdBurnProWriteReviewActivity2(
        AdBurnProWriteReviewActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }

    private ReviewConfirmationActivity injectReviewConfirmationActivity2(
        ReviewConfirmationActivity instance) {
      SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
      return instance;
    }
  }
}
