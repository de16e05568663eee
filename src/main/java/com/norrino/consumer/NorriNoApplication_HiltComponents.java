/*
 * Declares the tree of Dagger components Hilt uses to inject the app. SingletonC is the root and
 * has two children, ActivityRetainedC and ServiceC. ActivityC and ViewModelC sit under the
 * retained component, FragmentC and ViewC under the activity component, and ViewWithFragmentC
 * under the fragment component. Each component names the modules whose bindings it owns, and a
 * binding is visible to that component and its descendants but never to siblings. Parent and child
 * are joined by small modules that name the child in their subcomponents attribute and bind its
 * builder to the matching Hilt builder type.
 */
package com.norrino.consumer;

import com.belnomex.feature.reviews.ui.WriteProReviewFormDialog_GeneratedInjector;
import com.belnomex.feature.reviews.ui.WriteProReviewFragment_GeneratedInjector;
import com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel_HiltModules;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonEntryPoint;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule;
import com.norrino.consumer.dagger.OidcModule;
import com.norrino.consumer.more.AccountManagementWebActivity_GeneratedInjector;
import com.norrino.consumer.more.AccountManagementWebFragment_GeneratedInjector;
import com.norrino.consumer.more.AccountManagementWebViewModel_HiltModules;
import com.norrino.consumer.ratingandreview.view.WriteReviewWebActivity_GeneratedInjector;
import com.norrino.consumer.ratingandreview.view.WriteReviewWebFragment_GeneratedInjector;
import com.norrino.consumer.ratingandreview.viewmodel.writereview.WriteReviewWebViewModel_HiltModules;
import com.norrino.consumer.webview.AngiWebFragment_GeneratedInjector;
import com.norrino.consumer.webview.AngiWebViewModel_HiltModules;
import com.norrino.consumer.messaging.v2.inbox.ui.viewmodel.InboxWebViewModel_HiltModules;
import com.norrino.consumer.projectdetails.viewmodel.ProjectDetailsWebViewModel_HiltModules;
import com.norrino.consumer.home.HomeWebViewModel_HiltModules;
import com.norrino.consumer.myprojects.view.v3.MyProjectsWebViewModel_HiltModules;
import com.norrino.consumer.fixedpricepath.servicedirectwebwrap.ServiceDirectWebViewModel_HiltModules;
import com.norrino.consumer.submitpath.webview.SrPathWebViewModel_HiltModules;
import com.norrino.consumer.submitpath.webview.CombinedResultsWebViewModel_HiltModules;
import com.norrino.consumer.messaging.v2.inbox.ui.InboxWebFragment_GeneratedInjector;
import com.norrino.consumer.projectdetails.ui.ProjectDetailsWebFragment_GeneratedInjector;
import com.norrino.consumer.home.HomeWebFragment_GeneratedInjector;
import com.norrino.consumer.myprojects.view.v3.MyProjectsWebFragment_GeneratedInjector;
import com.norrino.consumer.fixedpricepath.servicedirectwebwrap.ServiceDirectWebWrapFragment_GeneratedInjector;
import com.norrino.consumer.submitpath.webview.SrPathWebFragment_GeneratedInjector;
import com.norrino.consumer.submitpath.webview.CombinedResultsWebFragment_GeneratedInjector;
import com.norrino.consumer.about.AboutActivity_GeneratedInjector;
import com.norrino.consumer.about.AboutViewModel_HiltModules;
import com.norrino.consumer.abtesting.activity.ABExperimentTestConfigActivity_GeneratedInjector;
import com.norrino.consumer.abtesting.activity.ABTestsConfigFragment_GeneratedInjector;
import com.norrino.consumer.abtesting.activity.ABTestsConfigViewModel_HiltModules;
import com.norrino.consumer.account.login.LoginNavigationActivity_GeneratedInjector;
import com.norrino.consumer.authentication.oidc.OidcRedirectReceiverActivity_GeneratedInjector;
import com.norrino.consumer.account.login.model.WelcomeBackSignInViewModel_HiltModules;
import com.norrino.consumer.account.login.view.BaseLoginFragment_GeneratedInjector;
import com.norrino.consumer.account.login.view.LoginCreateAccountFragment_GeneratedInjector;
import com.norrino.consumer.account.login.view.LoginEmailCaptureFragment_GeneratedInjector;
import com.norrino.consumer.account.login.view.LoginMethodFragment_GeneratedInjector;
import com.norrino.consumer.account.login.view.WelcomeBackSignInFragment_GeneratedInjector;
import com.norrino.consumer.angikey.AngiKeyActivity_GeneratedInjector;
import com.norrino.consumer.angikey.AngiKeyPersonalDetailsFragment_GeneratedInjector;
import com.norrino.consumer.angikey.AngiKeyViewModel_HiltModules;
import com.norrino.consumer.appmessage.view.AppMessageActivity_GeneratedInjector;
import com.norrino.consumer.appmessage.view.AppMessageViewModel_HiltModules;
import com.norrino.consumer.appproperty.ConsumerAppPropertyModule;
import com.norrino.consumer.apprating.AppRatingDialog_GeneratedInjector;
import com.norrino.consumer.authentication.oidc.OidcNavigationViewModel_HiltModules;
import com.norrino.consumer.bottomnav.BottomNavActivity_GeneratedInjector;
import com.norrino.consumer.bottomnav.BottomNavViewModel_HiltModules;
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetDialogFragment_GeneratedInjector;
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetViewModel_HiltModules;
import com.norrino.consumer.common.promotionalmodal.PromotionalModalDialogFragment_GeneratedInjector;
import com.norrino.consumer.common.promotionalmodal.PromotionalModalViewModel_HiltModules;
import com.norrino.consumer.common.webview.CommonWebViewActivity_GeneratedInjector;
import com.norrino.consumer.common.webview.CommonWebViewFragment_GeneratedInjector;
import com.norrino.consumer.common.webview.CommonWebViewViewModel_HiltModules;
import com.norrino.consumer.consumermanager.model.RxConsumerManager;
import com.norrino.consumer.contactmethod.smsshutoff.SmsShutoffEntryPoint;
import com.norrino.consumer.costguide.CostGuideDeepLinkLauncherActivity_GeneratedInjector;
import com.norrino.consumer.costguide.CostGuideHomeActivity_GeneratedInjector;
import com.norrino.consumer.costguide.view.CostGuideProjectActivity_GeneratedInjector;
import com.norrino.consumer.dagger.AbTestModule;
import com.norrino.consumer.dagger.AffirmModule;
import com.norrino.consumer.dagger.AnalyticsModule;
import com.norrino.consumer.dagger.AppModule;
import com.norrino.consumer.dagger.BindModule;
import com.norrino.consumer.dagger.DataModule;
import com.norrino.consumer.dagger.DispatcherEntryPoint;
import com.norrino.consumer.dagger.DispatcherModule;
import com.norrino.consumer.dagger.DynamicInterviewModule;
import com.norrino.consumer.dagger.ManagerModule;
import com.norrino.consumer.dagger.PresenterModule;
import com.norrino.consumer.dagger.WebserviceEntryPoint;
import com.norrino.consumer.dagger.WebserviceModule;
import com.norrino.consumer.dagger.account.login.LoginModule;
import com.norrino.consumer.dagger.authentication.AuthenticationModule;
import com.norrino.consumer.dagger.costguide.CostGuideModule;
import com.norrino.consumer.dagger.deeplink.DeepLinkModule;
import com.norrino.consumer.dagger.directory.DirectoryModule;
import com.norrino.consumer.dagger.fixedpricepath.BookingModule;
import com.norrino.consumer.dagger.fixedpricepath.FlexScheduleRepositoryModule;
import com.norrino.consumer.dagger.handy.HandyModule;
import com.norrino.consumer.dagger.home.HomeProvider;
import com.norrino.consumer.dagger.ic.InstantConnectDataModule;
import com.norrino.consumer.dagger.ic.InstantConnectPresenterModule;
import com.norrino.consumer.dagger.messaging.ConsumerMessagingV2FragmentModule;
import com.norrino.consumer.dagger.messaging.ConsumerMessagingV2SingletonEntryPoint;
import com.norrino.consumer.dagger.messaging.ConsumerMessagingV2SingletonModule;
import com.norrino.consumer.dagger.myprojects.MyProjectsRepositoryModule;
import com.norrino.consumer.dagger.mypros.MyProsModule;
import com.norrino.consumer.dagger.mypros.MyProsRemoteDataSourceModule;
import com.norrino.consumer.dagger.pagination.PaginationBinder;
import com.norrino.consumer.dagger.pagination.PaginationProvider;
import com.norrino.consumer.dagger.payapro.PayAProModule;
import com.norrino.consumer.dagger.payment.PaymentsOverviewBinderModule;
import com.norrino.consumer.dagger.popularprojects.PopularProjectsRepositoryModule;
import com.norrino.consumer.dagger.projectredesign.ImminentSRRepositoryModule;
import com.norrino.consumer.dagger.proprofile.ProProfileModule;
import com.norrino.consumer.dagger.referralsandcredits.CreateFreeAccountModule;
import com.norrino.consumer.dagger.referralsandcredits.ReferralCreateAccountModule;
import com.norrino.consumer.dagger.reschedule.RescheduleModule;
import com.norrino.consumer.dagger.servicerequest.ServiceRequestsEntryPoint;
import com.norrino.consumer.dagger.servicerequest.ServiceRequestsModule;
import com.norrino.consumer.dagger.submitpath.ServiceRequestSubmitModule;
import com.norrino.consumer.dagger.submitpath.SubmitPathModule;
import com.norrino.consumer.dagger.task.TaskModule;
import com.norrino.consumer.dagger.testsettings.GCMInfoModule;
import com.norrino.consumer.dagger.testsettings.SessionModule;
import com.norrino.consumer.dagger.testsettings.TestPreferencesModule;
import com.norrino.consumer.decline_payment.DeclinePaymentActivity_GeneratedInjector;
import com.norrino.consumer.decline_payment.confirmation.DeclinePaymentConfirmationFragment_GeneratedInjector;
import com.norrino.consumer.decline_payment.confirmation.DeclinePaymentConfirmationPresenter_HiltModules;
import com.norrino.consumer.decline_payment.reasons.DeclinePaymentReasonFragment_GeneratedInjector;
import com.norrino.consumer.deeplink.DeepLinkCategoryActivity_GeneratedInjector;
import com.norrino.consumer.directory.DirectoryCategoryListActivity_GeneratedInjector;
import com.norrino.consumer.directory.DirectoryListActivity_GeneratedInjector;
import com.norrino.consumer.directory.DirectoryListFragment_GeneratedInjector;
import com.norrino.consumer.directory.search.DirectorySearchActivity_GeneratedInjector;
import com.norrino.consumer.editprofile.EditProfileActivity_GeneratedInjector;
import com.norrino.consumer.editprofile.EditProfileViewModel_HiltModules;
import com.norrino.consumer.extdeeplink.view.ExtLinkActivity_GeneratedInjector;
import com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewDropdownFragment_GeneratedInjector;
import com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewDropdownViewModel_HiltModules;
import com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewFragment_GeneratedInjector;
import com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewViewModel_HiltModules;
import com.norrino.consumer.fixedpricepath.exitoverlay.ExitScreenFragment_GeneratedInjector;
import com.norrino.consumer.fixedpricepath.exitoverlay.ExitScreenViewModel_HiltModules;
import com.norrino.consumer.fixedpricepath.flexscheduling.FlexSchedulingViewModel_HiltModules;
import com.norrino.consumer.fixedpricepath.payment.PaymentInfoRedesignFragment_GeneratedInjector;
import com.norrino.consumer.fixedpricepath.payment.PaymentInfoViewModel_HiltModules;
import com.norrino.consumer.fixedpricepath.pricedetails.PriceDetailsBottomSheetFragment_GeneratedInjector;
import com.norrino.consumer.fixedpricepath.pricedetails.PriceDetailsBottomSheetViewModel_HiltModules;
import com.norrino.consumer.fixedpricepath.pricingdetailsoverlay.PricingDetailsOverlayFragment_GeneratedInjector;
import com.norrino.consumer.fixedpricepath.verifyotp.VerifyOtpFragment_GeneratedInjector;
import com.norrino.consumer.fixedpricepath.verifyotp.VerifyOtpViewModel_HiltModules;
import com.norrino.consumer.fixedpricepath.view.BaseFixedPricePathFragment_GeneratedInjector;
import com.norrino.consumer.fixedpricepath.view.BookingConfirmationFragment_GeneratedInjector;
import com.norrino.consumer.fixedpricepath.view.BookingConfirmationRedesignFragment_GeneratedInjector;
import com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationViewModel_HiltModules;
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity_GeneratedInjector;
import com.norrino.consumer.fixedpricepath.view.PaymentInfoFragment_GeneratedInjector;
import com.norrino.consumer.fixedpricepath.viewprice.ViewPriceFragment_GeneratedInjector;
import com.norrino.consumer.fixedpricepath.viewprice.ViewPriceViewModel_HiltModules;
import com.norrino.consumer.handy.presenter.HandyBookingPresenterEntryPoint;
import com.norrino.consumer.handy.manageservicesfakedoor.ManageRecurringPlanViewModel_HiltModules;
import com.norrino.consumer.handy.manageservicesfakedoor.ManageServicesFakeDoorFragment_GeneratedInjector;
import com.norrino.consumer.handy.photos.HandyPhotosChooserFragment_GeneratedInjector;
import com.norrino.consumer.handy.photos.HandyPhotosFragment_GeneratedInjector;
import com.norrino.consumer.handy.photos.HandyPhotosViewModel_HiltModules;
import com.norrino.consumer.handy.v2.HandyManageBookingV2Activity_GeneratedInjector;
import com.norrino.consumer.handy.v2.manageBooking.ManageBookingFragment_GeneratedInjector;
import com.norrino.consumer.handy.v2.manageBooking.ManageBookingViewModel_HiltModules;
import com.norrino.consumer.handy.v2.reschedule.RescheduleBookingFragment_GeneratedInjector;
import com.norrino.consumer.handy.v2.reschedule.RescheduleViewModel_HiltModules;
import com.norrino.consumer.handy.v2.rescheduleWithPro.RescheduleWithProFragment_GeneratedInjector;
import com.norrino.consumer.handy.v2.rescheduleWithPro.RescheduleWithProViewModel_HiltModules;
import com.norrino.consumer.handy.view.HandyBookingCancellationReasonsActivity_GeneratedInjector;
import com.norrino.consumer.handy.view.HandyBookingPausePlanActivity_GeneratedInjector;
import com.norrino.consumer.handy.view.HandyBookingPhotosActivity_GeneratedInjector;
import com.norrino.consumer.handy.view.HandyManageBookingActivity_GeneratedInjector;
import com.norrino.consumer.handy.view.HandyManageBookingViewModel_HiltModules;
import com.norrino.consumer.handy.view.HandyProjectQuestionsActivity_GeneratedInjector;
import com.norrino.consumer.handy.view.HandyRescheduleBookingActivity_GeneratedInjector;
import com.norrino.consumer.handy.view.QADropdownChooserFragment_GeneratedInjector;
import com.norrino.consumer.handy.viewmodel.QADropdownChooserViewModel_HiltModules;
import com.norrino.consumer.home.HomeFragment_GeneratedInjector;
import com.norrino.consumer.home.HomeViewModel_HiltModules;
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerDetailsViewModel_HiltModules;
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerListViewModel_HiltModules;
import com.norrino.consumer.homemaintenanceplanner.view.HomeMaintenancePlannerActivity_GeneratedInjector;
import com.norrino.consumer.homemaintenanceplanner.view.HomeMaintenancePlannerDetailsFragment_GeneratedInjector;
import com.norrino.consumer.homemaintenanceplanner.view.HomeMaintenancePlannerListFragment_GeneratedInjector;
import com.norrino.consumer.ic.redone.IcInterstitialFragment_GeneratedInjector;
import com.norrino.consumer.ic.redone.IcInterstitialViewModel_HiltModules;
import com.norrino.consumer.ic.redone.IcOptInFragment_GeneratedInjector;
import com.norrino.consumer.ic.redone.IcOptInViewModel_HiltModules;
import com.norrino.consumer.ic.view.IcSurveyActivity_GeneratedInjector;
import com.norrino.consumer.ic.view.interstitial.IcInterstitialActivity_GeneratedInjector;
import com.norrino.consumer.ic.view.optin.IcOptInActivity_GeneratedInjector;
import com.norrino.consumer.membershippos.MembershipFragmentRedesign_GeneratedInjector;
import com.norrino.consumer.membershippos.MembershipFragment_GeneratedInjector;
import com.norrino.consumer.membershippos.MembershipViewModel_HiltModules;
import com.norrino.consumer.messaging.v2.inbox.ui.ConsumerInboxFragment_GeneratedInjector;
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity_GeneratedInjector;
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadFragment_GeneratedInjector;
import com.norrino.consumer.messaging.v2.ui.viewmodel.MessageThreadContainerViewModel_HiltModules;
import com.norrino.consumer.more.MoreFragment_GeneratedInjector;
import com.norrino.consumer.more.MoreViewModel_HiltModules;
import com.norrino.consumer.morepros.MoreProsActivity_GeneratedInjector;
import com.norrino.consumer.morepros.MoreProsViewModel_HiltModules;
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment_GeneratedInjector;
import com.norrino.consumer.myprojects.view.v3.MyProjectsViewModel_HiltModules;
import com.norrino.consumer.mypros.ui.MyProsActivity_GeneratedInjector;
import com.norrino.consumer.mypros.ui.MyProsFragment_GeneratedInjector;
import com.norrino.consumer.mypros.ui.MyProsTabFragment_GeneratedInjector;
import com.norrino.consumer.mypros.ui.MyProsViewModel_HiltModules;
import com.norrino.consumer.onboarding.OnboardingDialogFragment_GeneratedInjector;
import com.norrino.consumer.onboarding.OnboardingDialogViewModel_HiltModules;
import com.norrino.consumer.onboarding.login.OnBoardingSignInViewModel_HiltModules;
import com.norrino.consumer.onboarding.login.OnboardingSignInFragment_GeneratedInjector;
import com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountActivity_GeneratedInjector;
import com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel_HiltModules;
import com.norrino.consumer.onboarding.v2.account.OnboardingV2EmailEntryFragment_GeneratedInjector;
import com.norrino.consumer.onboarding.v2.account.OnboardingV2PasswordEntryFragment_GeneratedInjector;
import com.norrino.consumer.onboarding.v2.account.OnboardingV2ZipEntryFragment_GeneratedInjector;
import com.norrino.consumer.payapro.factory.DefaultPayAProPresenterFactory;
import com.norrino.consumer.payapro.view.AffirmPromoMessage_GeneratedInjector;
import com.norrino.consumer.payapro.view.EnterPaymentFragment_GeneratedInjector;
import com.norrino.consumer.payapro.view.PayAProConfirmPaymentFragment_GeneratedInjector;
import com.norrino.consumer.payapro.view.PayAProConfirmationFragment_GeneratedInjector;
import com.norrino.consumer.payapro.view.PayAProCreateAccountFragment_GeneratedInjector;
import com.norrino.consumer.payapro.view.PayAProNavigationActivity_GeneratedInjector;
import com.norrino.consumer.payapro.view.PaymentReasonFragment_GeneratedInjector;
import com.norrino.consumer.payapro.view.ProjectDetailsDialogFragment_GeneratedInjector;
import com.norrino.consumer.payment.PaymentHomeFragment_GeneratedInjector;
import com.norrino.consumer.payment.history.PaymentsHistoryFragment_GeneratedInjector;
import com.norrino.consumer.payment.history.details.TransactionDetailsFragment_GeneratedInjector;
import com.norrino.consumer.payment.paymentmethod.PaymentMethodActivity_GeneratedInjector;
import com.norrino.consumer.payment.paymentmethod.viewmodel.PaymentMethodViewModel_HiltModules;
import com.norrino.consumer.payment.sendpayment.SendPaymentFragment_GeneratedInjector;
import com.norrino.consumer.performancetracer.PerformanceTracerModule;
import com.norrino.consumer.prepriced.view.PrePricedConfirmationFragment_GeneratedInjector;
import com.norrino.consumer.prepriced.view.PrePricedNavigationActivity_GeneratedInjector;
import com.norrino.consumer.prepriced.view.PrePricedPaymentFragment_GeneratedInjector;
import com.norrino.consumer.prepriced.view.PrePricedProjectDetailsFragment_GeneratedInjector;
import com.norrino.consumer.prepriced.view.PrePricedViewModel_HiltModules;
import com.norrino.consumer.projectdetails.ui.CommonProjectDetailsViewModel_HiltModules;
import com.norrino.consumer.projectdetails.ui.ProjectDetailsActivity_GeneratedInjector;
import com.norrino.consumer.projectdetails.ui.marketplace.MarketplaceProjectDetailsFragment_GeneratedInjector;
import com.norrino.consumer.projectdetails.ui.marketplace.MarketplaceProjectDetailsViewModel_HiltModules;
import com.norrino.consumer.projectsredesign.BaseDetailsProsActivity_GeneratedInjector;
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsViewModel_HiltModules;
import com.norrino.consumer.projectsredesign.cancellationreasons.ChildCancellationReasonsFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.cancellationreasons.ParentsCancellationReasonsFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.dayofcheckin.DayOfCheckInViewModel_HiltModules;
import com.norrino.consumer.projectsredesign.postprojectreviewv2.PostProjectReviewOverlayFragmentV2_GeneratedInjector;
import com.norrino.consumer.projectsredesign.proinitiatedRescheduling.PIRViewModel_HiltModules;
import com.norrino.consumer.projectsredesign.proinitiatedRescheduling.ProInitiatedReschedulingFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.rateandtip.RateTipReviewViewModel_HiltModules;
import com.norrino.consumer.projectsredesign.rateandtip.ShareMoreReviewViewModel_HiltModules;
import com.norrino.consumer.projectsredesign.repeatbooking.RecommendedProjectsFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.repeatbooking.RepeatBookingFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.repeatbooking.ThankYouFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.RecommendedProjectsViewModel_HiltModules;
import com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.RepeatBookingViewModel_HiltModules;
import com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.ThankYouViewModel_HiltModules;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeViewModel_HiltModules;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleConfirmedViewModel_HiltModules;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleDeclinedViewModel_HiltModules;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProCancelInterceptFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProCancelInterceptViewModel_HiltModules;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProViewModel_HiltModules;
import com.norrino.consumer.projectsredesign.view.BaseProjectDetailsOverlayFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.view.BookNowProjectDetailsActivity_GeneratedInjector;
import com.norrino.consumer.projectsredesign.view.HelpCenterOverlayFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.view.ManageRecurringBookingOverlayFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsAddendumFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsCombineResultsNoProsFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsFooterFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsHeaderFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsNotesFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsPaymentFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsPhotosFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsProDisplayViewModel_HiltModules;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsRoutineFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsStatusTrackerViewModel_HiltModules;
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel_HiltModules;
import com.norrino.consumer.projectsredesignpros.view.ProjectMatchedProsActivity_GeneratedInjector;
import com.norrino.consumer.projectsredesignpros.view.ProjectsMatchedProsQuotesFragment_GeneratedInjector;
import com.norrino.consumer.projectsredesignpros.viewmodel.ProjectMatchedProsViewModel_HiltModules;
import com.norrino.consumer.promocode.PromoCodeActivity_GeneratedInjector;
import com.norrino.consumer.promocode.PromoCodeViewModel_HiltModules;
import com.norrino.consumer.proprofile.FullProProfileActivity_GeneratedInjector;
import com.norrino.consumer.proprofile.FullProProfileFragment_GeneratedInjector;
import com.norrino.consumer.proprofile.FullProProfileViewModel_HiltModules;
import com.norrino.consumer.proprofile.mhc.MhcCompanyInfoView_GeneratedInjector;
import com.norrino.consumer.proprofile.tabs.CompanyTabCustomView_GeneratedInjector;
import com.norrino.consumer.proprofile.tabs.FullProfileCompanyTabCustomView_GeneratedInjector;
import com.norrino.consumer.proprofile.tabs.FullProfileReviewTabCustomView_GeneratedInjector;
import com.norrino.consumer.ratingandreview.view.AdBurnProWriteReviewActivity_GeneratedInjector;
import com.norrino.consumer.ratingandreview.view.ReviewConfirmationActivity_GeneratedInjector;
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity_GeneratedInjector;
import com.norrino.consumer.ratingandreview.view.YourReviewActivity_GeneratedInjector;
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewViewModel_HiltModules;
import com.norrino.consumer.ratingandreview.viewmodel.writereview.ReviewConfirmationViewModel_HiltModules;
import com.norrino.consumer.ratingandreview.viewmodel.writereview.WriteReviewViewModel_HiltModules;
import com.norrino.consumer.ratingandreview.viewmodel.yourreview.YourReviewViewModel_HiltModules;
import com.norrino.consumer.ratingandreviewv2.view.RatingAndReviewActivity_GeneratedInjector;
import com.norrino.consumer.ratingandreviewv2.viewmodel.RatingAndReviewViewModel_HiltModules;
import com.norrino.consumer.referralsandcredits.CreateFreeAccountActivity_GeneratedInjector;
import com.norrino.consumer.referralsandcredits.InviteAFriendFragment_GeneratedInjector;
import com.norrino.consumer.referralsandcredits.InviteAFriendViewModel_HiltModules;
import com.norrino.consumer.referralsandcredits.ReferralCreateAccountActivity_GeneratedInjector;
import com.norrino.consumer.reschedule.view.IbRescheduleActivity_GeneratedInjector;
import com.norrino.consumer.seasonalreminders.SeasonalRemindersActivity_GeneratedInjector;
import com.norrino.consumer.seo.SEOPagesWebViewActivity_GeneratedInjector;
import com.norrino.consumer.seo.SeoPagesViewModel_HiltModules;
import com.norrino.consumer.settings.messaging.MessageNotificationsActivity_GeneratedInjector;
import com.norrino.consumer.settings.messaging.MessageNotificationsViewModel_HiltModules;
import com.norrino.consumer.settings.view.AddEditAddressActivity_GeneratedInjector;
import com.norrino.consumer.settings.view.SetPasswordActivity_GeneratedInjector;
import com.norrino.consumer.settings.view.SetPasswordViewModel_HiltModules;
import com.norrino.consumer.splashscreen.DataLoadingViewModel_HiltModules;
import com.norrino.consumer.splashscreen.DeepLinkViewModel_HiltModules;
import com.norrino.consumer.splashscreen.Home_GeneratedInjector;
import com.norrino.consumer.submitpath.categorychildlist.CategoryChildListFragment_GeneratedInjector;
import com.norrino.consumer.submitpath.ccbooking.view.CCBookingOverlay_GeneratedInjector;
import com.norrino.consumer.submitpath.ccbooking.view.IBSchedulingFragment_GeneratedInjector;
import com.norrino.consumer.submitpath.ccbooking.viewmodel.IBSchedulingViewModel_HiltModules;
import com.norrino.consumer.submitpath.fragments.InterviewFragment_GeneratedInjector;
import com.norrino.consumer.submitpath.fragments.InterviewViewModel_HiltModules;
import com.norrino.consumer.submitpath.fragments.pacifier.PacifierFragment_GeneratedInjector;
import com.norrino.consumer.submitpath.fragments.payment.AffirmPaymentFragment_GeneratedInjector;
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainInterstitialActivity_GeneratedInjector;
import com.norrino.consumer.submitpath.homedeeplink.DeepLinkHomeLauncherActivity_GeneratedInjector;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsActivity_GeneratedInjector;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsViewModel_HiltModules;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsActivity_GeneratedInjector;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsFragment_GeneratedInjector;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsViewModel_HiltModules;
import com.norrino.consumer.submitpath.matchedresults.tinderlist.TinderListActivity_GeneratedInjector;
import com.norrino.consumer.submitpath.matchedresults.tinderlist.TinderListFragment_GeneratedInjector;
import com.norrino.consumer.submitpath.matchedresults.tinderlist.TinderListViewModel_HiltModules;
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity_GeneratedInjector;
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity_GeneratedInjector;
import com.norrino.consumer.submitpath.newproject.NewProjectSubmitFragment_GeneratedInjector;
import com.norrino.consumer.submitpath.presubmitbronze.PreSubmitBronzeResultsActivity_GeneratedInjector;
import com.norrino.consumer.submitpath.recievedinvitations.view.ReceivedInvitationsActivity_GeneratedInjector;
import com.norrino.consumer.submitpath.scrolly.ScrollyInterviewFragment_GeneratedInjector;
import com.norrino.consumer.submitpath.search.CategorySearchActivity_GeneratedInjector;
import com.norrino.consumer.submitpath.search.DefaultCategorySearchActivityViewModel_HiltModules;
import com.norrino.consumer.submitpath.search.fragment.CategorySearchFragment_GeneratedInjector;
import com.norrino.consumer.submitpath.search.fragment.CategorySearchViewModel_HiltModules;
import com.norrino.consumer.submitpath.startpage.StartPageActivity_GeneratedInjector;
import com.norrino.consumer.submitpath.startpage.StartPageViewModel_HiltModules;
import com.norrino.consumer.submitpath.view.address.form.AddressFormViewModel_HiltModules;
import com.norrino.consumer.submitpath.view.address.unknownuser.AddressFragment_GeneratedInjector;
import com.norrino.consumer.submitpath.view.address.unknownuser.AddressViewModel_HiltModules;
import com.norrino.consumer.submitpath.view.contact.ContactFragment_GeneratedInjector;
import com.norrino.consumer.submitpath.view.contact.ContactViewModel_HiltModules;
import com.norrino.consumer.submitpath.view.cure.CureFailViewModel_HiltModules;
import com.norrino.consumer.submitpath.view.cure.CureViewModel_HiltModules;
import com.norrino.consumer.submitpath.view.interview.ZipCodeAnswerFragment_GeneratedInjector;
import com.norrino.consumer.submitpath.view.zipentry.ZipEntryFragment_GeneratedInjector;
import com.norrino.consumer.submitpath.view.zipentry.ZipEntryViewModel_HiltModules;
import com.norrino.consumer.testsettings.ConsumerTestSettingsActivity_GeneratedInjector;
import com.norrino.consumer.testsettings.ConsumerTestSettingsViewModel_HiltModules;
import com.norrino.consumer.testsettings.featuresettings.FeatureTestSettingsActivity_GeneratedInjector;
import com.norrino.consumer.testsettings.featuresettings.FeatureTestSettingsViewModel_HiltModules;
import com.norrino.consumer.testsettings.gcm.GCMInfoActivity_GeneratedInjector;
import com.norrino.consumer.testsettings.session.SessionInfoActivity_GeneratedInjector;
import com.norrino.consumer.updateapp.UpdateAppActivity_GeneratedInjector;
import com.norrino.consumer.utility.HelpCenterFragment_GeneratedInjector;
import com.norrino.consumer.utility.HelpCenterViewModel_HiltModules;
import com.norrino.consumer.utility.managerfactory.DefaultManagerFactory;
import com.norrino.consumer.utility.ratingandreviewprompts.DontKnowProBottomSheet_GeneratedInjector;
import com.norrino.consumer.utility.ratingandreviewprompts.KnowProBottomSheet_GeneratedInjector;
import com.norrino.consumer.utility.ratingandreviewprompts.RatingsAndReviewSharedViewModel_HiltModules;
import com.norrino.consumer.utility.ratingandreviewprompts.WhichProDidYouHireBottomSheet_GeneratedInjector;
import com.norrino.consumer.utility.ratingtippingmodal.RatingTippingModalFragment_GeneratedInjector;
import com.norrino.consumer.webservice.srpath.ServiceRequestAndMatchesService_GeneratedInjector;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds every component and builder module as a static nested type, so the whole injection graph
 * for the application is declared in one place. The class itself carries no state or behaviour.
 * Dagger reads the annotations on the nested types at compile time and checks that each binding a
 * component needs is reachable from it. It reports missing or duplicate bindings as build errors
 * rather than at run time. Adding a screen therefore means adding its injector interface to the
 * right component below and, for a ViewModel, its modules to two separate lists.
 */
public final class NorriNoApplication_HiltComponents {
  /**
   * Private and empty, so the holder cannot be instantiated; only the nested types are used. They
   * are all static, so none needs an enclosing instance. Dagger reaches the nested abstract
   * classes through their qualified names, for example
   * NorriNoApplication_HiltComponents.SingletonC. Nothing in this class ever refers to an instance
   * of the outer type, so keeping the constructor private costs nothing and stops other code from
   * constructing a useless holder object.
   */
  private NorriNoApplication_HiltComponents() {
  }

  /**
   * Lowest component in the tree, made a child of FragmentC because FragmentC includes
   * ViewWithFragmentCBuilderModule. It declares no modules of its own. Everything it injects
   * therefore comes from FragmentC, ActivityC, ActivityRetainedC or SingletonC, including the two
   * fragment-level modules that FragmentC installs. Only one injector interface is listed. A view
   * class that needs fragment-level bindings must be added to this implements list. A view that
   * needs only activity-level bindings belongs in ViewC instead.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements AffirmPromoMessage_GeneratedInjector,
      ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder from the methods it inherits from
     * ViewWithFragmentComponentBuilder, and build() on a seeded builder yields a new
     * ViewWithFragmentC. The interface is package-private and nested, so outside code never names
     * it directly. ViewWithFragmentCBuilderModule binds it to the library type, and FragmentC
     * exposes that type through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint.
     * Each build() creates a separate component, so two views share nothing unless it comes from
     * an ancestor component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component for fragments, made a child of ActivityC by FragmentCBuilderModule. It sees bindings
   * from ActivityC, ActivityRetainedC and SingletonC. Its own two modules are visible only here
   * and in ViewWithFragmentC. Every interface it implements adds its declared methods to the
   * component, and Dagger must satisfy each from bindings in reach or the build fails. Two
   * interfaces share the simple name ProjectDetailsDialogFragment_GeneratedInjector. The imported
   * one comes from payapro.view and the fully qualified one from projectsredesign.view, so both
   * stay listed and distinct.
   */
  @Subcomponent(
      modules = {
          ConsumerMessagingV2FragmentModule.class,
          PaymentsOverviewBinderModule.class,
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements WriteProReviewFormDialog_GeneratedInjector,
      WriteProReviewFragment_GeneratedInjector,
      HaBaseFragment_GeneratedInjector,
      ABTestsConfigFragment_GeneratedInjector,
      BaseLoginFragment_GeneratedInjector,
      LoginCreateAccountFragment_GeneratedInjector,
      LoginEmailCaptureFragment_GeneratedInjector,
      LoginMethodFragment_GeneratedInjector,
      WelcomeBackSignInFragment_GeneratedInjector,
      AngiKeyPersonalDetailsFragment_GeneratedInjector,
      AppRatingDialog_GeneratedInjector,
      ListBottomSheetDialogFragment_GeneratedInjector,
      PromotionalModalDialogFragment_GeneratedInjector,
      CommonWebViewFragment_GeneratedInjector,
      DeclinePaymentConfirmationFragment_GeneratedInjector,
      DeclinePaymentReasonFragment_GeneratedInjector,
      DirectoryListFragment_GeneratedInjector,
      DynamicInterviewDropdownFragment_GeneratedInjector,
      DynamicInterviewFragment_GeneratedInjector,
      ExitScreenFragment_GeneratedInjector,
      PaymentInfoRedesignFragment_GeneratedInjector,
      PriceDetailsBottomSheetFragment_GeneratedInjector,
      PricingDetailsOverlayFragment_GeneratedInjector,
      VerifyOtpFragment_GeneratedInjector,
      BaseFixedPricePathFragment_GeneratedInjector,
      BookingConfirmationFragment_GeneratedInjector,
      BookingConfirmationRedesignFragment_GeneratedInjector,
      PaymentInfoFragment_GeneratedInjector,
      ViewPriceFragment_GeneratedInjector,
      ManageServicesFakeDoorFragment_GeneratedInjector,
      HandyPhotosChooserFragment_GeneratedInjector,
      HandyPhotosFragment_GeneratedInjector,
      ManageBookingFragment_GeneratedInjector,
      RescheduleBookingFragment_GeneratedInjector,
      RescheduleWithProFragment_GeneratedInjector,
      QADropdownChooserFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      HomeMaintenancePlannerDetailsFragment_GeneratedInjector,
      HomeMaintenancePlannerListFragment_GeneratedInjector,
      IcInterstitialFragment_GeneratedInjector,
      IcOptInFragment_GeneratedInjector,
      MembershipFragmentRedesign_GeneratedInjector,
      MembershipFragment_GeneratedInjector,
      ConsumerInboxFragment_GeneratedInjector,
      ConsumerMessageThreadFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      MyProjectsFragment_GeneratedInjector,
      MyProsFragment_GeneratedInjector,
      MyProsTabFragment_GeneratedInjector,
      OnboardingDialogFragment_GeneratedInjector,
      OnboardingSignInFragment_GeneratedInjector,
      OnboardingV2EmailEntryFragment_GeneratedInjector,
      OnboardingV2PasswordEntryFragment_GeneratedInjector,
      OnboardingV2ZipEntryFragment_GeneratedInjector,
      EnterPaymentFragment_GeneratedInjector,
      PayAProConfirmPaymentFragment_GeneratedInjector,
      PayAProConfirmationFragment_GeneratedInjector,
      PayAProCreateAccountFragment_GeneratedInjector,
      PaymentReasonFragment_GeneratedInjector,
      ProjectDetailsDialogFragment_GeneratedInjector,
      PaymentHomeFragment_GeneratedInjector,
      PaymentsHistoryFragment_GeneratedInjector,
      TransactionDetailsFragment_GeneratedInjector,
      SendPaymentFragment_GeneratedInjector,
      PrePricedConfirmationFragment_GeneratedInjector,
      PrePricedPaymentFragment_GeneratedInjector,
      PrePricedProjectDetailsFragment_GeneratedInjector,
      MarketplaceProjectDetailsFragment_GeneratedInjector,
      ChildCancellationReasonsFragment_GeneratedInjector,
      ParentsCancellationReasonsFragment_GeneratedInjector,
      PostProjectReviewOverlayFragmentV2_GeneratedInjector,
      ProInitiatedReschedulingFragment_GeneratedInjector,
      RecommendedProjectsFragment_GeneratedInjector,
      RepeatBookingFragment_GeneratedInjector,
      ThankYouFragment_GeneratedInjector,
      RequestATimeFragment_GeneratedInjector,
      RescheduleFragment_GeneratedInjector,
      UnassignProCancelInterceptFragment_GeneratedInjector,
      UnassignProFragment_GeneratedInjector,
      BaseProjectDetailsOverlayFragment_GeneratedInjector,
      HelpCenterOverlayFragment_GeneratedInjector,
      ManageRecurringBookingOverlayFragment_GeneratedInjector,
      ProjectDetailsAddendumFragment_GeneratedInjector,
      ProjectDetailsCombineResultsNoProsFragment_GeneratedInjector,
      com.norrino.consumer.projectsredesign.view.ProjectDetailsDialogFragment_GeneratedInjector,
      ProjectDetailsFooterFragment_GeneratedInjector,
      ProjectDetailsHeaderFragment_GeneratedInjector,
      ProjectDetailsNotesFragment_GeneratedInjector,
      ProjectDetailsPaymentFragment_GeneratedInjector,
      ProjectDetailsPhotosFragment_GeneratedInjector,
      ProjectDetailsRoutineFragment_GeneratedInjector,
      ProjectsMatchedProsQuotesFragment_GeneratedInjector,
      FullProProfileFragment_GeneratedInjector,
      InviteAFriendFragment_GeneratedInjector,
      CategoryChildListFragment_GeneratedInjector,
      IBSchedulingFragment_GeneratedInjector,
      InterviewFragment_GeneratedInjector,
      PacifierFragment_GeneratedInjector,
      AffirmPaymentFragment_GeneratedInjector,
      CombinedMatchResultsFragment_GeneratedInjector,
      TinderListFragment_GeneratedInjector,
      NewProjectSubmitFragment_GeneratedInjector,
      ScrollyInterviewFragment_GeneratedInjector,
      CategorySearchFragment_GeneratedInjector,
      AddressFragment_GeneratedInjector,
      ContactFragment_GeneratedInjector,
      ZipCodeAnswerFragment_GeneratedInjector,
      ZipEntryFragment_GeneratedInjector,
      HelpCenterFragment_GeneratedInjector,
      DontKnowProBottomSheet_GeneratedInjector,
      KnowProBottomSheet_GeneratedInjector,
      WhichProDidYouHireBottomSheet_GeneratedInjector,
      RatingTippingModalFragment_GeneratedInjector,
      AngiWebFragment_GeneratedInjector,
      AccountManagementWebFragment_GeneratedInjector,
      WriteReviewWebFragment_GeneratedInjector,
      InboxWebFragment_GeneratedInjector,
      ProjectDetailsWebFragment_GeneratedInjector,
      HomeWebFragment_GeneratedInjector,
      MyProjectsWebFragment_GeneratedInjector,
      ServiceDirectWebWrapFragment_GeneratedInjector,
      SrPathWebFragment_GeneratedInjector,
      CombinedResultsWebFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to FragmentComponentBuilder by FragmentCBuilderModule, which ActivityC includes.
    // ActivityC also implements FragmentComponentManager.FragmentComponentBuilderEntryPoint, and
    // through it Hilt's fragment component manager obtains this builder from an activity's
    // component. Each build() returns a fresh FragmentC, so two fragments in one activity share
    // only what comes from ActivityC or higher. If this builder or its binding were removed, the
    // entry point would have no FragmentComponentBuilder to return and Dagger would fail the
    // build.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for custom views that need activity-level bindings. ActivityC includes
   * ViewCBuilderModule, so ViewC is a child of ActivityC and a sibling of FragmentC. It declares
   * no modules. Views injected here see ActivityC's modules, ActivityRetainedC and SingletonC, but
   * not ConsumerMessagingV2FragmentModule or PaymentsOverviewBinderModule, which live on
   * FragmentC. Four injector interfaces are listed, all from packages under proprofile. A view
   * that starts needing a fragment-level binding has to move its injector interface to
   * ViewWithFragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements MhcCompanyInfoView_GeneratedInjector,
      CompanyTabCustomView_GeneratedInjector,
      FullProfileCompanyTabCustomView_GeneratedInjector,
      FullProfileReviewTabCustomView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * Reached through ActivityC, which implements
     * ViewComponentManager.ViewComponentBuilderEntryPoint. ViewCBuilderModule binds this interface
     * to ViewComponentBuilder, so that entry point has something to return. Dagger writes the
     * implementation from the methods inherited from ViewComponentBuilder. Every build() gives a
     * separate ViewC, so two views in one activity share only activity-level or higher objects.
     * Unscoped bindings are created anew on each request, even within one ViewC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component in which ViewModels are built, made a child of ActivityRetainedC by
   * ViewModelCBuilderModule. As a sibling of ActivityC, it cannot reach modules installed on
   * ActivityC, FragmentC or ViewC. Each BindsModule here has a KeyModule for the same class in
   * ActivityRetainedC's list, checked name by name, so adding or removing a ViewModel means
   * editing both lists together. HiltWrapper_HiltViewModelFactory_ViewModelModule is the one entry
   * that is not a BindsModule. The two RescheduleViewModel_HiltModules entries are different
   * classes: the imported one and the fully qualified one from projectsredesign.reschedulewithpro.
   */
  @Subcomponent(
      modules = {
          ABTestsConfigViewModel_HiltModules.BindsModule.class,
          AboutViewModel_HiltModules.BindsModule.class,
          AdBurnProWriteReviewViewModel_HiltModules.BindsModule.class,
          AddressFormViewModel_HiltModules.BindsModule.class,
          AddressViewModel_HiltModules.BindsModule.class,
          AngiKeyViewModel_HiltModules.BindsModule.class,
          AppMessageViewModel_HiltModules.BindsModule.class,
          BookNowProjectDetailsViewModel_HiltModules.BindsModule.class,
          BottomNavViewModel_HiltModules.BindsModule.class,
          CancellationReasonsViewModel_HiltModules.BindsModule.class,
          CategorySearchViewModel_HiltModules.BindsModule.class,
          CombinedMatchProjectDetailsViewModel_HiltModules.BindsModule.class,
          CombinedMatchResultsViewModel_HiltModules.BindsModule.class,
          CommonProjectDetailsViewModel_HiltModules.BindsModule.class,
          CommonWebViewViewModel_HiltModules.BindsModule.class,
          ConsumerTestSettingsViewModel_HiltModules.BindsModule.class,
          ContactViewModel_HiltModules.BindsModule.class,
          CureFailViewModel_HiltModules.BindsModule.class,
          CureViewModel_HiltModules.BindsModule.class,
          DataLoadingViewModel_HiltModules.BindsModule.class,
          DayOfCheckInViewModel_HiltModules.BindsModule.class,
          DeclinePaymentConfirmationPresenter_HiltModules.BindsModule.class,
          DeepLinkViewModel_HiltModules.BindsModule.class,
          DefaultCategorySearchActivityViewModel_HiltModules.BindsModule.class,
          DynamicInterviewDropdownViewModel_HiltModules.BindsModule.class,
          DynamicInterviewViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          ExitScreenViewModel_HiltModules.BindsModule.class,
          FeatureTestSettingsViewModel_HiltModules.BindsModule.class,
          FixedPriceNavigationViewModel_HiltModules.BindsModule.class,
          FlexSchedulingViewModel_HiltModules.BindsModule.class,
          FullProProfileViewModel_HiltModules.BindsModule.class,
          HandyManageBookingViewModel_HiltModules.BindsModule.class,
          HandyPhotosViewModel_HiltModules.BindsModule.class,
          HelpCenterViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeMaintenancePlannerDetailsViewModel_HiltModules.BindsModule.class,
          HomeMaintenancePlannerListViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          IBSchedulingViewModel_HiltModules.BindsModule.class,
          IcInterstitialViewModel_HiltModules.BindsModule.class,
          IcOptInViewModel_HiltModules.BindsModule.class,
          InterviewViewModel_HiltModules.BindsModule.class,
          InviteAFriendViewModel_HiltModules.BindsModule.class,
          ListBottomSheetViewModel_HiltModules.BindsModule.class,
          ManageBookingViewModel_HiltModules.BindsModule.class,
          ManageRecurringPlanViewModel_HiltModules.BindsModule.class,
          MarketplaceProjectDetailsViewModel_HiltModules.BindsModule.class,
          MembershipViewModel_HiltModules.BindsModule.class,
          MessageNotificationsViewModel_HiltModules.BindsModule.class,
          MessageThreadContainerViewModel_HiltModules.BindsModule.class,
          MoreProsViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          MyProjectsViewModel_HiltModules.BindsModule.class,
          MyProsViewModel_HiltModules.BindsModule.class,
          OidcNavigationViewModel_HiltModules.BindsModule.class,
          OnBoardingSignInViewModel_HiltModules.BindsModule.class,
          OnboardingDialogViewModel_HiltModules.BindsModule.class,
          OnboardingV2CreateAccountViewModel_HiltModules.BindsModule.class,
          PIRViewModel_HiltModules.BindsModule.class,
          PaymentInfoViewModel_HiltModules.BindsModule.class,
          PaymentMethodViewModel_HiltModules.BindsModule.class,
          PrePricedViewModel_HiltModules.BindsModule.class,
          PriceDetailsBottomSheetViewModel_HiltModules.BindsModule.class,
          ProjectDetailsProDisplayViewModel_HiltModules.BindsModule.class,
          ProjectDetailsStatusTrackerViewModel_HiltModules.BindsModule.class,
          ProjectMatchedProsViewModel_HiltModules.BindsModule.class,
          PromoCodeViewModel_HiltModules.BindsModule.class,
          PromotionalModalViewModel_HiltModules.BindsModule.class,
          QADropdownChooserViewModel_HiltModules.BindsModule.class,
          RateTipReviewViewModel_HiltModules.BindsModule.class,
          RatingAndReviewViewModel_HiltModules.BindsModule.class,
          RatingsAndReviewSharedViewModel_HiltModules.BindsModule.class,
          RecommendedProjectsViewModel_HiltModules.BindsModule.class,
          RepeatBookingViewModel_HiltModules.BindsModule.class,
          RequestATimeViewModel_HiltModules.BindsModule.class,
          RescheduleConfirmedViewModel_HiltModules.BindsModule.class,
          RescheduleDeclinedViewModel_HiltModules.BindsModule.class,
          RescheduleViewModel_HiltModules.BindsModule.class,
          com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleViewModel_HiltModules.BindsModule.class,
          RescheduleWithProViewModel_HiltModules.BindsModule.class,
          ReviewConfirmationViewModel_HiltModules.BindsModule.class,
          SeoPagesViewModel_HiltModules.BindsModule.class,
          SetPasswordViewModel_HiltModules.BindsModule.class,
          ShareMoreReviewViewModel_HiltModules.BindsModule.class,
          StartPageViewModel_HiltModules.BindsModule.class,
          ThankYouViewModel_HiltModules.BindsModule.class,
          TinderListViewModel_HiltModules.BindsModule.class,
          UnassignProCancelInterceptViewModel_HiltModules.BindsModule.class,
          UnassignProViewModel_HiltModules.BindsModule.class,
          VerifyOtpViewModel_HiltModules.BindsModule.class,
          ViewPriceViewModel_HiltModules.BindsModule.class,
          WelcomeBackSignInViewModel_HiltModules.BindsModule.class,
          WriteProReviewViewModel_HiltModules.BindsModule.class,
          WriteReviewViewModel_HiltModules.BindsModule.class,
          YourReviewViewModel_HiltModules.BindsModule.class,
          ZipEntryViewModel_HiltModules.BindsModule.class,
          AccountManagementWebViewModel_HiltModules.BindsModule.class,
          AngiWebViewModel_HiltModules.BindsModule.class,
          WriteReviewWebViewModel_HiltModules.BindsModule.class,
          InboxWebViewModel_HiltModules.BindsModule.class,
          ProjectDetailsWebViewModel_HiltModules.BindsModule.class,
          HomeWebViewModel_HiltModules.BindsModule.class,
          MyProjectsWebViewModel_HiltModules.BindsModule.class,
          ServiceDirectWebViewModel_HiltModules.BindsModule.class,
          SrPathWebViewModel_HiltModules.BindsModule.class,
          CombinedResultsWebViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which only ActivityRetainedC
    // includes, so a ViewModelC is always built under a retained component rather than an activity
    // one. Dagger implements the methods inherited from ViewModelComponentBuilder, and each
    // build() yields a separate ViewModelC. HiltViewModelFactory.ViewModelFactoriesEntryPoint on
    // ViewModelC then exposes what its modules contributed. Two ViewModels built through separate
    // ViewModelC instances never share unscoped dependencies.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for activities, made a child of ActivityRetainedC by ActivityCBuilderModule.
   * FragmentCBuilderModule and ViewCBuilderModule make it the parent of FragmentC and ViewC. The
   * other modules, from CostGuideModule to SubmitPathModule, supply bindings visible to
   * activities, fragments and views, but not to ViewModelC or ServiceC, which sit on other
   * branches. A ViewModel that asks for something provided only here fails the build with a
   * missing binding. Moving a binding here from SingletonC narrows which components can see it.
   */
  @Subcomponent(
      modules = {
          CostGuideModule.class,
          CreateFreeAccountModule.class,
          DeepLinkModule.class,
          DirectoryModule.class,
          GCMInfoModule.class,
          HandyModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          InstantConnectPresenterModule.class,
          LoginModule.class,
          PayAProModule.class,
          PresenterModule.class,
          ProProfileModule.class,
          ReferralCreateAccountModule.class,
          RescheduleModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          SessionModule.class,
          SubmitPathModule.class
      }
  )
  public abstract static class ActivityC implements AboutActivity_GeneratedInjector,
      ABExperimentTestConfigActivity_GeneratedInjector,
      LoginNavigationActivity_GeneratedInjector,
      OidcRedirectReceiverActivity_GeneratedInjector,
      AngiKeyActivity_GeneratedInjector,
      AppMessageActivity_GeneratedInjector,
      BottomNavActivity_GeneratedInjector,
      CommonWebViewActivity_GeneratedInjector,
      CostGuideDeepLinkLauncherActivity_GeneratedInjector,
      CostGuideHomeActivity_GeneratedInjector,
      CostGuideProjectActivity_GeneratedInjector,
      DeclinePaymentActivity_GeneratedInjector,
      DeepLinkCategoryActivity_GeneratedInjector,
      DirectoryCategoryListActivity_GeneratedInjector,
      DirectoryListActivity_GeneratedInjector,
      DirectorySearchActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector,
      ExtLinkActivity_GeneratedInjector,
      FixedPricePathNavigationActivity_GeneratedInjector,
      HandyManageBookingV2Activity_GeneratedInjector,
      HandyBookingCancellationReasonsActivity_GeneratedInjector,
      HandyBookingPausePlanActivity_GeneratedInjector,
      HandyBookingPhotosActivity_GeneratedInjector,
      HandyManageBookingActivity_GeneratedInjector,
      HandyProjectQuestionsActivity_GeneratedInjector,
      HandyRescheduleBookingActivity_GeneratedInjector,
      HomeMaintenancePlannerActivity_GeneratedInjector,
      IcSurveyActivity_GeneratedInjector,
      IcInterstitialActivity_GeneratedInjector,
      IcOptInActivity_GeneratedInjector,
      ConsumerMessageThreadActivity_GeneratedInjector,
      MoreProsActivity_GeneratedInjector,
      MyProsActivity_GeneratedInjector,
      OnboardingV2CreateAccountActivity_GeneratedInjector,
      PayAProNavigationActivity_GeneratedInjector,
      PaymentMethodActivity_GeneratedInjector,
      PrePricedNavigationActivity_GeneratedInjector,
      ProjectDetailsActivity_GeneratedInjector,
      BaseDetailsProsActivity_GeneratedInjector,
      BookNowProjectDetailsActivity_GeneratedInjector,
      ProjectMatchedProsActivity_GeneratedInjector,
      PromoCodeActivity_GeneratedInjector,
      FullProProfileActivity_GeneratedInjector,
      AdBurnProWriteReviewActivity_GeneratedInjector,
      ReviewConfirmationActivity_GeneratedInjector,
      WriteReviewActivity_GeneratedInjector,
      YourReviewActivity_GeneratedInjector,
      RatingAndReviewActivity_GeneratedInjector,
      CreateFreeAccountActivity_GeneratedInjector,
      ReferralCreateAccountActivity_GeneratedInjector,
      IbRescheduleActivity_GeneratedInjector,
      SeasonalRemindersActivity_GeneratedInjector,
      SEOPagesWebViewActivity_GeneratedInjector,
      MessageNotificationsActivity_GeneratedInjector,
      AddEditAddressActivity_GeneratedInjector,
      SetPasswordActivity_GeneratedInjector,
      Home_GeneratedInjector,
      CCBookingOverlay_GeneratedInjector,
      BookAgainInterstitialActivity_GeneratedInjector,
      DeepLinkHomeLauncherActivity_GeneratedInjector,
      CombinedMatchProjectDetailsActivity_GeneratedInjector,
      CombinedMatchResultsActivity_GeneratedInjector,
      TinderListActivity_GeneratedInjector,
      MatchedResultsActivity_GeneratedInjector,
      NewProjectNavigationActivity_GeneratedInjector,
      PreSubmitBronzeResultsActivity_GeneratedInjector,
      ReceivedInvitationsActivity_GeneratedInjector,
      CategorySearchActivity_GeneratedInjector,
      StartPageActivity_GeneratedInjector,
      ConsumerTestSettingsActivity_GeneratedInjector,
      FeatureTestSettingsActivity_GeneratedInjector,
      GCMInfoActivity_GeneratedInjector,
      SessionInfoActivity_GeneratedInjector,
      UpdateAppActivity_GeneratedInjector,
      AccountManagementWebActivity_GeneratedInjector,
      WriteReviewWebActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule inside ActivityRetainedC.
    // ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    // and through it Hilt's activity component manager reaches this builder. The order of creation
    // is therefore fixed: a SingletonC must exist, then an ActivityRetainedC built from it, and
    // only then an ActivityC. Each build() returns a distinct ActivityC, so objects held by one
    // activity's component are not seen by another activity.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component between SingletonC and ActivityC that also parents ViewModelC, so bindings from its
   * modules reach both activities and ViewModels. It installs the KeyModule of every ViewModel
   * listed in ViewModelC. It also installs BookingModule, HomeProvider, ServiceRequestSubmitModule
   * and HiltWrapper_ActivityRetainedComponentManager_LifecycleModule, plus the two builder modules
   * that make ActivityC and ViewModelC its children. A binding from BookingModule, for example, is
   * visible in ViewModelC, ActivityC, FragmentC, ViewC and ViewWithFragmentC, but not in ServiceC,
   * which hangs directly off SingletonC.
   */
  @Subcomponent(
      modules = {
          ABTestsConfigViewModel_HiltModules.KeyModule.class,
          AboutViewModel_HiltModules.KeyModule.class,
          AdBurnProWriteReviewViewModel_HiltModules.KeyModule.class,
          AddressFormViewModel_HiltModules.KeyModule.class,
          AddressViewModel_HiltModules.KeyModule.class,
          AngiKeyViewModel_HiltModules.KeyModule.class,
          AppMessageViewModel_HiltModules.KeyModule.class,
          BookNowProjectDetailsViewModel_HiltModules.KeyModule.class,
          BookingModule.class,
          BottomNavViewModel_HiltModules.KeyModule.class,
          CancellationReasonsViewModel_HiltModules.KeyModule.class,
          CategorySearchViewModel_HiltModules.KeyModule.class,
          CombinedMatchProjectDetailsViewModel_HiltModules.KeyModule.class,
          CombinedMatchResultsViewModel_HiltModules.KeyModule.class,
          CommonProjectDetailsViewModel_HiltModules.KeyModule.class,
          CommonWebViewViewModel_HiltModules.KeyModule.class,
          ConsumerTestSettingsViewModel_HiltModules.KeyModule.class,
          ContactViewModel_HiltModules.KeyModule.class,
          CureFailViewModel_HiltModules.KeyModule.class,
          CureViewModel_HiltModules.KeyModule.class,
          DataLoadingViewModel_HiltModules.KeyModule.class,
          DayOfCheckInViewModel_HiltModules.KeyModule.class,
          DeclinePaymentConfirmationPresenter_HiltModules.KeyModule.class,
          DeepLinkViewModel_HiltModules.KeyModule.class,
          DefaultCategorySearchActivityViewModel_HiltModules.KeyModule.class,
          DynamicInterviewDropdownViewModel_HiltModules.KeyModule.class,
          DynamicInterviewViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          ExitScreenViewModel_HiltModules.KeyModule.class,
          FeatureTestSettingsViewModel_HiltModules.KeyModule.class,
          FixedPriceNavigationViewModel_HiltModules.KeyModule.class,
          FlexSchedulingViewModel_HiltModules.KeyModule.class,
          FullProProfileViewModel_HiltModules.KeyModule.class,
          HandyManageBookingViewModel_HiltModules.KeyModule.class,
          HandyPhotosViewModel_HiltModules.KeyModule.class,
          HelpCenterViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeMaintenancePlannerDetailsViewModel_HiltModules.KeyModule.class,
          HomeMaintenancePlannerListViewModel_HiltModules.KeyModule.class,
          HomeProvider.class,
          HomeViewModel_HiltModules.KeyModule.class,
          IBSchedulingViewModel_HiltModules.KeyModule.class,
          IcInterstitialViewModel_HiltModules.KeyModule.class,
          IcOptInViewModel_HiltModules.KeyModule.class,
          InterviewViewModel_HiltModules.KeyModule.class,
          InviteAFriendViewModel_HiltModules.KeyModule.class,
          ListBottomSheetViewModel_HiltModules.KeyModule.class,
          ManageBookingViewModel_HiltModules.KeyModule.class,
          ManageRecurringPlanViewModel_HiltModules.KeyModule.class,
          MarketplaceProjectDetailsViewModel_HiltModules.KeyModule.class,
          MembershipViewModel_HiltModules.KeyModule.class,
          MessageNotificationsViewModel_HiltModules.KeyModule.class,
          MessageThreadContainerViewModel_HiltModules.KeyModule.class,
          MoreProsViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          MyProjectsViewModel_HiltModules.KeyModule.class,
          MyProsViewModel_HiltModules.KeyModule.class,
          OidcNavigationViewModel_HiltModules.KeyModule.class,
          OnBoardingSignInViewModel_HiltModules.KeyModule.class,
          OnboardingDialogViewModel_HiltModules.KeyModule.class,
          OnboardingV2CreateAccountViewModel_HiltModules.KeyModule.class,
          PIRViewModel_HiltModules.KeyModule.class,
          PaymentInfoViewModel_HiltModules.KeyModule.class,
          PaymentMethodViewModel_HiltModules.KeyModule.class,
          PrePricedViewModel_HiltModules.KeyModule.class,
          PriceDetailsBottomSheetViewModel_HiltModules.KeyModule.class,
          ProjectDetailsProDisplayViewModel_HiltModules.KeyModule.class,
          ProjectDetailsStatusTrackerViewModel_HiltModules.KeyModule.class,
          ProjectMatchedProsViewModel_HiltModules.KeyModule.class,
          PromoCodeViewModel_HiltModules.KeyModule.class,
          PromotionalModalViewModel_HiltModules.KeyModule.class,
          QADropdownChooserViewModel_HiltModules.KeyModule.class,
          RateTipReviewViewModel_HiltModules.KeyModule.class,
          RatingAndReviewViewModel_HiltModules.KeyModule.class,
          RatingsAndReviewSharedViewModel_HiltModules.KeyModule.class,
          RecommendedProjectsViewModel_HiltModules.KeyModule.class,
          RepeatBookingViewModel_HiltModules.KeyModule.class,
          RequestATimeViewModel_HiltModules.KeyModule.class,
          RescheduleConfirmedViewModel_HiltModules.KeyModule.class,
          RescheduleDeclinedViewModel_HiltModules.KeyModule.class,
          RescheduleViewModel_HiltModules.KeyModule.class,
          com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleViewModel_HiltModules.KeyModule.class,
          RescheduleWithProViewModel_HiltModules.KeyModule.class,
          ReviewConfirmationViewModel_HiltModules.KeyModule.class,
          SeoPagesViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ServiceRequestSubmitModule.class,
          SetPasswordViewModel_HiltModules.KeyModule.class,
          ShareMoreReviewViewModel_HiltModules.KeyModule.class,
          StartPageViewModel_HiltModules.KeyModule.class,
          ThankYouViewModel_HiltModules.KeyModule.class,
          TinderListViewModel_HiltModules.KeyModule.class,
          UnassignProCancelInterceptViewModel_HiltModules.KeyModule.class,
          UnassignProViewModel_HiltModules.KeyModule.class,
          VerifyOtpViewModel_HiltModules.KeyModule.class,
          ViewPriceViewModel_HiltModules.KeyModule.class,
          WelcomeBackSignInViewModel_HiltModules.KeyModule.class,
          WriteProReviewViewModel_HiltModules.KeyModule.class,
          WriteReviewViewModel_HiltModules.KeyModule.class,
          YourReviewViewModel_HiltModules.KeyModule.class,
          ZipEntryViewModel_HiltModules.KeyModule.class,
          AccountManagementWebViewModel_HiltModules.KeyModule.class,
          AngiWebViewModel_HiltModules.KeyModule.class,
          WriteReviewWebViewModel_HiltModules.KeyModule.class,
          InboxWebViewModel_HiltModules.KeyModule.class,
          ProjectDetailsWebViewModel_HiltModules.KeyModule.class,
          HomeWebViewModel_HiltModules.KeyModule.class,
          MyProjectsWebViewModel_HiltModules.KeyModule.class,
          ServiceDirectWebViewModel_HiltModules.KeyModule.class,
          SrPathWebViewModel_HiltModules.KeyModule.class,
          CombinedResultsWebViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule in SingletonC.
    // SingletonC exposes it through
    // HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.
    // Each build() creates an independent ActivityRetainedC. Every ActivityC and ViewModelC later
    // built from that instance resolves retained-level bindings through it. A second
    // ActivityRetainedC resolves them separately, so its descendants do not share those objects
    // with the first one's descendants.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for services, a direct child of SingletonC through ServiceCBuilderModule and a
   * sibling of ActivityRetainedC. It lists no modules, so the one service it injects,
   * ServiceRequestAndMatchesService, can draw only on singleton-level bindings. Anything installed
   * in ActivityRetainedC, ActivityC, ViewModelC or the view and fragment components is out of
   * reach. Asking for such a binding makes Dagger fail the build with a missing binding. A further
   * service class would need its injector interface added to this implements list.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceRequestAndMatchesService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule. SingletonC implements
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint, so Hilt's service component
     * manager can fetch this builder from the application's component. Dagger implements the
     * methods inherited from ServiceComponentBuilder. Each build() produces a fresh ServiceC, so
     * two services share only singleton-level objects, and unscoped bindings are recreated on
     * every request.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          AbTestModule.class,
          AffirmModule.class,
          AnalyticsModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          AuthenticationModule.class,
          BindModule.class,
          ConsumerAppPropertyModule.class,
          ConsumerMessagingV2SingletonModule.class,
          DataModule.class,
          DispatcherModule.class,
          DynamicInterviewModule.class,
          FlexScheduleRepositoryModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ImminentSRRepositoryModule.class,
          InstantConnectDataModule.class,
          ManagerModule.class,
          MessagingV2SingletonModule.class,
          MyProjectsRepositoryModule.class,
          MyProsModule.class,
          MyProsRemoteDataSourceModule.class,
          PaginationBinder.class,
          PaginationProvider.class,
          PerformanceTracerModule.class,
          PopularProjectsRepositoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ServiceRequestsModule.class,
          TaskModule.class,
          TestPreferencesModule.class,
          WebserviceModule.class,
          OidcModule.class
      }
  )
  public abstract static class SingletonC implements MessagingV2SingletonEntryPoint,
      AuthenticationRepositoryImpl.AuthenticationRepositoryEntryPointInterface,
      NorriNoApplication_GeneratedInjector,
      RxConsumerManager.RxConsumerManagerEntryPointInterface,
      SmsShutoffEntryPoint,
      DispatcherEntryPoint,
      WebserviceEntryPoint,
      ConsumerMessagingV2SingletonEntryPoint,
      ServiceRequestsEntryPoint,
      DefaultManagerFactory.DefaultManagerFactoryEntryPoint,
      DefaultPayAProPresenterFactory.PayAProPresentersEntryPoint,
      HandyBookingPresenterEntryPoint,
      ConsumerWebserviceFactory.ConsumerWebserviceFactoryEntryPointInterface,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Tells Dagger that a request for ViewWithFragmentComponentBuilder inside FragmentC or below
     * is met by ViewWithFragmentC.Builder, with no wrapper object in between. For example, a
     * lookup through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint on a
     * FragmentC returns this builder. Its build() makes a ViewWithFragmentC whose parent is that
     * same FragmentC. Dagger reads only the parameter and return types, never the name bind, which
     * is why each builder module in this class can reuse the same method name.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentComponentBuilder to FragmentC.Builder within ActivityC and its descendants.
     * Trace: Hilt's fragment component manager asks an ActivityC for FragmentComponentBuilder
     * through FragmentComponentManager.FragmentComponentBuilderEntryPoint and receives this
     * FragmentC.Builder. It seeds the builder through the inherited methods and calls build(),
     * producing a FragmentC whose parent is that ActivityC. Code outside this class deals only
     * with the library type, so the nested builder can stay package-private.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelComponentBuilder to ViewModelC.Builder within ActivityRetainedC and below, so
     * the binding is also visible in ActivityC, a child of ActivityRetainedC. Trace: a request for
     * a ViewModel obtains this builder and seeds it through the inherited methods. It then calls
     * build() and reads the ViewModel providers from the new ViewModelC through
     * HiltViewModelFactory.ViewModelFactoriesEntryPoint. Each build() gives a separate ViewModelC,
     * while retained and singleton objects come from the shared ancestors.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Included only by ActivityRetainedC, which makes ActivityC its child and places all activity,
   * fragment and view components under one retained component. Because of that nesting, a binding
   * from BookingModule or HomeProvider is resolved by ActivityRetainedC for every ActivityC built
   * from it, and for their fragments and views as well. The subcomponents attribute is what
   * provides ActivityC.Builder for the binding below.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC.Builder within ActivityRetainedC. Trace:
     * ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint.
     * Hilt's activity component manager asks the retained component for ActivityComponentBuilder
     * through it and gets this builder. It seeds the builder with the activity through the
     * inherited methods and builds an ActivityC whose parent is that retained component.
     * Activities named in ActivityC's implements list are then injected from that new component.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedComponentBuilder to ActivityRetainedC.Builder at singleton level, where
     * every other component can see it because each descends from SingletonC. Trace: SingletonC
     * implements
     * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, and
     * Hilt's retained component manager fetches ActivityRetainedComponentBuilder through it.
     * build() then returns an ActivityRetainedC whose parent is that SingletonC. The new component
     * supplies ActivityC and ViewModelC builders through its two builder modules.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Included only by SingletonC, making ServiceC a direct child of the root with no retained or
   * activity component in between. Nothing between the root and ServiceC adds bindings, which is
   * why ServiceC sees only singleton-level modules. The subcomponents attribute lets SingletonC
   * produce ServiceC.Builder for the binding below. Without it, the service injector on ServiceC
   * could not be reached.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder at singleton level. Trace: SingletonC
     * implements ServiceComponentManager.ServiceComponentBuilderEntryPoint, and Hilt's service
     * component manager fetches ServiceComponentBuilder through it. It seeds the builder with the
     * service through the inherited methods, and build() returns a ServiceC under that SingletonC,
     * from which ServiceRequestAndMatchesService is injected. With this binding, each of the seven
     * subcomponents in this class has its builder bound to a library builder type.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
