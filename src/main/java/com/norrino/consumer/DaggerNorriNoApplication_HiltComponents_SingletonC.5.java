package com.norrino.consumer;
import androidx.lifecycle.SavedStateHandle;
import com.norrino.consumer.about.AboutViewModel;
import com.norrino.consumer.abtesting.activity.ABTestsConfigViewModel;
import com.norrino.consumer.angikey.AngiKeyViewModel;
import com.norrino.consumer.appmessage.view.AppMessageViewModel;
import com.norrino.consumer.authentication.oidc.OidcNavigationViewModel;
import com.norrino.consumer.bottomnav.BottomNavViewModel;
import com.norrino.consumer.category.icon.GetCategoryIconUseCase;
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetViewModel;
import com.norrino.consumer.common.promotionalmodal.PromotionalModalViewModel;
import com.norrino.consumer.common.webview.CommonWebViewViewModel;
import com.norrino.consumer.dagger.AffirmModule_ProvideAffirmRepositoryFactory;
import com.norrino.consumer.dagger.AffirmModule_ProvidePromoRequestDataFactory;
import com.norrino.consumer.dagger.DynamicInterviewModule_ProvidesDynamicInterviewMapperFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideMyProjectsManagerFactory;
import com.norrino.consumer.dagger.home.HomeProvider_ProvideEntryPointIdFactory;
import com.norrino.consumer.decline_payment.confirmation.DeclinePaymentConfirmationPresenter;
import com.norrino.consumer.editprofile.EditProfileViewModel;
import com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewDropdownViewModel;
import com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewViewModel;
import com.norrino.consumer.fixedpricepath.exitoverlay.ExitScreenViewModel;
import com.norrino.consumer.fixedpricepath.flexscheduling.FlexSchedulingViewModel;
import com.norrino.consumer.fixedpricepath.payment.PaymentInfoViewModel;
import com.norrino.consumer.fixedpricepath.pricedetails.PriceDetailsBottomSheetViewModel;
import com.norrino.consumer.fixedpricepath.verifyotp.VerifyOtpViewModel;
import com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationViewModel;
import com.norrino.consumer.fixedpricepath.viewprice.ViewPriceViewModel;
import com.norrino.consumer.handy.manageservicesfakedoor.ManageRecurringPlanViewModel;
import com.norrino.consumer.handy.photos.HandyPhotosViewModel;
import com.norrino.consumer.handy.v2.manageBooking.ManageBookingViewModel;
import com.norrino.consumer.handy.v2.reschedule.RescheduleViewModel;
import com.norrino.consumer.handy.v2.rescheduleWithPro.RescheduleWithProViewModel;
import com.norrino.consumer.handy.view.HandyManageBookingViewModel;
import com.norrino.consumer.handy.viewmodel.QADropdownChooserViewModel;
import com.norrino.consumer.home.GetHugeFixedPriceZipCodeUseCase;
import com.norrino.consumer.home.HomeViewModel;
import com.norrino.consumer.home.HomeViewModel_Factory;
import com.norrino.consumer.home.HomeViewModel_MembersInjector;
import com.norrino.consumer.home.carousel.CarouselViewModelDelegate;
import com.norrino.consumer.home.membersliked.MembersLikedModelModelDelegate;
import com.norrino.consumer.home.welcome.WelcomeViewModelDelegate;
import com.norrino.consumer.home.whatnext.WhatNextCardViewModelDelegate;
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerDetailsViewModel;
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerListViewModel;
import com.norrino.consumer.ic.redone.IcInterstitialViewModel;
import com.norrino.consumer.ic.redone.IcOptInViewModel;
import com.norrino.consumer.membershippos.MembershipViewModel;
import com.norrino.consumer.messaging.v2.ui.viewmodel.MessageThreadContainerViewModel;
import com.norrino.consumer.more.MoreViewModel;
import com.norrino.consumer.morepros.MoreProsViewModel;
import com.norrino.consumer.myprojects.view.v3.MyProjectsViewModel;
import com.norrino.consumer.mypros.MyProsTracker;
import com.norrino.consumer.mypros.ui.MyProsViewModel;
import com.norrino.consumer.onboarding.OnboardingDialogViewModel;
import com.norrino.consumer.onboarding.login.OnBoardingSignInViewModel;
import com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel;
import com.norrino.consumer.payment.paymentmethod.viewmodel.PaymentMethodViewModel;
import com.norrino.consumer.prepriced.view.PrePricedViewModel;
import com.norrino.consumer.projectdetails.ui.CommonProjectDetailsViewModel;
import com.norrino.consumer.projectdetails.ui.marketplace.MarketplaceProjectDetailsViewModel;
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsViewModel;
import com.norrino.consumer.projectsredesign.dayofcheckin.DayOfCheckInViewModel;
import com.norrino.consumer.projectsredesign.proinitiatedRescheduling.PIRTracker;
import com.norrino.consumer.projectsredesign.proinitiatedRescheduling.PIRViewModel;
import com.norrino.consumer.projectsredesign.rateandtip.RateTipReviewViewModel;
import com.norrino.consumer.projectsredesign.rateandtip.ShareMoreReviewViewModel;
import com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.RecommendedProjectsViewModel;
import com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.RepeatAndRecommendedTracker;
import com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.RepeatBookingViewModel;
import com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.ThankYouViewModel;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeViewModel;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleConfirmedViewModel;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleDeclinedViewModel;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProCancelInterceptViewModel;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProViewModel;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsProDisplayViewModel;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsStatusTrackerViewModel;
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel;
import com.norrino.consumer.projectsredesignpros.viewmodel.ProjectMatchedProsViewModel;
import com.norrino.consumer.promocode.PromoCodeViewModel;
import com.norrino.consumer.proprofile.FullProProfileViewModel;
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewViewModel;
import com.norrino.consumer.ratingandreview.viewmodel.writereview.ReviewConfirmationViewModel;
import com.norrino.consumer.ratingandreviewv2.viewmodel.RatingAndReviewViewModel;
import com.norrino.consumer.referralsandcredits.InviteAFriendViewModel;
import com.norrino.consumer.seo.SeoPagesViewModel;
import com.norrino.consumer.settings.messaging.MessageNotificationsViewModel;
import com.norrino.consumer.settings.view.SetPasswordViewModel;
import com.norrino.consumer.splashscreen.DataLoadingViewModel;
import com.norrino.consumer.splashscreen.DeepLinkViewModel;
import com.norrino.consumer.submitpath.ccbooking.viewmodel.IBSchedulingViewModel;
import com.norrino.consumer.submitpath.fragments.InterviewViewModel;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsViewModel;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsViewModel;
import com.norrino.consumer.submitpath.matchedresults.tinderlist.TinderListViewModel;
import com.norrino.consumer.submitpath.search.DefaultCategorySearchActivityViewModel;
import com.norrino.consumer.submitpath.search.fragment.CategorySearchViewModel;
import com.norrino.consumer.submitpath.startpage.StartPageViewModel;
import com.norrino.consumer.submitpath.view.address.form.AddressFormViewModel;
import com.norrino.consumer.submitpath.view.address.unknownuser.AddressViewModel;
import com.norrino.consumer.submitpath.view.contact.ContactViewModel;
import com.norrino.consumer.submitpath.view.cure.CureFailViewModel;
import com.norrino.consumer.submitpath.view.cure.CureViewModel;
import com.norrino.consumer.testsettings.ConsumerTestSettingsViewModel;
import com.norrino.consumer.testsettings.featuresettings.FeatureTestSettingsViewModel;
import com.norrino.consumer.utility.HelpCenterViewModel;
import com.norrino.consumer.utility.ratingandreviewprompts.RatingsAndReviewSharedViewModel;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import javax.inject.Provider;

/**
 * Holds the per-view-model component used by Hilt to construct view models. Each object is built
 * from dependencies drawn from the singleton, activity-retained and view-model levels.
 */
public final class DaggerNorriNoApplication_HiltComponents_SingletonC {

  /**
   * A ViewModel-level component. It owns the SavedStateHandle for one ViewModel and reaches up
   * through singletonCImpl and activityRetainedCImpl for longer-lived dependencies.
   */
  private static final class ViewModelCImpl extends NorriNoApplication_HiltComponents.ViewModelC {
    /**
     * One handle per component instance. Every object built through this component that asks for a
     * SavedStateHandle receives this same reference.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Lets code inside this class pass or read the component as viewModelCImpl in the same way the
     * nested SwitchingProvider does. That keeps every expression in get0 uniform.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Source of application-wide dependencies. Most constructor arguments below are read from it.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Source of dependencies tied to the retained activity, such as the interview card logger and
     * the service request submit manager. These are not available from singletonCImpl.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Provider fields are read with get() inside get0. Whether two reads return the same object
     * depends on the Provider stored in the field; get0 on its own always builds a new object.
     */
    private Provider<MyProsTracker> myProsTrackerProvider;

    /**
     * Read in both case 80 and case 82. Both view models therefore draw the tracker from this one
     * field.
     */
    private Provider<RepeatAndRecommendedTracker> repeatAndRecommendedTrackerProvider;

    /**
     * Read by case 65 when it builds PIRViewModel. The tracker itself is constructed by case 66.
     */
    private Provider<PIRTracker> pIRTrackerProvider;

    /**
     * Backed by id 38 and consumed only as the first argument of HomeViewModel in case 37.
     */
    private Provider<WelcomeViewModelDelegate> welcomeViewModelDelegateProvider;

    /**
     * Backed by id 40 and read by case 39 when it builds WhatNextCardViewModelDelegate. No view
     * model in get0 takes it directly.
     */
    private Provider<GetCategoryIconUseCase> getCategoryIconUseCaseProvider;

    /**
     * Backed by id 39 and passed into HomeViewModel in case 37.
     */
    private Provider<WhatNextCardViewModelDelegate> whatNextCardViewModelDelegateProvider;

    /**
     * Backed by id 41 and passed into HomeViewModel in case 37.
     */
    private Provider<CarouselViewModelDelegate> carouselViewModelDelegateProvider;

    /**
     * Backed by id 43 and passed into HomeViewModel in case 37 after the referral, membership and
     * authentication arguments.
     */
    private Provider<MembersLikedModelModelDelegate> membersLikedModelModelDelegateProvider;

    /**
     * Runs after the constructor has finished, so HomeViewModel cannot rely on the notifications
     * permission field inside its constructor. The same instance is returned so the call can wrap
     * the factory result in case 37.
     */
    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      // The value is read from the singleton component's provider on every injection. Each new
      // HomeViewModel is handed whatever that provider returns at that moment.
      HomeViewModel_MembersInjector.injectNotificationsPermission(instance, singletonCImpl.notificationsPermissionUtilProvider.get());
      return instance;
    }

    /**
     * One Provider class serves every binding in this component, with the object to build chosen
     * by id. It is static, so it holds no hidden outer reference; the three components it needs
     * are passed in explicitly.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects which case in get0 runs. Each id must stay paired with the Provider field or call
       * site that expects that type. Renumbering a case without updating whoever builds the
       * SwitchingProvider with that number silently makes the caller receive a different type.
       */
      private final int id;

      /**
       * The three component references decide where each dependency comes from: application-wide,
       * activity-retained, or this ViewModel component. Passing the wrong instance would resolve
       * dependencies against the wrong scope.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Every (T) cast here is unchecked because T is erased at run time, so the cast itself never
       * fails. If an id is paired with a Provider whose type does not match the object built in
       * its case, the ClassCastException appears where the caller uses the value, not inside this
       * method.
       */
      @SuppressWarnings("unchecked")
      private T get0() {
        // Nothing is remembered between calls. Each call for a given id runs its case again and
        // constructs a new object with new. Any sharing of instances comes only from the Provider
        // fields that callers read through get().
        switch (id) {
          case 0: // com.norrino.consumer.abtesting.activity.ABTestsConfigViewModel
          return (T) new ABTestsConfigViewModel(singletonCImpl.aBTestManager());

          case 1: // com.norrino.consumer.about.AboutViewModel
          return (T) new AboutViewModel(singletonCImpl.provideEventLoggerProvider.get());

          case 2: // com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewViewModel
          return (T) new AdBurnProWriteReviewViewModel(singletonCImpl.schedulerProvider(), singletonCImpl.adBurnWriteReviewRepository(), singletonCImpl.provideEventLoggerProvider.get());

          case 3: // com.norrino.consumer.submitpath.view.address.form.AddressFormViewModel
          return (T) new AddressFormViewModel(singletonCImpl.newProjectManager(), singletonCImpl.geoRefManager(), singletonCImpl.schedulerProvider(), singletonCImpl.getNetworkUtility(), singletonCImpl.consumerManager(), singletonCImpl.interviewManager(), singletonCImpl.directToBookNowManager());

          case 4: // com.norrino.consumer.submitpath.view.address.unknownuser.AddressViewModel
          // The interview card logger comes from the activity-retained component. View models
          // built under the same retained activity read it from that one provider field.
          return (T) new AddressViewModel(singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.newProjectManager(), singletonCImpl.savedProjectRepository(), singletonCImpl.directToBookNowManager(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.resourceProvider(), singletonCImpl.conversionEventManager(), activityRetainedCImpl.sRInterviewCardLoggerProvider.get());

          case 5: // com.norrino.consumer.angikey.AngiKeyViewModel
          return (T) new AngiKeyViewModel(singletonCImpl.rxConsumerManager(), singletonCImpl.consumerManager(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.membershipRepository(), singletonCImpl.schedulerProvider(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.conversionEventManager());

          case 6: // com.norrino.consumer.appmessage.view.AppMessageViewModel
          return (T) new AppMessageViewModel(singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.appMessageManager(), singletonCImpl.appMessageRemindMeLaterRepository(), singletonCImpl.provideDispatcherProvider.get());

          case 7: // com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
          // Arguments are positional, and the constructor takes more than two dozen.
          // SavedStateHandle sits in the middle of the list, and several arguments share
          // interfaces with neighbours. Inserting or reordering an argument here must match the
          // constructor exactly, or a same-typed dependency lands in the wrong slot.
          return (T) new BookNowProjectDetailsViewModel(singletonCImpl.handyBookingsRepository(), singletonCImpl.handyRatingReviewRepository(), singletonCImpl.myProjectsRepositoryImplProvider.get(), singletonCImpl.payProRepository(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.schedulerProvider(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.consumerManager(), singletonCImpl.resourceProvider(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.providesAppPropertyProvider.get(), singletonCImpl.aBTestManager(), singletonCImpl.providesABTestV2Provider.get(), viewModelCImpl.combinedMatchRepository(), singletonCImpl.serviceRequestInterviewRepository(), singletonCImpl.newProjectManager(), viewModelCImpl.savedStateHandle, singletonCImpl.adburnV2FeatureManager(), singletonCImpl.imminentServiceRequestRepositoryImpl(), singletonCImpl.provideDatastoreModuleProvider.get(), singletonCImpl.unassignProManagerProvider.get(), singletonCImpl.conversionEventManager(), singletonCImpl.projectManagerProvider.get(), singletonCImpl.actionRuleManager(), singletonCImpl.rateAndTipManagerProvider.get(), singletonCImpl.cancellationReasonsManagerProvider.get(), singletonCImpl.loadTimeLogger());

          case 8: // com.norrino.consumer.bottomnav.BottomNavViewModel
          return (T) new BottomNavViewModel(singletonCImpl.notificationCenterRepository());

          case 9: // com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsViewModel
          return (T) new CancellationReasonsViewModel(singletonCImpl.cancellationReasonsManagerProvider.get(), singletonCImpl.resourceProvider(), singletonCImpl.handyBookingsRepository(), singletonCImpl.providesAppPropertyProvider.get(), singletonCImpl.cancellationReasonsTrackerProvider.get());

          case 10: // com.norrino.consumer.submitpath.search.fragment.CategorySearchViewModel
          // Only the resource provider and this component's SavedStateHandle are needed. The
          // handle is the same reference every other case in this component receives.
          return (T) new CategorySearchViewModel(singletonCImpl.resourceProvider(), viewModelCImpl.savedStateHandle);

          case 11: // com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsViewModel
          // The promo request data comes from a static module method. The component stores no
          // copy, so every construction calls it afresh. Cases 41 and 58 do the same.
          return (T) new CombinedMatchProjectDetailsViewModel(viewModelCImpl.combinedMatchProjectDetailsRepository(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.aBTestManager(), singletonCImpl.payProRepository(), singletonCImpl.referralRepositoryImpl(), singletonCImpl.notificationCenterRepository(), singletonCImpl.membershipRepository(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.oLEventLogger(), singletonCImpl.namedSharedPreferences(), singletonCImpl.provideDispatcherProvider.get(), AffirmModule_ProvidePromoRequestDataFactory.providePromoRequestData(), singletonCImpl.namedAffirmConfiguration());

          case 12: // com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsViewModel
          // Reads myProjectsRepositoryImplProvider2, not myProjectsRepositoryImplProvider as cases
          // 7, 13, 52, 58, 59, 79 and 73 do. The two fields are distinct, so switching one for the
          // other changes which binding this view model gets.
          return (T) new CombinedMatchResultsViewModel(viewModelCImpl.combinedMatchRepository(), singletonCImpl.schedulerProvider(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.comprehensiveLeadCreationManager(), singletonCImpl.oLEventLogger(), singletonCImpl.icManager(), singletonCImpl.consumerManager(), singletonCImpl.newProjectManager(), singletonCImpl.assetProvider.get(), singletonCImpl.resourceProvider(), singletonCImpl.handyRatingReviewRepository(), singletonCImpl.handyBookingsRepository(), singletonCImpl.myProjectsRepositoryImplProvider2.get(), singletonCImpl.provideExperimentManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.loadTimeLogger(), singletonCImpl.providesABTestV2Provider.get());

          case 13: // com.norrino.consumer.projectdetails.ui.CommonProjectDetailsViewModel
          return (T) new CommonProjectDetailsViewModel(singletonCImpl.myProjectsRepositoryImplProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.consumerManager(), singletonCImpl.provideEventLoggerProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.conversionEventManager(), singletonCImpl.loadTimeLogger());

          case 14: // com.norrino.consumer.common.webview.CommonWebViewViewModel
          // Takes no arguments, so every request builds a new instance with nothing from any
          // component.
          return (T) new CommonWebViewViewModel();

          case 15: // com.norrino.consumer.testsettings.ConsumerTestSettingsViewModel
          // The Application instance is obtained from the application context module held by
          // singletonCImpl. Cases 22 and 91 use the same call.
          return (T) new ConsumerTestSettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.consumerManager(), singletonCImpl.appMessageManager(), singletonCImpl.sessionManager(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.clientIdentificationRepository(), singletonCImpl.schedulerProvider(), singletonCImpl.hAConsumerDatabase(), singletonCImpl.rxConsumerManager(), singletonCImpl.namedSharedPreferences(), singletonCImpl.consumerMessagingLoginManagerProvider.get());

          case 16: // com.norrino.consumer.submitpath.view.contact.ContactViewModel
          return (T) new ContactViewModel(singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.newProjectManager(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.conversionEventManager(), activityRetainedCImpl.sRInterviewCardLoggerProvider.get(), singletonCImpl.savedProjectRepository());

          case 17: // com.norrino.consumer.submitpath.view.cure.CureFailViewModel
          return (T) new CureFailViewModel(singletonCImpl.newProjectManager(), singletonCImpl.provideEventLoggerProvider.get());

          case 18: // com.norrino.consumer.submitpath.view.cure.CureViewModel
          return (T) new CureViewModel(singletonCImpl.newProjectManager(), singletonCImpl.savedProjectRepository(), singletonCImpl.provideEventLoggerProvider.get());

          case 19: // com.norrino.consumer.splashscreen.DataLoadingViewModel
          // The my-projects manager is obtained from a static module method rather than through a
          // component field or method. Nothing in this class keeps the result, so each build of
          // this view model calls it again.
          return (T) new DataLoadingViewModel(singletonCImpl.consumerManager(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.addressManager(), ManagerModule_ProvideMyProjectsManagerFactory.provideMyProjectsManager(), singletonCImpl.ratingAndReviewManager(), singletonCImpl.payProRepository(), singletonCImpl.schedulerProvider(), singletonCImpl.fPPServiceRequestRepository(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.membershipRepository(), singletonCImpl.aBTestManager(), singletonCImpl.mixpanelManager(), singletonCImpl.provideGetServiceRequestsUseCaseProvider.get(), singletonCImpl.providesABTestV2Provider.get());

          case 20: // com.norrino.consumer.projectsredesign.dayofcheckin.DayOfCheckInViewModel
          return (T) new DayOfCheckInViewModel(singletonCImpl.provideEventLoggerProvider.get());

          case 21: // com.norrino.consumer.decline_payment.confirmation.DeclinePaymentConfirmationPresenter
          // A presenter built by the same switch as the view models. It receives its dependencies
          // the same way and needs no SavedStateHandle.
          return (T) new DeclinePaymentConfirmationPresenter(singletonCImpl.schedulerProvider(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.proProfileManager(), singletonCImpl.proMessagingEligibilityRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get());

          case 22: // com.norrino.consumer.splashscreen.DeepLinkViewModel
          // Takes both namedSharedPreferences() and namedSharedPreferences3() in that order. They
          // are separate named bindings, so swapping them compiles but gives each parameter the
          // other store.
          return (T) new DeepLinkViewModel(singletonCImpl.rxConsumerManager(), singletonCImpl.consumerManager(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.homeRepository(), singletonCImpl.schedulerProvider(), singletonCImpl.aBTestManager(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.namedSharedPreferences(), singletonCImpl.namedSharedPreferences3(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.conversionEventManager(), singletonCImpl.keycloakUtilsInterface(), singletonCImpl.provideSegmentLoggerProvider.get(), singletonCImpl.providesABTestV2Provider.get());

          case 23: // com.norrino.consumer.submitpath.search.DefaultCategorySearchActivityViewModel
          return (T) new DefaultCategorySearchActivityViewModel(singletonCImpl.newProjectManager(), singletonCImpl.conversionEventManager(), singletonCImpl.provideEventLoggerProvider.get());

          case 24: // com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewDropdownViewModel
          // Depends only on the SavedStateHandle, so everything it holds comes from that handle.
          return (T) new DynamicInterviewDropdownViewModel(viewModelCImpl.savedStateHandle);

          case 25: // com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewViewModel
          return (T) new DynamicInterviewViewModel(DynamicInterviewModule_ProvidesDynamicInterviewMapperFactory.providesDynamicInterviewMapper(), singletonCImpl.provideEventLoggerProvider.get(), activityRetainedCImpl.sRInterviewCardLoggerProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.newProjectManager(), singletonCImpl.schedulerProvider(), singletonCImpl.handyBookingsRepository());

          case 26: // com.norrino.consumer.editprofile.EditProfileViewModel
          return (T) new EditProfileViewModel(singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.consumerManager(), singletonCImpl.addressManager(), singletonCImpl.contactMethodManager(), singletonCImpl.provideDispatcherProvider.get());

          case 27: // com.norrino.consumer.fixedpricepath.exitoverlay.ExitScreenViewModel
          // serviceRequestSubmitManager() is resolved on the activity-retained component. Cases
          // 29, 74 and 99 reach it the same way.
          return (T) new ExitScreenViewModel(singletonCImpl.icManager(), activityRetainedCImpl.serviceRequestSubmitManager(), singletonCImpl.handyBookingsRepository(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.directToBookNowManager(), singletonCImpl.newProjectManager(), viewModelCImpl.savedStateHandle);

          case 28: // com.norrino.consumer.testsettings.featuresettings.FeatureTestSettingsViewModel
          // The test preferences data store is read from a singleton provider field. The
          // SavedStateHandle is per view model.
          return (T) new FeatureTestSettingsViewModel(singletonCImpl.provideMyProsTestPreferencesDataStoreProvider.get(), viewModelCImpl.savedStateHandle);

          case 29: // com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationViewModel
          // The dynamic interview mapper is taken from a static module method, while the interview
          // repository comes from the activity-retained component. The two therefore follow
          // different lifetimes.
          return (T) new FixedPriceNavigationViewModel(singletonCImpl.taskManager(), singletonCImpl.schedulerProvider(), singletonCImpl.handyRatingReviewRepository(), singletonCImpl.interviewManager(), singletonCImpl.newProjectManager(), singletonCImpl.handyBookingsRepository(), singletonCImpl.membershipRepository(), singletonCImpl.serviceRequestInterviewRepository(), singletonCImpl.directToBookNowManager(), activityRetainedCImpl.serviceRequestSubmitManager(), singletonCImpl.savedProjectRepository(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.consumerManager(), singletonCImpl.aBTestManager(), DynamicInterviewModule_ProvidesDynamicInterviewMapperFactory.providesDynamicInterviewMapper(), activityRetainedCImpl.interviewRepositoryImpl(), singletonCImpl.payProRepository(), singletonCImpl.resourceProvider(), singletonCImpl.fPPServiceRequestRepository());

          case 30: // com.norrino.consumer.fixedpricepath.flexscheduling.FlexSchedulingViewModel
          return (T) new FlexSchedulingViewModel(singletonCImpl.resourceProvider(), singletonCImpl.flexSchedulingRepositoryImpl(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.handyBookingsRepository(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.providesABTestV2Provider.get(), singletonCImpl.providesAppPropertyProvider.get(), activityRetainedCImpl.sRInterviewCardLoggerProvider.get());

          case 31: // com.norrino.consumer.proprofile.FullProProfileViewModel
          return (T) new FullProProfileViewModel(singletonCImpl.schedulerProvider(), singletonCImpl.comprehensiveLeadCreationManager(), singletonCImpl.requestQuoteManager(), singletonCImpl.icManager(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.oLEventLogger(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), viewModelCImpl.proProfileRepository(), singletonCImpl.adburnV2FeatureManager(), singletonCImpl.provideDispatcherProvider.get(), viewModelCImpl.proProfilePerformanceLogger(), singletonCImpl.proCompanyInfoRepository(), singletonCImpl.providesABTestV2Provider.get(), viewModelCImpl.savedStateHandle);

          case 32: // com.norrino.consumer.handy.view.HandyManageBookingViewModel
          return (T) new HandyManageBookingViewModel(singletonCImpl.unassignProManagerProvider.get(), singletonCImpl.resourceProvider(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.loadTimeLogger(), singletonCImpl.unassignProManagerProvider.get(), singletonCImpl.unassignProTrackerProvider.get(), singletonCImpl.projectManagerProvider.get(), singletonCImpl.consumerManager(), singletonCImpl.cancellationReasonsManagerProvider.get(), singletonCImpl.providesABTestV2Provider.get());

          case 33: // com.norrino.consumer.handy.photos.HandyPhotosViewModel
          return (T) new HandyPhotosViewModel(singletonCImpl.resourceProvider(), singletonCImpl.handyBookingsRepository(), singletonCImpl.projectManagerProvider.get(), singletonCImpl.projectStoreProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.providesABTestV2Provider.get(), singletonCImpl.aBTestManager(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.loadTimeLogger());

          case 34: // com.norrino.consumer.utility.HelpCenterViewModel
          return (T) new HelpCenterViewModel(singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.resourceProvider(), singletonCImpl.providesAppPropertyProvider.get(), viewModelCImpl.savedStateHandle);

          case 35: // com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerDetailsViewModel
          return (T) new HomeMaintenancePlannerDetailsViewModel(singletonCImpl.consumerManager(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.homeMaintenancePlannerRepository(), singletonCImpl.newProjectManager(), singletonCImpl.provideEventLoggerProvider.get());

          case 36: // com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerListViewModel
          return (T) new HomeMaintenancePlannerListViewModel(singletonCImpl.consumerManager(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.homeMaintenancePlannerRepository(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.providesABTestV2Provider.get());

          case 37: // com.norrino.consumer.home.HomeViewModel
          // Two steps in a fixed order: HomeViewModel_Factory.newInstance receives every
          // constructor argument, then injectHomeViewModel sets the member field. The delegates
          // come from this component's provider fields, backed by ids 38, 39, 41 and 43. Some
          // other delegates are built by plain method calls on viewModelCImpl, so they are not
          // read through a stored Provider.
          return (T) viewModelCImpl.injectHomeViewModel(HomeViewModel_Factory.newInstance(viewModelCImpl.welcomeViewModelDelegateProvider.get(), viewModelCImpl.whatNextCardViewModelDelegateProvider.get(), viewModelCImpl.carouselViewModelDelegateProvider.get(), viewModelCImpl.popularProjectsViewModelDelegate(), viewModelCImpl.ratingReviewViewModelDelegate(), viewModelCImpl.browseByCategoryViewModelDelegate(), viewModelCImpl.trendingProjectsViewModelDelegate(), viewModelCImpl.costGuideViewModelDelegate(), viewModelCImpl.homeMaintenanceViewModelDelegate(), singletonCImpl.getInspiredViewModelDelegateProvider.get(), singletonCImpl.myProsRepositoryProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.consumerManager(), singletonCImpl.provideEventLoggerProvider.get(), activityRetainedCImpl.namedSharedPreferences2(), singletonCImpl.namedSharedPreferences(), HomeProvider_ProvideEntryPointIdFactory.provideEntryPointId(), singletonCImpl.conversionEventManager(), singletonCImpl.aBTestManager(), singletonCImpl.referralRepositoryImpl(), singletonCImpl.membershipRepository(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), viewModelCImpl.membersLikedModelModelDelegateProvider.get(), viewModelCImpl.projectDetailsIntentProvider(), viewModelCImpl.myProjectsCountViewModelDelegate(), singletonCImpl.projectManagerProvider.get(), singletonCImpl.rateAndTipManagerProvider.get(), singletonCImpl.loadTimeLogger(), singletonCImpl.providesABTestV2Provider.get()));

          case 38: // com.norrino.consumer.home.welcome.WelcomeViewModelDelegate
          return (T) new WelcomeViewModelDelegate(singletonCImpl.consumerManager(), singletonCImpl.membershipRepository(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.aBTestManager(), singletonCImpl.provideEventLoggerProvider.get());

          case 39: // com.norrino.consumer.home.whatnext.WhatNextCardViewModelDelegate
          // The category icon use case is read from this component's own provider field, while the
          // project action repository comes from the activity-retained component. The delegate
          // therefore mixes dependencies from two scopes.
          return (T) new WhatNextCardViewModelDelegate(activityRetainedCImpl.projectActionRepository(), singletonCImpl.hAConsumerDatabase(), singletonCImpl.provideDispatcherProvider.get(), viewModelCImpl.getCategoryIconUseCaseProvider.get(), singletonCImpl.membershipRepository(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.aBTestManager(), singletonCImpl.provideEventLoggerProvider.get());

          case 40: // com.norrino.consumer.category.icon.GetCategoryIconUseCase
          // Only ever requested through getCategoryIconUseCaseProvider. It is kept in the same
          // switch because it belongs to this component's bindings, not because it is a view
          // model.
          return (T) new GetCategoryIconUseCase(singletonCImpl.resourceProvider(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.assetProvider.get(), singletonCImpl.taskManager());

          case 41: // com.norrino.consumer.home.carousel.CarouselViewModelDelegate
          return (T) new CarouselViewModelDelegate(singletonCImpl.membershipRepository(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.namedSharedPreferences3(), singletonCImpl.resourceProvider(), singletonCImpl.provideEventLoggerProvider.get(), AffirmModule_ProvidePromoRequestDataFactory.providePromoRequestData(), singletonCImpl.adburnV2FeatureManager(), singletonCImpl.consumerManager(), singletonCImpl.ratingReviewCarouselRepository());

          case 42: // com.norrino.consumer.home.GetHugeFixedPriceZipCodeUseCase
          // Also reads activityRetainedCImpl.namedSharedPreferences(), the same binding as cases
          // 43 and 63 use for their activity-level store.
          return (T) new GetHugeFixedPriceZipCodeUseCase(activityRetainedCImpl.namedSharedPreferences(), singletonCImpl.consumerManager());

          case 43: // com.norrino.consumer.home.membersliked.MembersLikedModelModelDelegate
          // Its preferences come from the activity-retained component, not the singleton one used
          // by most view models. It therefore follows the retained activity's named binding.
          return (T) new MembersLikedModelModelDelegate(singletonCImpl.consumerManager(), activityRetainedCImpl.namedSharedPreferences(), singletonCImpl.membershipRepository(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.aBTestManager(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.newProjectManager());

          case 44: // com.norrino.consumer.submitpath.ccbooking.viewmodel.IBSchedulingViewModel
          return (T) new IBSchedulingViewModel(singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.instantBookingFlowWebservice(), singletonCImpl.resourceProvider(), viewModelCImpl.savedStateHandle);

          case 45: // com.norrino.consumer.ic.redone.IcInterstitialViewModel
          return (T) new IcInterstitialViewModel(viewModelCImpl.icRepository(), singletonCImpl.newProjectManager(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.locationUtility(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.icSurveyFlagDAO());

          case 46: // com.norrino.consumer.ic.redone.IcOptInViewModel
          return (T) new IcOptInViewModel(viewModelCImpl.icRepository(), singletonCImpl.newProjectManager(), singletonCImpl.getNetworkUtility(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.sessionManager());

          case 47: // com.norrino.consumer.submitpath.fragments.InterviewViewModel
          return (T) new InterviewViewModel(singletonCImpl.schedulerProvider(), singletonCImpl.serviceRequestInterviewRepository(), singletonCImpl.savedProjectRepository(), singletonCImpl.newProjectManager(), singletonCImpl.taskManager(), singletonCImpl.interviewManager(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.aBTestManager(), singletonCImpl.membershipRepository(), activityRetainedCImpl.sRInterviewCardLoggerProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.providesABTestV2Provider.get());

          case 48: // com.norrino.consumer.referralsandcredits.InviteAFriendViewModel
          return (T) new InviteAFriendViewModel(singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.schedulerProvider(), singletonCImpl.consumerManager(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.referralRepositoryImpl());

          case 49: // com.norrino.consumer.common.listbottomsheet.ListBottomSheetViewModel
          // No constructor arguments. Nothing in any component affects what is built here.
          return (T) new ListBottomSheetViewModel();

          case 50: // com.norrino.consumer.handy.v2.manageBooking.ManageBookingViewModel
          // The SavedStateHandle is the first argument here, unlike case 32, which builds
          // HandyManageBookingViewModel without one.
          return (T) new ManageBookingViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.unassignProManagerProvider.get(), singletonCImpl.resourceProvider(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.loadTimeLogger(), singletonCImpl.unassignProManagerProvider.get(), singletonCImpl.unassignProTrackerProvider.get(), singletonCImpl.cancellationReasonsManagerProvider.get(), singletonCImpl.providesABTestV2Provider.get(), singletonCImpl.manageServicesFakeDoorTrackerProvider.get());

          case 51: // com.norrino.consumer.handy.manageservicesfakedoor.ManageRecurringPlanViewModel
          return (T) new ManageRecurringPlanViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.resourceProvider(), singletonCImpl.manageServicesFakeDoorTrackerProvider.get());

          case 52: // com.norrino.consumer.projectdetails.ui.marketplace.MarketplaceProjectDetailsViewModel
          return (T) new MarketplaceProjectDetailsViewModel(singletonCImpl.myProjectsRepositoryImplProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.consumerManager(), singletonCImpl.resourceProvider(), viewModelCImpl.combinedMatchRepository(), singletonCImpl.handyBookingsRepository(), singletonCImpl.newProjectManager(), singletonCImpl.adburnV2FeatureManager(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.aBTestManager(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.notificationCenterRepository(), viewModelCImpl.savedStateHandle);

          case 53: // com.norrino.consumer.membershippos.MembershipViewModel
          return (T) new MembershipViewModel(singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.provideEventLoggerProvider.get());

          case 54: // com.norrino.consumer.settings.messaging.MessageNotificationsViewModel
          return (T) new MessageNotificationsViewModel(singletonCImpl.contactMethodManager(), singletonCImpl.gCMManagerInterface(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.schedulerProvider());

          case 55: // com.norrino.consumer.messaging.v2.ui.viewmodel.MessageThreadContainerViewModel
          return (T) new MessageThreadContainerViewModel(singletonCImpl.provideEventLoggerProvider.get());

          case 56: // com.norrino.consumer.morepros.MoreProsViewModel
          return (T) new MoreProsViewModel(singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get());

          case 57: // com.norrino.consumer.more.MoreViewModel
          return (T) new MoreViewModel(singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.consumerManager(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.schedulerProvider(), singletonCImpl.membershipRepository(), singletonCImpl.namedSharedPreferences(), singletonCImpl.aBTestManager(), singletonCImpl.loadTimeLogger(), singletonCImpl.providesABTestV2Provider.get());

          case 58: // com.norrino.consumer.myprojects.view.v3.MyProjectsViewModel
          // The Affirm repository also comes from a static module call, like the promo request
          // data. Neither is cached by this component.
          return (T) new MyProjectsViewModel(singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.myProjectsRepositoryImplProvider.get(), singletonCImpl.resourceProvider(), singletonCImpl.consumerManager(), singletonCImpl.aBTestManager(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.namedSharedPreferences(), AffirmModule_ProvidePromoRequestDataFactory.providePromoRequestData(), singletonCImpl.namedAffirmConfiguration(), AffirmModule_ProvideAffirmRepositoryFactory.provideAffirmRepository(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.crashlyticsLogger(), singletonCImpl.newProjectManager(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.payProRepository(), singletonCImpl.projectManagerProvider.get(), singletonCImpl.rateAndTipManagerProvider.get(), singletonCImpl.providesABTestV2Provider.get(), singletonCImpl.notificationCenterRepository(), singletonCImpl.myProjectsPerformanceLoggerProvider.get());

          case 59: // com.norrino.consumer.mypros.ui.MyProsViewModel
          // myProsTrackerProvider is also read by case 71. Both view models depend on that field's
          // policy for whether they share a tracker.
          return (T) new MyProsViewModel(singletonCImpl.myProsRepositoryProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.resourceProvider(), singletonCImpl.myProjectsRepositoryImplProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.consumerManager(), singletonCImpl.conversionEventManager(), singletonCImpl.projectManagerProvider.get(), viewModelCImpl.myProsTrackerProvider.get(), singletonCImpl.providesABTestV2Provider.get(), singletonCImpl.proManagerProvider.get(), singletonCImpl.loadTimeLogger());

          case 60: // com.norrino.consumer.mypros.MyProsTracker
          // Built only when myProsTrackerProvider is read. Its three dependencies all come from
          // the singleton component.
          return (T) new MyProsTracker(singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.providesABTestV2Provider.get());

          case 61: // com.norrino.consumer.authentication.oidc.OidcNavigationViewModel
          return (T) new OidcNavigationViewModel(singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.consumerManager(), singletonCImpl.rxConsumerManager(), singletonCImpl.authorizationService(), singletonCImpl.providesABTestV2Provider.get(), singletonCImpl.provideDispatcherProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.provideEventLoggerProvider.get());

          case 62: // com.norrino.consumer.onboarding.login.OnBoardingSignInViewModel
          return (T) new OnBoardingSignInViewModel(singletonCImpl.consumerManager(), singletonCImpl.rxConsumerManager(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.namedSharedPreferences4(), singletonCImpl.provideEventLoggerProvider.get());

          case 63: // com.norrino.consumer.onboarding.OnboardingDialogViewModel
          // The first preferences argument comes from the singleton component and the second from
          // the activity-retained component. Their order matches the constructor and cannot be
          // swapped without changing which store each parameter sees.
          return (T) new OnboardingDialogViewModel(singletonCImpl.consumerManager(), singletonCImpl.newProjectManager(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.conversionEventManager(), singletonCImpl.namedSharedPreferences(), activityRetainedCImpl.namedSharedPreferences());

          case 64: // com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel
          return (T) new OnboardingV2CreateAccountViewModel(singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.geoRefManager(), singletonCImpl.rxConsumerManager(), singletonCImpl.schedulerProvider(), singletonCImpl.providesABTestV2Provider.get());

          case 65: // com.norrino.consumer.projectsredesign.proinitiatedRescheduling.PIRViewModel
          // The tracker is built through pIRTrackerProvider, which is backed by case 66.
          return (T) new PIRViewModel(singletonCImpl.resourceProvider(), singletonCImpl.projectManagerProvider.get(), singletonCImpl.handyBookingWebService(), viewModelCImpl.pIRTrackerProvider.get());

          case 66: // com.norrino.consumer.projectsredesign.proinitiatedRescheduling.PIRTracker
          // Depends on the same projectManagerProvider as PIRViewModel in case 65.
          return (T) new PIRTracker(singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.projectManagerProvider.get());

          case 67: // com.norrino.consumer.fixedpricepath.payment.PaymentInfoViewModel
          // verifyOtpTracker() is a method on this component rather than a provider field. Case 98
          // calls it too, and nothing shown here makes the two calls return one shared instance.
          return (T) new PaymentInfoViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.membershipRepository(), singletonCImpl.handyBookingsRepository(), singletonCImpl.loadTimeLogger(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.aBTestManager(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.fPPServiceRequestRepository(), singletonCImpl.payProRepository(), singletonCImpl.membershipCachingRepository(), singletonCImpl.resourceProvider(), singletonCImpl.serviceRequestResultsManager(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.referralRepositoryImpl(), singletonCImpl.rxConsumerManagerInterface(), activityRetainedCImpl.sRInterviewCardLoggerProvider.get(), singletonCImpl.providesABTestV2Provider.get(), viewModelCImpl.verifyOtpTracker());

          case 68: // com.norrino.consumer.payment.paymentmethod.viewmodel.PaymentMethodViewModel
          return (T) new PaymentMethodViewModel(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.payProRepository(), singletonCImpl.stripeRepository(), singletonCImpl.crashlyticsLogger(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get());

          case 69: // com.norrino.consumer.prepriced.view.PrePricedViewModel
          return (T) new PrePricedViewModel(viewModelCImpl.prePricedRepository(), singletonCImpl.schedulerProvider(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.consumerManager());

          case 70: // com.norrino.consumer.fixedpricepath.pricedetails.PriceDetailsBottomSheetViewModel
          return (T) new PriceDetailsBottomSheetViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideEventLoggerProvider.get());

          case 71: // com.norrino.consumer.projectsredesign.view.ProjectDetailsProDisplayViewModel
          // Shares myProsTrackerProvider with case 59.
          return (T) new ProjectDetailsProDisplayViewModel(singletonCImpl.unassignProManagerProvider.get(), singletonCImpl.unassignProTrackerProvider.get(), singletonCImpl.projectManagerProvider.get(), singletonCImpl.providesABTestV2Provider.get(), singletonCImpl.proManagerProvider.get(), singletonCImpl.resourceProvider(), viewModelCImpl.myProsTrackerProvider.get());

          case 72: // com.norrino.consumer.projectsredesign.view.ProjectDetailsStatusTrackerViewModel
          return (T) new ProjectDetailsStatusTrackerViewModel(singletonCImpl.projectManagerProvider.get(), singletonCImpl.aBTestManager(), singletonCImpl.providesAppPropertyProvider.get(), singletonCImpl.resourceProvider());

          case 73: // com.norrino.consumer.projectsredesignpros.viewmodel.ProjectMatchedProsViewModel
          return (T) new ProjectMatchedProsViewModel(singletonCImpl.myProjectsRepositoryImplProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.provideEventLoggerProvider.get(), viewModelCImpl.savedStateHandle);

          case 74: // com.norrino.consumer.promocode.PromoCodeViewModel
          return (T) new PromoCodeViewModel(singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.geoRefManager(), activityRetainedCImpl.serviceRequestSubmitManager(), singletonCImpl.newProjectManager(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.consumerManager(), singletonCImpl.schedulerProvider(), singletonCImpl.interviewManager());

          case 75: // com.norrino.consumer.common.promotionalmodal.PromotionalModalViewModel
          // No constructor arguments. Each call yields a new, independent instance.
          return (T) new PromotionalModalViewModel();

          case 76: // com.norrino.consumer.handy.viewmodel.QADropdownChooserViewModel
          // No constructor arguments.
          return (T) new QADropdownChooserViewModel();

          case 77: // com.norrino.consumer.projectsredesign.rateandtip.RateTipReviewViewModel
          return (T) new RateTipReviewViewModel(singletonCImpl.providesAppPropertyProvider.get(), singletonCImpl.aBTestManager(), singletonCImpl.projectManagerProvider.get(), singletonCImpl.rateAndTipManagerProvider.get(), singletonCImpl.handyBookingsRepository(), singletonCImpl.resourceProvider(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.rateThisUtility(), singletonCImpl.rateAndTipTrackerProvider.get(), singletonCImpl.proManagerProvider.get(), singletonCImpl.providesABTestV2Provider.get());

          case 78: // com.norrino.consumer.ratingandreviewv2.viewmodel.RatingAndReviewViewModel
          return (T) new RatingAndReviewViewModel(singletonCImpl.adBurnWriteReviewRepository(), viewModelCImpl.savedStateHandle, singletonCImpl.ratingAndReviewV2Repository(), singletonCImpl.provideEventLoggerProvider.get());

          case 79: // com.norrino.consumer.utility.ratingandreviewprompts.RatingsAndReviewSharedViewModel
          return (T) new RatingsAndReviewSharedViewModel(singletonCImpl.hAConsumerDatabase(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.myProjectsRepositoryImplProvider.get(), singletonCImpl.consumerManager(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.adburnV2FeatureManager());

          case 80: // com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.RecommendedProjectsViewModel
          // The tracker argument is read from repeatAndRecommendedTrackerProvider, which case 82
          // reads as well.
          return (T) new RecommendedProjectsViewModel(singletonCImpl.provideEventLoggerProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.imminentServiceRequestRepositoryImpl(), singletonCImpl.handyBookingsRepository(), singletonCImpl.projectManagerProvider.get(), singletonCImpl.rateAndTipManagerProvider.get(), viewModelCImpl.repeatAndRecommendedTrackerProvider.get());

          case 81: // com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.RepeatAndRecommendedTracker
          // Backed by repeatAndRecommendedTrackerProvider. It takes only the event logger, so it
          // holds no per-project state given here.
          return (T) new RepeatAndRecommendedTracker(singletonCImpl.provideEventLoggerProvider.get());

          case 82: // com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.RepeatBookingViewModel
          return (T) new RepeatBookingViewModel(singletonCImpl.projectManagerProvider.get(), singletonCImpl.rateAndTipManagerProvider.get(), singletonCImpl.rateAndTipTrackerProvider.get(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.imminentServiceRequestRepositoryImpl(), singletonCImpl.handyBookingsRepository(), viewModelCImpl.repeatAndRecommendedTrackerProvider.get());

          case 83: // com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeViewModel
          return (T) new RequestATimeViewModel(singletonCImpl.handyBookingsRepository(), viewModelCImpl.savedStateHandle, singletonCImpl.resourceProvider(), singletonCImpl.provideDatastoreModuleProvider.get(), singletonCImpl.rescheduleTrackerProvider.get(), singletonCImpl.crashlyticsLogger(), singletonCImpl.cancellationReasonsManagerProvider.get());

          case 84: // com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleConfirmedViewModel
          return (T) new RescheduleConfirmedViewModel(singletonCImpl.provideDatastoreModuleProvider.get(), singletonCImpl.rescheduleTrackerProvider.get());

          case 85: // com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleDeclinedViewModel
          return (T) new RescheduleDeclinedViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.resourceProvider(), singletonCImpl.handyBookingsRepository(), singletonCImpl.provideDatastoreModuleProvider.get(), singletonCImpl.rescheduleTrackerProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.aBTestManager());

          case 86: // com.norrino.consumer.handy.v2.reschedule.RescheduleViewModel
          return (T) new RescheduleViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.resourceProvider(), singletonCImpl.handyBookingsRepository(), singletonCImpl.rescheduleTrackerProvider.get(), singletonCImpl.cancellationReasonsManagerProvider.get(), singletonCImpl.provideDatastoreModuleProvider.get());

          // This id and id 86 are different classes that share a simple name, so match them by
          // package.
          case 87: // com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleViewModel
          // Written fully qualified because case 86 builds the imported
          // handy.v2.reschedule.RescheduleViewModel, which has the same simple name. An import for
          // this one would clash.
          return (T) new com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.resourceProvider(), singletonCImpl.aBTestManager(), singletonCImpl.providesAppPropertyProvider.get(), singletonCImpl.rescheduleTrackerProvider.get(), singletonCImpl.cancellationReasonsManagerProvider.get());

          case 88: // com.norrino.consumer.handy.v2.rescheduleWithPro.RescheduleWithProViewModel
          return (T) new RescheduleWithProViewModel(singletonCImpl.projectManagerProvider.get(), singletonCImpl.consumerManager(), singletonCImpl.resourceProvider(), singletonCImpl.rescheduleTrackerProvider.get(), viewModelCImpl.savedStateHandle);

          case 89: // com.norrino.consumer.ratingandreview.viewmodel.writereview.ReviewConfirmationViewModel
          return (T) new ReviewConfirmationViewModel(singletonCImpl.schedulerProvider(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.payProRepository(), singletonCImpl.provideEventLoggerProvider.get());

          case 90: // com.norrino.consumer.seo.SeoPagesViewModel
          // No constructor arguments.
          return (T) new SeoPagesViewModel();

          case 91: // com.norrino.consumer.settings.view.SetPasswordViewModel
          return (T) new SetPasswordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.schedulerProvider(), singletonCImpl.rxConsumerManagerInterface(), singletonCImpl.consumerManager(), singletonCImpl.provideEventLoggerProvider.get());

          case 92: // com.norrino.consumer.projectsredesign.rateandtip.ShareMoreReviewViewModel
          return (T) new ShareMoreReviewViewModel(singletonCImpl.rateAndTipManagerProvider.get(), singletonCImpl.rateAndTipTrackerProvider.get(), singletonCImpl.projectManagerProvider.get(), singletonCImpl.resourceProvider(), singletonCImpl.handyBookingsRepository(), singletonCImpl.providesAppPropertyProvider.get());

          case 93: // com.norrino.consumer.submitpath.startpage.StartPageViewModel
          return (T) new StartPageViewModel(singletonCImpl.newProjectManager(), singletonCImpl.conversionEventManager(), singletonCImpl.membershipRepository(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.assetProviderInterface(), singletonCImpl.provideDispatcherProvider.get(), viewModelCImpl.savedStateHandle);

          case 94: // com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.ThankYouViewModel
          return (T) new ThankYouViewModel(singletonCImpl.projectManagerProvider.get(), singletonCImpl.rateAndTipManagerProvider.get(), singletonCImpl.providesAppPropertyProvider.get(), singletonCImpl.rateAndTipTrackerProvider.get());

          case 95: // com.norrino.consumer.submitpath.matchedresults.tinderlist.TinderListViewModel
          return (T) new TinderListViewModel(viewModelCImpl.tinderListRepository(), singletonCImpl.oLEventLogger(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.newProjectManager(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.providesABTestV2Provider.get());

          case 96: // com.norrino.consumer.projectsredesign.unassign.pro.UnassignProCancelInterceptViewModel
          return (T) new UnassignProCancelInterceptViewModel(singletonCImpl.unassignProManagerProvider.get(), singletonCImpl.unassignProTrackerProvider.get(), singletonCImpl.providesAppPropertyProvider.get());

          case 97: // com.norrino.consumer.projectsredesign.unassign.pro.UnassignProViewModel
          return (T) new UnassignProViewModel(singletonCImpl.unassignProManagerProvider.get(), singletonCImpl.providesAppPropertyProvider.get(), singletonCImpl.unassignProTrackerProvider.get());

          case 98: // com.norrino.consumer.fixedpricepath.verifyotp.VerifyOtpViewModel
          // Like case 67, takes verifyOtpTracker() through a method call instead of a stored
          // Provider.
          return (T) new VerifyOtpViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.handyBookingsRepository(), singletonCImpl.twilioVerifyRepository(), singletonCImpl.resourceProvider(), viewModelCImpl.verifyOtpTracker(), singletonCImpl.membershipRepository(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.membershipCachingRepository(), singletonCImpl.newProjectManager());

          case 99: // com.norrino.consumer.fixedpricepath.viewprice.ViewPriceViewModel
          return (T) new ViewPriceViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.directToBookNowManager(), singletonCImpl.newProjectManager(), singletonCImpl.handyBookingsRepository(), activityRetainedCImpl.serviceRequestSubmitManager(), singletonCImpl.icManager(), singletonCImpl.loadTimeLogger(), singletonCImpl.aBTestManager(), singletonCImpl.membershipRepository(), singletonCImpl.sessionManager());

          // An id with no case is a wiring error rather than a runtime condition, so it is raised
          // as an AssertionError whose message is the offending id. No fallback object is
          // returned.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
