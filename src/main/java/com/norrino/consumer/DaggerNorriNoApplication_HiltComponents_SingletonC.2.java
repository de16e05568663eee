package com.norrino.consumer;
import androidx.lifecycle.SavedStateHandle;
import com.norrino.consumer.about.AboutViewModel;
import com.norrino.consumer.abtesting.activity.ABTestsConfigViewModel;
import com.norrino.consumer.angikey.AngiKeyViewModel;
import com.norrino.consumer.appmessage.view.AppMessageViewModel;
import com.norrino.consumer.bottomnav.BottomNavViewModel;
import com.norrino.consumer.category.icon.GetCategoryIconUseCase;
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
import com.norrino.consumer.home.GetHugeFixedPriceZipCodeUseCase;
import com.norrino.consumer.home.HomeViewModel;
import com.norrino.consumer.home.carousel.CarouselViewModelDelegate;
import com.norrino.consumer.home.membersliked.MembersLikedModelModelDelegate;
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerDetailsViewModel;
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerListViewModel;
import com.norrino.consumer.ic.redone.IcInterstitialViewModel;
import com.norrino.consumer.ic.redone.IcOptInViewModel;
import com.norrino.consumer.membershippos.MembershipViewModel;
import com.norrino.consumer.messaging.v2.ui.viewmodel.MessageThreadContainerViewModel;
import com.norrino.consumer.more.MoreViewModel;
import com.norrino.consumer.morepros.MoreProsViewModel;
import com.norrino.consumer.myprojects.view.v3.MyProjectsViewModel;
import com.norrino.consumer.projectdetails.ui.CommonProjectDetailsViewModel;
import com.norrino.consumer.projectdetails.ui.marketplace.MarketplaceProjectDetailsViewModel;
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsViewModel;
import com.norrino.consumer.projectsredesign.dayofcheckin.DayOfCheckInViewModel;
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
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerNorriNoApplication_HiltComponents_SingletonC {

    /**
     * Holds one provider per binding this view-model component offers. Each instance of this class
     * has its own set of providers, so a memoized provider here shares its object only among
     * things built through this same instance.
     */
    private static final class ViewModelCImpl extends NorriNoApplication_HiltComponents.ViewModelC {

        /**
         * Every provider field stays null until initialize runs. Any get() before that fails with
         * a NullPointerException.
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

        private Provider<CarouselViewModelDelegate> carouselViewModelDelegateProvider;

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

        private Provider<GetCategoryIconUseCase> getCategoryIconUseCaseProvider;

        private Provider<GetHugeFixedPriceZipCodeUseCase> getHugeFixedPriceZipCodeUseCaseProvider;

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

        private Provider<MembersLikedModelModelDelegate> membersLikedModelModelDelegateProvider;

        private Provider<MembershipViewModel> membershipViewModelProvider;

        private Provider<MessageNotificationsViewModel> messageNotificationsViewModelProvider;

        private Provider<MessageThreadContainerViewModel> messageThreadContainerViewModelProvider;

        private Provider<MoreProsViewModel> moreProsViewModelProvider;

        private Provider<MoreViewModel> moreViewModelProvider;

        private Provider<MyProjectsViewModel> myProjectsViewModelProvider;

        /**
         * Assigns every provider field. It must finish before any provider here is used. Creating
         * a SwitchingProvider builds nothing yet: the integer it receives only records which
         * binding to produce, and the object is made when get() is called.
         */
        private void initialize(final SavedStateHandle savedStateHandle,
                final ViewModelLifecycle viewModelLifecycleParam) {
            // The last argument is the key that picks what this provider builds. Here 0 goes with
            // ABTestsConfigViewModel. Each key must stay with its field, and the keys assigned in
            // this method run from 0 to 99 with no repeats. A repeated key would make two fields
            // produce the same binding. A key with no matching case would fail only on the first
            // get(), not here.
            this.aBTestsConfigViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.aboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.adBurnProWriteReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.addressFormViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.addressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.angiKeyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.appMessageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            this.bookNowProjectDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            this.bottomNavViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.cancellationReasonsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            this.categorySearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            this.combinedMatchProjectDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            this.combinedMatchResultsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            this.commonProjectDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            this.commonWebViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            this.consumerTestSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            this.contactViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            this.cureFailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            this.cureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            this.dataLoadingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            this.dayOfCheckInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
            this.declinePaymentConfirmationPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
            this.deepLinkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            this.defaultCategorySearchActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            this.dynamicInterviewDropdownViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
            this.dynamicInterviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
            this.editProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
            this.exitScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
            this.featureTestSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
            this.fixedPriceNavigationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
            this.flexSchedulingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
            this.fullProProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
            this.handyManageBookingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
            this.handyPhotosViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
            this.helpCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
            this.homeMaintenancePlannerDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
            this.homeMaintenancePlannerListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
            // DoubleCheck.provider memoizes. The first get() builds the object, and later calls
            // return that same instance. Its locking means two threads making the first call at
            // the same time still get one instance. Everything built through this component that
            // asks for this delegate therefore shares one object. Without the wrapper, each get()
            // would build a new one.
            this.welcomeViewModelDelegateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38));
            // Key 40 is assigned before key 39. The keys follow no positional order, so moving a
            // line must never mean renumbering it. The key belongs to the binding, not to the
            // line's place.
            this.getCategoryIconUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40));
            // Also memoized, so there is one instance per component instance. Its key 39 is out of
            // sequence with the lines around it for the same reason as above.
            this.whatNextCardViewModelDelegateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39));
            // Memoized: the carousel delegate is built once per component instance and reused on
            // every later get().
            this.carouselViewModelDelegateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41));
            // Memoized like the delegates beside it. A single instance of this use case serves
            // every consumer within this component.
            this.getHugeFixedPriceZipCodeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42));
            // Memoized: the first get() fixes the instance for the life of this component.
            this.membersLikedModelModelDelegateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43));
            // Key 37 is assigned after the memoized providers keyed 38 to 43 just above it. This
            // provider is not wrapped, so each get() builds a fresh HomeViewModel. Any delegates
            // it receives from the memoized providers are the shared ones.
            this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
            // From here on, most view-model providers are unwrapped. Every get() call constructs a
            // new instance instead of returning a cached one.
            this.iBSchedulingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
            this.icInterstitialViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
            this.icOptInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
            this.interviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
            this.inviteAFriendViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
            this.listBottomSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
            this.manageBookingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
            this.manageRecurringPlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
            this.marketplaceProjectDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
            this.membershipViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
            this.messageNotificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
            this.messageThreadContainerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
            this.moreProsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
            this.moreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
            this.myProjectsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
            // The tracker is memoized and keyed 60, ahead of the view-model provider keyed 59 on
            // the next line. Every object built through this component that takes this tracker
            // receives the same instance.
            this.myProsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60));
            // Not memoized: each get() yields a new view model, while any tracker it is given
            // comes from the single memoized instance above.
            this.myProsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
            this.oidcNavigationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
            this.onBoardingSignInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
            this.onboardingDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
            this.onboardingV2CreateAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
            // Same pattern as the tracker above. Key 66 is memoized and assigned before the
            // unwrapped provider keyed 65.
            this.pIRTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66));
            // Each get() builds a new view model. Only the tracker keyed 66 is shared within this
            // component.
            this.pIRViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
            this.paymentInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
            this.paymentMethodViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
            this.prePricedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
            this.priceDetailsBottomSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70);
            this.projectDetailsProDisplayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71);
            this.projectDetailsStatusTrackerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72);
            this.projectMatchedProsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 73);
            this.promoCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 74);
            this.promotionalModalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 75);
            this.qADropdownChooserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 76);
            this.rateTipReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 77);
            this.ratingAndReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 78);
            this.ratingsAndReviewSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 79);
            // Memoized tracker keyed 81, set just before the unwrapped providers keyed 80 and 82.
            this.repeatAndRecommendedTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 81));
            // Key 80 sits out of numeric order after 81. The key still identifies the binding
            // regardless of where this line appears.
            this.recommendedProjectsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 80);
            this.repeatBookingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 82);
            this.requestATimeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 83);
            this.rescheduleConfirmedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 84);
            this.rescheduleDeclinedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 85);
            this.rescheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 86);
            // This field is distinct from rescheduleViewModelProvider above, with its own key 87.
            // The two fields must keep different keys, or both would produce the same binding.
            this.rescheduleViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 87);
            this.rescheduleWithProViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 88);
            this.reviewConfirmationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 89);
            this.seoPagesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 90);
            this.setPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 91);
            this.shareMoreReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 92);
            this.startPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 93);
            this.thankYouViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 94);
            this.tinderListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 95);
            this.unassignProCancelInterceptViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 96);
            this.unassignProViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 97);
            this.verifyOtpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 98);
            // Highest key assigned here. A new binding added to this method needs a key not
            // already used above, or it will silently build another field's object.
            this.viewPriceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 99);
        }
    }
}
