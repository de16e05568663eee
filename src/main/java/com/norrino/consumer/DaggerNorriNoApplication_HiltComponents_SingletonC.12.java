package com.norrino.consumer;

import android.net.Uri;
import androidx.fragment.app.Fragment;
import com.belnomex.feature.reviews.ui.WriteProReviewFormDialog;
import com.belnomex.feature.reviews.ui.WriteProReviewFragment;
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams;
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideMediaIntentFactoryFactory;
import com.obridex.androidmessaging.v2.inbox.data.analytics.InboxEventLogger;
import com.obridex.androidmessaging.v2.inbox.data.compose.ComposeMessageDetailsRepository;
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager;
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory;
import com.norrino.consumer.account.login.view.WelcomeBackSignInFragment;
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetDialogFragment;
import com.norrino.consumer.common.promotionalmodal.PromotionalModalDialogFragment;
import com.norrino.consumer.common.webview.CommonWebViewFragment;
import com.norrino.consumer.dagger.messaging.ConsumerMessagingV2FragmentModule;
import com.norrino.consumer.dagger.messaging.ConsumerMessagingV2FragmentModule_ProvideComposeMessageDetailsRepositoryFactory;
import com.norrino.consumer.dagger.messaging.ConsumerMessagingV2FragmentModule_ProvideInboxEventLoggerFactory;
import com.norrino.consumer.decline_payment.confirmation.DeclinePaymentConfirmationFragment;
import com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewDropdownFragment;
import com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewFragment;
import com.norrino.consumer.fixedpricepath.exitoverlay.ExitScreenFragment;
import com.norrino.consumer.fixedpricepath.payment.PaymentInfoRedesignFragment;
import com.norrino.consumer.fixedpricepath.pricedetails.PriceDetailsBottomSheetFragment;
import com.norrino.consumer.fixedpricepath.verifyotp.VerifyOtpFragment;
import com.norrino.consumer.fixedpricepath.viewprice.ViewPriceFragment;
import com.norrino.consumer.handy.manageservicesfakedoor.ManageServicesFakeDoorFragment;
import com.norrino.consumer.handy.photos.HandyPhotosChooserFragment;
import com.norrino.consumer.handy.photos.HandyPhotosFragment;
import com.norrino.consumer.handy.v2.manageBooking.ManageBookingFragment;
import com.norrino.consumer.handy.v2.reschedule.RescheduleBookingFragment;
import com.norrino.consumer.handy.v2.rescheduleWithPro.RescheduleWithProFragment;
import com.norrino.consumer.handy.view.QADropdownChooserFragment;
import com.norrino.consumer.homemaintenanceplanner.view.HomeMaintenancePlannerDetailsFragment;
import com.norrino.consumer.ic.redone.IcInterstitialFragment;
import com.norrino.consumer.ic.redone.IcOptInFragment;
import com.norrino.consumer.membershippos.MembershipFragment;
import com.norrino.consumer.membershippos.MembershipFragmentRedesign;
import com.norrino.consumer.messaging.v2.inbox.ui.viewmodel.InboxViewModelFactory;
import com.norrino.consumer.more.MoreFragment;
import com.norrino.consumer.mypros.ui.MyProsFragment;
import com.norrino.consumer.onboarding.OnboardingDialogFragment;
import com.norrino.consumer.onboarding.login.OnboardingSignInFragment;
import com.norrino.consumer.onboarding.v2.account.OnboardingV2EmailEntryFragment;
import com.norrino.consumer.onboarding.v2.account.OnboardingV2PasswordEntryFragment;
import com.norrino.consumer.onboarding.v2.account.OnboardingV2ZipEntryFragment;
import com.norrino.consumer.payment.PaymentHomeFragment;
import com.norrino.consumer.payment.history.PaymentsHistoryPresenter;
import com.norrino.consumer.payment.history.details.TransactionDetailsPresenter;
import com.norrino.consumer.payment.sendpayment.SendPaymentPresenter;
import com.norrino.consumer.prepriced.view.PrePricedProjectDetailsFragment;
import com.norrino.consumer.projectdetails.ui.marketplace.MarketplaceProjectDetailsFragment;
import com.norrino.consumer.projectsredesign.cancellationreasons.ParentsCancellationReasonsFragment;
import com.norrino.consumer.projectsredesign.postprojectreviewv2.PostProjectReviewOverlayFragmentV2;
import com.norrino.consumer.projectsredesign.proinitiatedRescheduling.ProInitiatedReschedulingFragment;
import com.norrino.consumer.projectsredesign.repeatbooking.RecommendedProjectsFragment;
import com.norrino.consumer.projectsredesign.repeatbooking.RepeatBookingFragment;
import com.norrino.consumer.projectsredesign.repeatbooking.ThankYouFragment;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeFragment;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleFragment;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProCancelInterceptFragment;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProFragment;
import com.norrino.consumer.projectsredesign.view.HelpCenterOverlayFragment;
import com.norrino.consumer.projectsredesign.view.ManageRecurringBookingOverlayFragment;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsCombineResultsNoProsFragment;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsFooterFragment;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsNotesFragment;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsPhotosFragment;
import com.norrino.consumer.projectsredesignpros.view.ProjectsMatchedProsQuotesFragment;
import com.norrino.consumer.referralsandcredits.InviteAFriendFragment;
import com.norrino.consumer.submitpath.ccbooking.view.IBSchedulingFragment;
import com.norrino.consumer.submitpath.fragments.InterviewFragment;
import com.norrino.consumer.submitpath.view.zipentry.ZipEntryFragment;
import com.norrino.consumer.utility.HelpCenterFragment;
import com.norrino.consumer.utility.ratingandreviewprompts.DontKnowProBottomSheet;
import com.norrino.consumer.utility.ratingandreviewprompts.KnowProBottomSheet;
import com.norrino.consumer.utility.ratingandreviewprompts.WhichProDidYouHireBottomSheet;
import com.norrino.consumer.utility.ratingtippingmodal.RatingTippingModalFragment;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerNorriNoApplication_HiltComponents_SingletonC {

  /**
   * This is the component for one fragment. It keeps references to the singleton,
   * activity-retained and activity components so its bindings can draw on any wider scope. The
   * fragment-only bindings are the messaging repository, logger and thread manager factory fields.
   */
  private static final class FragmentCImpl extends NorriNoApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * This alias gives inner code the same fragmentCImpl name the SwitchingProvider fields use, so
     * generated expressions read alike in both places.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The three provider fields below are read by SwitchingProvider cases 0 and 3. They must hold
     * providers before either factory's create() is called.
     */
    private Provider<MessageThreadManager.Factory> factoryProvider2;

    private Provider<ComposeMessageDetailsRepository> provideComposeMessageDetailsRepositoryProvider;

    private Provider<InboxEventLogger> provideInboxEventLoggerProvider;

    /**
     * The inject methods in this class all have empty bodies. Calling one writes nothing into the
     * fragment; it only satisfies the FragmentC interface for that fragment type.
     */
    @Override
    public void injectProjectDetailsPhotosFragment(
        ProjectDetailsPhotosFragment projectDetailsPhotosFragment) {
    }

    @Override
    public void injectProjectDetailsCombineResultsNoProsFragment(
        ProjectDetailsCombineResultsNoProsFragment projectDetailsCombineResultsNoProsFragment) {
    }

    @Override
    public void injectProjectsMatchedProsQuotesFragment(
        ProjectsMatchedProsQuotesFragment projectsMatchedProsQuotesFragment) {
    }

    @Override
    public void injectHaBaseFragment(HaBaseFragment haBaseFragment) {
    }

    @Override
    public void injectRepeatBookingFragment(RepeatBookingFragment repeatBookingFragment) {
    }

    @Override
    public void injectThankYouFragment(ThankYouFragment thankYouFragment) {
    }

    @Override
    public void injectRecommendedProjectsFragment(
        RecommendedProjectsFragment recommendedProjectsFragment) {
    }

    @Override
    public void injectRequestATimeFragment(RequestATimeFragment requestATimeFragment) {
    }

    @Override
    public void injectRescheduleFragment(RescheduleFragment rescheduleFragment) {
    }

    @Override
    public void injectPrePricedProjectDetailsFragment(
        PrePricedProjectDetailsFragment prePricedProjectDetailsFragment) {
    }

    @Override
    public void injectPriceDetailsBottomSheetFragment(
        PriceDetailsBottomSheetFragment priceDetailsBottomSheetFragment) {
    }

    @Override
    public void injectProjectDetailsNotesFragment(
        ProjectDetailsNotesFragment projectDetailsNotesFragment) {
    }

    @Override
    public void injectProjectDetailsFooterFragment(
        ProjectDetailsFooterFragment projectDetailsFooterFragment) {
    }

    @Override
    public void injectManageRecurringBookingOverlayFragment(
        ManageRecurringBookingOverlayFragment manageRecurringBookingOverlayFragment) {
    }

    @Override
    public void injectMarketplaceProjectDetailsFragment(
        MarketplaceProjectDetailsFragment marketplaceProjectDetailsFragment) {
    }

    @Override
    public void injectParentsCancellationReasonsFragment(
        ParentsCancellationReasonsFragment parentsCancellationReasonsFragment) {
    }

    @Override
    public void injectProInitiatedReschedulingFragment(
        ProInitiatedReschedulingFragment proInitiatedReschedulingFragment) {
    }

    @Override
    public void injectHelpCenterOverlayFragment(
        HelpCenterOverlayFragment helpCenterOverlayFragment) {
    }

    @Override
    public void injectPostProjectReviewOverlayFragmentV2(
        PostProjectReviewOverlayFragmentV2 postProjectReviewOverlayFragmentV2) {
    }

    @Override
    public void injectUnassignProFragment(UnassignProFragment unassignProFragment) {
    }

    @Override
    public void injectUnassignProCancelInterceptFragment(
        UnassignProCancelInterceptFragment unassignProCancelInterceptFragment) {
    }

    @Override
    public void injectRescheduleWithProFragment(RescheduleWithProFragment rescheduleWithProFragment) {
    }

    @Override
    public void injectRescheduleBookingFragment(RescheduleBookingFragment rescheduleBookingFragment) {
    }

    @Override
    public void injectManageBookingFragment(ManageBookingFragment manageBookingFragment) {
    }

    @Override
    public void injectHomeMaintenancePlannerDetailsFragment(
        HomeMaintenancePlannerDetailsFragment homeMaintenancePlannerDetailsFragment) {
    }

    @Override
    public void injectVerifyOtpFragment(VerifyOtpFragment verifyOtpFragment) {
    }

    @Override
    public void injectWriteProReviewFragment(WriteProReviewFragment writeProReviewFragment) {
    }

    @Override
    public void injectWriteProReviewFormDialog(WriteProReviewFormDialog writeProReviewFormDialog) {
    }

    @Override
    public void injectPromotionalModalDialogFragment(
        PromotionalModalDialogFragment promotionalModalDialogFragment) {
    }

    @Override
    public void injectRatingTippingModalFragment(
        RatingTippingModalFragment ratingTippingModalFragment) {
    }

    @Override
    public void injectListBottomSheetDialogFragment(
        ListBottomSheetDialogFragment listBottomSheetDialogFragment) {
    }

    @Override
    public void injectExitScreenFragment(ExitScreenFragment exitScreenFragment) {
    }

    @Override
    public void injectDynamicInterviewDropdownFragment(
        DynamicInterviewDropdownFragment dynamicInterviewDropdownFragment) {
    }

    @Override
    public void injectDynamicInterviewFragment(DynamicInterviewFragment dynamicInterviewFragment) {
    }

    @Override
    public void injectViewPriceFragment(ViewPriceFragment viewPriceFragment) {
    }

    @Override
    public void injectWelcomeBackSignInFragment(WelcomeBackSignInFragment welcomeBackSignInFragment) {
    }

    @Override
    public void injectIBSchedulingFragment(IBSchedulingFragment iBSchedulingFragment) {
    }

    @Override
    public void injectWhichProDidYouHireBottomSheet(
        WhichProDidYouHireBottomSheet whichProDidYouHireBottomSheet) {
    }

    @Override
    public void injectKnowProBottomSheet(KnowProBottomSheet knowProBottomSheet) {
    }

    @Override
    public void injectDontKnowProBottomSheet(DontKnowProBottomSheet dontKnowProBottomSheet) {
    }

    @Override
    public void injectPaymentInfoRedesignFragment(
        PaymentInfoRedesignFragment paymentInfoRedesignFragment) {
    }

    @Override
    public void injectInviteAFriendFragment(InviteAFriendFragment inviteAFriendFragment) {
    }

    @Override
    public void injectManageServicesFakeDoorFragment(
        ManageServicesFakeDoorFragment manageServicesFakeDoorFragment) {
    }

    @Override
    public void injectCommonWebViewFragment(CommonWebViewFragment commonWebViewFragment) {
    }

    @Override
    public void injectIcOptInFragment(IcOptInFragment icOptInFragment) {
    }

    @Override
    public void injectIcInterstitialFragment(IcInterstitialFragment icInterstitialFragment) {
    }

    @Override
    public void injectHelpCenterFragment(HelpCenterFragment helpCenterFragment) {
    }

    @Override
    public void injectMyProsFragment(MyProsFragment myProsFragment) {
    }

    @Override
    public void injectOnboardingDialogFragment(OnboardingDialogFragment onboardingDialogFragment) {
    }

    @Override
    public void injectOnboardingV2ZipEntryFragment(
        OnboardingV2ZipEntryFragment onboardingV2ZipEntryFragment) {
    }

    @Override
    public void injectOnboardingV2EmailEntryFragment(
        OnboardingV2EmailEntryFragment onboardingV2EmailEntryFragment) {
    }

    @Override
    public void injectOnboardingV2PasswordEntryFragment(
        OnboardingV2PasswordEntryFragment onboardingV2PasswordEntryFragment) {
    }

    @Override
    public void injectOnboardingSignInFragment(
        OnboardingSignInFragment onboardingSignInFragment) {
    }

    @Override
    public void injectZipEntryFragment(ZipEntryFragment zipEntryFragment) {
    }

    @Override
    public void injectDeclinePaymentConfirmationFragment(
        DeclinePaymentConfirmationFragment declinePaymentConfirmationFragment) {
    }

    @Override
    public void injectQADropdownChooserFragment(
        QADropdownChooserFragment qADropdownChooserFragment) {
    }

    @Override
    public void injectHandyPhotosChooserFragment(
        HandyPhotosChooserFragment handyPhotosChooserFragment) {
    }

    @Override
    public void injectHandyPhotosFragment(HandyPhotosFragment handyPhotosFragment) {
    }

    @Override
    public void injectInterviewFragment(InterviewFragment interviewFragment) {
    }

    @Override
    public void injectPaymentHomeFragment(PaymentHomeFragment paymentHomeFragment) {
    }

    @Override
    public void injectMoreFragment(MoreFragment moreFragment) {
    }

    @Override
    public void injectMembershipFragment(MembershipFragment membershipFragment) {
    }

    @Override
    public void injectMembershipFragmentRedesign(
        MembershipFragmentRedesign membershipFragmentRedesign) {
    }

    /**
     * A single provider class serves every binding of this component and picks what to build by
     * id. That avoids one Provider class per binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      /**
       * All four component references are kept, even where a case uses only the singleton, so any
       * case can reach any scope.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      /**
       * The cast is unchecked because erasure hides T at runtime. Each id must be paired with a
       * Provider of the type its case builds. A wrong pairing fails with ClassCastException where
       * the caller uses the value, not inside get().
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id from 0 to 7 builds one binding. get() caches nothing: every call builds a new
        // presenter or factory object, and the shared pieces come from the singleton providers it
        // reads.
        switch (id) {
          // This returns a factory, not a view model. The singleton and fragment providers are
          // read only when create() is called, not when get() runs. Each create() call therefore
          // builds a new InboxViewModelFactory with the Uri the caller passes.
          case 0: // com.norrino.consumer.messaging.v2.inbox.ui.viewmodel.InboxViewModelFactory.Factory
          return (T) new InboxViewModelFactory.Factory() {
            @Override
            public InboxViewModelFactory create(Uri conversationDeepLinkUri) {
              // The arguments are positional and must keep the InboxViewModelFactory constructor
              // order. Two of them come from this fragment component, not the singleton. Those two
              // fields must be assigned before create() runs, or get() on a null field throws
              // NullPointerException.
              return new InboxViewModelFactory(singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.provideConversationsRepositoryProvider.get(), singletonCImpl.provideMessagingAuthenticationRepositoryProvider.get(), singletonCImpl.provideRetryMessagingLoginUseCaseProvider.get(), singletonCImpl.provideParticipantsRepositoryProvider.get(), fragmentCImpl.provideComposeMessageDetailsRepositoryProvider.get(), singletonCImpl.provideClientConversationRepositoryProvider.get(), fragmentCImpl.provideInboxEventLoggerProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.resourceProvider(), conversationDeepLinkUri);
            }
          };

          case 1: // com.obridex.androidmessaging.v2.inbox.data.compose.ComposeMessageDetailsRepository
          // A new repository is built on every get(), around whatever mobileBFFRepositoryImpl()
          // returns at that moment.
          return (T) ConsumerMessagingV2FragmentModule_ProvideComposeMessageDetailsRepositoryFactory.provideComposeMessageDetailsRepository(singletonCImpl.mobileBFFRepositoryImpl());

          case 2: // com.obridex.androidmessaging.v2.inbox.data.analytics.InboxEventLogger
          return (T) ConsumerMessagingV2FragmentModule_ProvideInboxEventLoggerFactory.provideInboxEventLogger(singletonCImpl.provideEventLoggerProvider.get());

          case 3: // com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory.Factory
          return (T) new MessageThreadViewModelFactory.Factory() {
            @Override
            public MessageThreadViewModelFactory create(ConversationQueryParams conversationQueryParams,
                TextMessageArg textMessageArg, CoroutineDispatcher ioDispatcher) {
              // ioDispatcher, conversationQueryParams and textMessageArg are supplied by the
              // caller of create(), and they are passed last. factoryProvider2 belongs to this
              // fragment component, so each thread view model gets MessageThreadManager factories
              // of the fragment it was created for.
              return new MessageThreadViewModelFactory(singletonCImpl.provideConversationsRepositoryProvider.get(), singletonCImpl.provideMessagesRepositoryProvider.get(), singletonCImpl.provideParticipantsRepositoryProvider.get(), fragmentCImpl.factoryProvider2.get(), singletonCImpl.provideMessagingAuthenticationRepositoryProvider.get(), singletonCImpl.provideRetryMessagingLoginUseCaseProvider.get(), fragmentCImpl.messageThreadEventLogger(), fragmentCImpl.clipBoard(), singletonCImpl.provideImageCompressorProvider.get(), singletonCImpl.provideImageDownloaderProvider.get(), MessagingV2SingletonModule_ProvideMediaIntentFactoryFactory.provideMediaIntentFactory(), singletonCImpl.provideClientConversationRepositoryProvider.get(), ConsumerMessagingV2FragmentModule.INSTANCE.provideGetCannedMessagesUseCase(), singletonCImpl.getActiveConversationCache(), ioDispatcher, conversationQueryParams, textMessageArg);
            }
          };

          case 4: // com.obridex.androidmessaging.v2.messages.data.MessageThreadManager.Factory
          return (T) new MessageThreadManager.Factory() {
            @Override
            public MessageThreadManager create(String conversationSid,
                CoroutineDispatcher ioDispatcher) {
              // conversationSid and ioDispatcher come from the caller, so one factory can build a
              // manager for any conversation. The repositories passed alongside come from the
              // singleton providers, so every manager built here gets what those providers return.
              return new MessageThreadManager(conversationSid, singletonCImpl.provideConversationsClientManagerProvider.get(), singletonCImpl.provideMessagesRepositoryProvider.get(), singletonCImpl.provideClientConversationRepositoryProvider.get(), ioDispatcher);
            }
          };

          // A new presenter is returned on every get(), so two callers never share presenter state
          // through this provider.
          case 5: // com.norrino.consumer.payment.history.PaymentsHistoryPresenter
          return (T) new PaymentsHistoryPresenter(singletonCImpl.payProRepository(), singletonCImpl.schedulerProvider(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.aBTestManager(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.namedSharedPreferences(), singletonCImpl.paymentHistoryAnalytics());

          case 6: // com.norrino.consumer.payment.history.details.TransactionDetailsPresenter
          return (T) new TransactionDetailsPresenter(singletonCImpl.transactionDetailsAnalytics(), singletonCImpl.proProfileManager(), singletonCImpl.proMessagingEligibilityRepositoryProvider.get(), singletonCImpl.schedulerProvider(), singletonCImpl.payProRepository());

          case 7: // com.norrino.consumer.payment.sendpayment.SendPaymentPresenter
          return (T) new SendPaymentPresenter(singletonCImpl.mobileBFFRepositoryImpl(), singletonCImpl.payProRepository(), singletonCImpl.schedulerProvider(), singletonCImpl.sendPaymentAnalytics());

          // Any id outside 0 to 7 means a provider was wired with an id that has no case. The
          // error carries the bad id so the broken binding can be found.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * This builder is used once per fragment. fragment() must be called before build(), and the
   * parent components are fixed at construction.
   */
  private static final class FragmentCBuilder implements NorriNoApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment is rejected here, at the call that passes it, not later inside build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public NorriNoApplication_HiltComponents.FragmentC build() {
      // build() throws IllegalStateException naming Fragment if fragment() was never called. A
      // component is never created without its fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each build() makes a new fragment component. The parent components are passed through
      // unchanged, so all fragment components from one builder share the same singleton, retained
      // and activity instances.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }
}
