package com.norrino.consumer;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.norrino.consumer.about.AboutViewModel;
import com.norrino.consumer.abtesting.activity.ABTestsConfigViewModel;
import com.norrino.consumer.angikey.AngiKeyViewModel;
import com.norrino.consumer.appmessage.view.AppMessageViewModel;
import com.norrino.consumer.authentication.oidc.OidcNavigationViewModel;
import com.norrino.consumer.bottomnav.BottomNavViewModel;
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetViewModel;
import com.norrino.consumer.common.webview.CommonWebViewViewModel;
import com.norrino.consumer.decline_payment.confirmation.DeclinePaymentConfirmationPresenter;
import com.norrino.consumer.editprofile.EditProfileViewModel;
import com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewDropdownViewModel;
import com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewViewModel;
import com.norrino.consumer.fixedpricepath.exitoverlay.ExitScreenViewModel;
import com.norrino.consumer.fixedpricepath.flexscheduling.FlexSchedulingViewModel;
import com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationViewModel;
import com.norrino.consumer.handy.manageservicesfakedoor.ManageRecurringPlanViewModel;
import com.norrino.consumer.handy.photos.HandyPhotosViewModel;
import com.norrino.consumer.handy.v2.manageBooking.ManageBookingViewModel;
import com.norrino.consumer.handy.view.HandyManageBookingViewModel;
import com.norrino.consumer.home.HomeViewModel;
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerDetailsViewModel;
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerListViewModel;
import com.norrino.consumer.ic.redone.IcInterstitialViewModel;
import com.norrino.consumer.ic.redone.IcOptInViewModel;
import com.norrino.consumer.membershippos.MembershipViewModel;
import com.norrino.consumer.messaging.v2.ui.viewmodel.MessageThreadContainerViewModel;
import com.norrino.consumer.more.MoreViewModel;
import com.norrino.consumer.morepros.MoreProsViewModel;
import com.norrino.consumer.myprojects.view.v3.MyProjectsViewModel;
import com.norrino.consumer.mypros.ui.MyProsViewModel;
import com.norrino.consumer.onboarding.OnboardingDialogViewModel;
import com.norrino.consumer.onboarding.login.OnBoardingSignInViewModel;
import com.norrino.consumer.projectdetails.ui.CommonProjectDetailsViewModel;
import com.norrino.consumer.projectdetails.ui.marketplace.MarketplaceProjectDetailsViewModel;
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsViewModel;
import com.norrino.consumer.projectsredesign.dayofcheckin.DayOfCheckInViewModel;
import com.norrino.consumer.projectsredesign.proinitiatedRescheduling.PIRViewModel;
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel;
import com.norrino.consumer.proprofile.FullProProfileViewModel;
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewViewModel;
import com.norrino.consumer.referralsandcredits.InviteAFriendViewModel;
import com.norrino.consumer.settings.messaging.MessageNotificationsViewModel;
import com.norrino.consumer.splashscreen.DataLoadingViewModel;
import com.norrino.consumer.splashscreen.DeepLinkViewModel;
import com.norrino.consumer.submitpath.ccbooking.viewmodel.IBSchedulingViewModel;
import com.norrino.consumer.submitpath.fragments.InterviewViewModel;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsViewModel;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsViewModel;
import com.norrino.consumer.submitpath.search.DefaultCategorySearchActivityViewModel;
import com.norrino.consumer.submitpath.search.fragment.CategorySearchViewModel;
import com.norrino.consumer.submitpath.view.address.form.AddressFormViewModel;
import com.norrino.consumer.submitpath.view.address.unknownuser.AddressViewModel;
import com.norrino.consumer.submitpath.view.contact.ContactViewModel;
import com.norrino.consumer.submitpath.view.cure.CureFailViewModel;
import com.norrino.consumer.submitpath.view.cure.CureViewModel;
import com.norrino.consumer.testsettings.ConsumerTestSettingsViewModel;
import com.norrino.consumer.testsettings.featuresettings.FeatureTestSettingsViewModel;
import com.norrino.consumer.utility.HelpCenterViewModel;

import java.util.Map;

import javax.inject.Provider;

/**
 * Top-level component class. The nested class below hands view-model providers to callers, keyed
 * by each class's fully qualified name.
 */
public final class DaggerNorriNoApplication_HiltComponents_SingletonC {
  /**
   * Each Provider field here backs one entry of getHiltViewModelMap. Adding a view model takes a
   * field, an assignment to it, and a put under its full class name. The size hint passed to
   * builderWithExpectedSize should also be raised so it keeps matching the number of puts.
   */
  private static final class ViewModelCImpl extends NorriNoApplication_HiltComponents.ViewModelC {
    /**
     * Every provider field must be assigned before getHiltViewModelMap runs. Guava's ImmutableMap
     * rejects null values, so a field still null at that point makes the map build throw a
     * NullPointerException.
     */
    private Provider<ABTestsConfigViewModel> aBTestsConfigViewModelProvider;

    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<AdBurnProWriteReviewViewModel> adBurnProWriteReviewViewModelProvider;

    private Provider<AddressFormViewModel> addressFormViewModelProvider;

    private Provider<AddressViewModel> addressViewModelProvider;

    private Provider<AngiKeyViewModel> angiKeyViewModelProvider;

    private Provider<AppMessageViewModel> appMessageViewModelProvider;

    private Provider<BookNowProjectDetailsViewModel> bookNowProjectDetailsViewModelProvider;

    private Provider<BottomNavViewModel> bottomNavViewModelProvider;

    private Provider<CancellationReasonsViewModel> cancellationReasonsViewModelProvider;

    private Provider<CategorySearchViewModel> categorySearchViewModelProvider;

    private Provider<CombinedMatchProjectDetailsViewModel> combinedMatchProjectDetailsViewModelProvider;

    private Provider<CombinedMatchResultsViewModel> combinedMatchResultsViewModelProvider;

    private Provider<CommonProjectDetailsViewModel> commonProjectDetailsViewModelProvider;

    private Provider<CommonWebViewViewModel> commonWebViewViewModelProvider;

    private Provider<ConsumerTestSettingsViewModel> consumerTestSettingsViewModelProvider;

    private Provider<ContactViewModel> contactViewModelProvider;

    private Provider<CureFailViewModel> cureFailViewModelProvider;

    private Provider<CureViewModel> cureViewModelProvider;

    private Provider<DataLoadingViewModel> dataLoadingViewModelProvider;

    private Provider<DayOfCheckInViewModel> dayOfCheckInViewModelProvider;

    /**
     * This presenter is registered under its full class name, the same way as the view models. The
     * raw Provider cast in the map means the compiler does not check its type against ViewModel.
     */
    private Provider<DeclinePaymentConfirmationPresenter> declinePaymentConfirmationPresenterProvider;

    private Provider<DeepLinkViewModel> deepLinkViewModelProvider;

    private Provider<DefaultCategorySearchActivityViewModel> defaultCategorySearchActivityViewModelProvider;

    private Provider<DynamicInterviewDropdownViewModel> dynamicInterviewDropdownViewModelProvider;

    private Provider<DynamicInterviewViewModel> dynamicInterviewViewModelProvider;

    private Provider<EditProfileViewModel> editProfileViewModelProvider;

    private Provider<ExitScreenViewModel> exitScreenViewModelProvider;

    private Provider<FeatureTestSettingsViewModel> featureTestSettingsViewModelProvider;

    private Provider<FixedPriceNavigationViewModel> fixedPriceNavigationViewModelProvider;

    private Provider<FlexSchedulingViewModel> flexSchedulingViewModelProvider;

    private Provider<FullProProfileViewModel> fullProProfileViewModelProvider;

    private Provider<HandyManageBookingViewModel> handyManageBookingViewModelProvider;

    private Provider<HandyPhotosViewModel> handyPhotosViewModelProvider;

    private Provider<HelpCenterViewModel> helpCenterViewModelProvider;

    private Provider<HomeMaintenancePlannerDetailsViewModel> homeMaintenancePlannerDetailsViewModelProvider;

    private Provider<HomeMaintenancePlannerListViewModel> homeMaintenancePlannerListViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<IBSchedulingViewModel> iBSchedulingViewModelProvider;

    private Provider<IcInterstitialViewModel> icInterstitialViewModelProvider;

    private Provider<IcOptInViewModel> icOptInViewModelProvider;

    private Provider<InterviewViewModel> interviewViewModelProvider;

    private Provider<InviteAFriendViewModel> inviteAFriendViewModelProvider;

    private Provider<ListBottomSheetViewModel> listBottomSheetViewModelProvider;

    private Provider<ManageBookingViewModel> manageBookingViewModelProvider;

    private Provider<ManageRecurringPlanViewModel> manageRecurringPlanViewModelProvider;

    private Provider<MarketplaceProjectDetailsViewModel> marketplaceProjectDetailsViewModelProvider;

    private Provider<MembershipViewModel> membershipViewModelProvider;

    private Provider<MessageNotificationsViewModel> messageNotificationsViewModelProvider;

    private Provider<MessageThreadContainerViewModel> messageThreadContainerViewModelProvider;

    private Provider<MoreProsViewModel> moreProsViewModelProvider;

    private Provider<MoreViewModel> moreViewModelProvider;

    private Provider<MyProjectsViewModel> myProjectsViewModelProvider;

    private Provider<MyProsViewModel> myProsViewModelProvider;

    private Provider<OidcNavigationViewModel> oidcNavigationViewModelProvider;

    private Provider<OnBoardingSignInViewModel> onBoardingSignInViewModelProvider;

    private Provider<OnboardingDialogViewModel> onboardingDialogViewModelProvider;

    private Provider<PIRViewModel> pIRViewModelProvider;

    // Maps each view model's class name to the provider that creates it.
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(96)
          .put("com.norrino.consumer.abtesting.activity.ABTestsConfigViewModel", ((Provider) aBTestsConfigViewModelProvider))
          .put("com.norrino.consumer.about.AboutViewModel", ((Provider) aboutViewModelProvider))
          .put("com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewViewModel", ((Provider) adBurnProWriteReviewViewModelProvider))
          .put("com.norrino.consumer.submitpath.view.address.form.AddressFormViewModel", ((Provider) addressFormViewModelProvider))
          .put("com.norrino.consumer.submitpath.view.address.unknownuser.AddressViewModel", ((Provider) addressViewModelProvider))
          .put("com.norrino.consumer.angikey.AngiKeyViewModel", ((Provider) angiKeyViewModelProvider))
          .put("com.norrino.consumer.appmessage.view.AppMessageViewModel", ((Provider) appMessageViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel", ((Provider) bookNowProjectDetailsViewModelProvider))
          .put("com.norrino.consumer.bottomnav.BottomNavViewModel", ((Provider) bottomNavViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsViewModel", ((Provider) cancellationReasonsViewModelProvider))
          .put("com.norrino.consumer.submitpath.search.fragment.CategorySearchViewModel", ((Provider) categorySearchViewModelProvider))
          .put("com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsViewModel", ((Provider) combinedMatchProjectDetailsViewModelProvider))
          .put("com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsViewModel", ((Provider) combinedMatchResultsViewModelProvider))
          .put("com.norrino.consumer.projectdetails.ui.CommonProjectDetailsViewModel", ((Provider) commonProjectDetailsViewModelProvider))
          .put("com.norrino.consumer.common.webview.CommonWebViewViewModel", ((Provider) commonWebViewViewModelProvider))
          .put("com.norrino.consumer.testsettings.ConsumerTestSettingsViewModel", ((Provider) consumerTestSettingsViewModelProvider))
          .put("com.norrino.consumer.submitpath.view.contact.ContactViewModel", ((Provider) contactViewModelProvider))
          .put("com.norrino.consumer.submitpath.view.cure.CureFailViewModel", ((Provider) cureFailViewModelProvider))
          .put("com.norrino.consumer.submitpath.view.cure.CureViewModel", ((Provider) cureViewModelProvider))
          .put("com.norrino.consumer.splashscreen.DataLoadingViewModel", ((Provider) dataLoadingViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.dayofcheckin.DayOfCheckInViewModel", ((Provider) dayOfCheckInViewModelProvider))
          .put("com.norrino.consumer.decline_payment.confirmation.DeclinePaymentConfirmationPresenter", ((Provider) declinePaymentConfirmationPresenterProvider))
          .put("com.norrino.consumer.splashscreen.DeepLinkViewModel", ((Provider) deepLinkViewModelProvider))
          .put("com.norrino.consumer.submitpath.search.DefaultCategorySearchActivityViewModel", ((Provider) defaultCategorySearchActivityViewModelProvider))
          .put("com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewDropdownViewModel", ((Provider) dynamicInterviewDropdownViewModelProvider))
          .put("com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewViewModel", ((Provider) dynamicInterviewViewModelProvider))
          .put("com.norrino.consumer.editprofile.EditProfileViewModel", ((Provider) editProfileViewModelProvider))
          .put("com.norrino.consumer.fixedpricepath.exitoverlay.ExitScreenViewModel", ((Provider) exitScreenViewModelProvider))
          .put("com.norrino.consumer.testsettings.featuresettings.FeatureTestSettingsViewModel", ((Provider) featureTestSettingsViewModelProvider))
          .put("com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationViewModel", ((Provider) fixedPriceNavigationViewModelProvider))
          .put("com.norrino.consumer.fixedpricepath.flexscheduling.FlexSchedulingViewModel", ((Provider) flexSchedulingViewModelProvider))
          .put("com.norrino.consumer.proprofile.FullProProfileViewModel", ((Provider) fullProProfileViewModelProvider))
          .put("com.norrino.consumer.handy.view.HandyManageBookingViewModel", ((Provider) handyManageBookingViewModelProvider))
          .put("com.norrino.consumer.handy.photos.HandyPhotosViewModel", ((Provider) handyPhotosViewModelProvider))
          .put("com.norrino.consumer.utility.HelpCenterViewModel", ((Provider) helpCenterViewModelProvider))
          .put("com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerDetailsViewModel", ((Provider) homeMaintenancePlannerDetailsViewModelProvider))
          .put("com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerListViewModel", ((Provider) homeMaintenancePlannerListViewModelProvider))
          .put("com.norrino.consumer.home.HomeViewModel", ((Provider) homeViewModelProvider))
          .put("com.norrino.consumer.submitpath.ccbooking.viewmodel.IBSchedulingViewModel", ((Provider) iBSchedulingViewModelProvider))
          .put("com.norrino.consumer.ic.redone.IcInterstitialViewModel", ((Provider) icInterstitialViewModelProvider))
          .put("com.norrino.consumer.ic.redone.IcOptInViewModel", ((Provider) icOptInViewModelProvider))
          .put("com.norrino.consumer.submitpath.fragments.InterviewViewModel", ((Provider) interviewViewModelProvider))
          .put("com.norrino.consumer.referralsandcredits.InviteAFriendViewModel", ((Provider) inviteAFriendViewModelProvider))
          .put("com.norrino.consumer.common.listbottomsheet.ListBottomSheetViewModel", ((Provider) listBottomSheetViewModelProvider))
          .put("com.norrino.consumer.handy.v2.manageBooking.ManageBookingViewModel", ((Provider) manageBookingViewModelProvider))
          .put("com.norrino.consumer.handy.manageservicesfakedoor.ManageRecurringPlanViewModel", ((Provider) manageRecurringPlanViewModelProvider))
          .put("com.norrino.consumer.projectdetails.ui.marketplace.MarketplaceProjectDetailsViewModel", ((Provider) marketplaceProjectDetailsViewModelProvider))
          .put("com.norrino.consumer.membershippos.MembershipViewModel", ((Provider) membershipViewModelProvider))
          .put("com.norrino.consumer.settings.messaging.MessageNotificationsViewModel", ((Provider) messageNotificationsViewModelProvider))
          .put("com.norrino.consumer.messaging.v2.ui.viewmodel.MessageThreadContainerViewModel", ((Provider) messageThreadContainerViewModelProvider))
          .put("com.norrino.consumer.morepros.MoreProsViewModel", ((Provider) moreProsViewModelProvider))
          .put("com.norrino.consumer.more.MoreViewModel", ((Provider) moreViewModelProvider))
          .put("com.norrino.consumer.myprojects.view.v3.MyProjectsViewModel", ((Provider) myProjectsViewModelProvider))
          .put("com.norrino.consumer.mypros.ui.MyProsViewModel", ((Provider) myProsViewModelProvider))
          .put("com.norrino.consumer.authentication.oidc.OidcNavigationViewModel", ((Provider) oidcNavigationViewModelProvider))
          .put("com.norrino.consumer.onboarding.login.OnBoardingSignInViewModel", ((Provider) onBoardingSignInViewModelProvider))
          .put("com.norrino.consumer.onboarding.OnboardingDialogViewModel", ((Provider) onboardingDialogViewModelProvider))
          .put("com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel", ((Provider) onboardingV2CreateAccountViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.proinitiatedRescheduling.PIRViewModel", ((Provider) pIRViewModelProvider))
          .put("com.norrino.consumer.fixedpricepath.payment.PaymentInfoViewModel", ((Provider) paymentInfoViewModelProvider))
          .put("com.norrino.consumer.payment.paymentmethod.viewmodel.PaymentMethodViewModel", ((Provider) paymentMethodViewModelProvider))
          .put("com.norrino.consumer.prepriced.view.PrePricedViewModel", ((Provider) prePricedViewModelProvider))
          .put("com.norrino.consumer.fixedpricepath.pricedetails.PriceDetailsBottomSheetViewModel", ((Provider) priceDetailsBottomSheetViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.view.ProjectDetailsProDisplayViewModel", ((Provider) projectDetailsProDisplayViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.view.ProjectDetailsStatusTrackerViewModel", ((Provider) projectDetailsStatusTrackerViewModelProvider))
          .put("com.norrino.consumer.projectsredesignpros.viewmodel.ProjectMatchedProsViewModel", ((Provider) projectMatchedProsViewModelProvider))
          .put("com.norrino.consumer.promocode.PromoCodeViewModel", ((Provider) promoCodeViewModelProvider))
          .put("com.norrino.consumer.common.promotionalmodal.PromotionalModalViewModel", ((Provider) promotionalModalViewModelProvider))
          .put("com.norrino.consumer.handy.viewmodel.QADropdownChooserViewModel", ((Provider) qADropdownChooserViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.rateandtip.RateTipReviewViewModel", ((Provider) rateTipReviewViewModelProvider))
          .put("com.norrino.consumer.ratingandreviewv2.viewmodel.RatingAndReviewViewModel", ((Provider) ratingAndReviewViewModelProvider))
          .put("com.norrino.consumer.utility.ratingandreviewprompts.RatingsAndReviewSharedViewModel", ((Provider) ratingsAndReviewSharedViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.RecommendedProjectsViewModel", ((Provider) recommendedProjectsViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.RepeatBookingViewModel", ((Provider) repeatBookingViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeViewModel", ((Provider) requestATimeViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleConfirmedViewModel", ((Provider) rescheduleConfirmedViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleDeclinedViewModel", ((Provider) rescheduleDeclinedViewModelProvider))
          .put("com.norrino.consumer.handy.v2.reschedule.RescheduleViewModel", ((Provider) rescheduleViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleViewModel", ((Provider) rescheduleViewModelProvider2))
          .put("com.norrino.consumer.handy.v2.rescheduleWithPro.RescheduleWithProViewModel", ((Provider) rescheduleWithProViewModelProvider))
          .put("com.norrino.consumer.ratingandreview.viewmodel.writereview.ReviewConfirmationViewModel", ((Provider) reviewConfirmationViewModelProvider))
          .put("com.norrino.consumer.seo.SeoPagesViewModel", ((Provider) seoPagesViewModelProvider))
          .put("com.norrino.consumer.settings.view.SetPasswordViewModel", ((Provider) setPasswordViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.rateandtip.ShareMoreReviewViewModel", ((Provider) shareMoreReviewViewModelProvider))
          .put("com.norrino.consumer.submitpath.startpage.StartPageViewModel", ((Provider) startPageViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.ThankYouViewModel", ((Provider) thankYouViewModelProvider))
          .put("com.norrino.consumer.submitpath.matchedresults.tinderlist.TinderListViewModel", ((Provider) tinderListViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.unassign.pro.UnassignProCancelInterceptViewModel", ((Provider) unassignProCancelInterceptViewModelProvider))
          .put("com.norrino.consumer.projectsredesign.unassign.pro.UnassignProViewModel", ((Provider) unassignProViewModelProvider))
          .put("com.norrino.consumer.fixedpricepath.verifyotp.VerifyOtpViewModel", ((Provider) verifyOtpViewModelProvider))
          .put("com.norrino.consumer.fixedpricepath.viewprice.ViewPriceViewModel", ((Provider) viewPriceViewModelProvider))
          .put("com.norrino.consumer.account.login.model.WelcomeBackSignInViewModel", ((Provider) welcomeBackSignInViewModelProvider))
          .put("com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel", ((Provider) writeProReviewViewModelProvider))
          .put("com.norrino.consumer.ratingandreview.viewmodel.writereview.WriteReviewViewModel", ((Provider) writeReviewViewModelProvider))
          .put("com.norrino.consumer.ratingandreview.viewmodel.yourreview.YourReviewViewModel", ((Provider) yourReviewViewModelProvider))
          .put("com.norrino.consumer.submitpath.view.zipentry.ZipEntryViewModel", ((Provider) zipEntryViewModelProvider))
          .build();
    }
  }
}
