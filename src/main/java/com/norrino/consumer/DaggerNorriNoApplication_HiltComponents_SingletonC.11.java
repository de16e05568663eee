package com.norrino.consumer;

import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory;
import com.norrino.consumer.abtesting.activity.ABTestsConfigFragment;
import com.norrino.consumer.account.login.view.BaseLoginFragment;
import com.norrino.consumer.angikey.AngiKeyPersonalDetailsFragment;
import com.norrino.consumer.fixedpricepath.pricingdetailsoverlay.PricingDetailsOverlayFragment;
import com.norrino.consumer.fixedpricepath.pricingdetailsoverlay.PricingDetailsOverlayFragment_MembersInjector;
import com.norrino.consumer.fixedpricepath.view.BaseFixedPricePathFragment;
import com.norrino.consumer.fixedpricepath.view.BookingConfirmationFragment;
import com.norrino.consumer.fixedpricepath.view.BookingConfirmationFragment_MembersInjector;
import com.norrino.consumer.fixedpricepath.view.BookingConfirmationRedesignFragment;
import com.norrino.consumer.fixedpricepath.view.BookingConfirmationRedesignFragment_MembersInjector;
import com.norrino.consumer.fixedpricepath.view.PaymentInfoFragment;
import com.norrino.consumer.fixedpricepath.view.PaymentInfoFragment_MembersInjector;
import com.norrino.consumer.home.HomeFragment;
import com.norrino.consumer.home.HomeFragment_MembersInjector;
import com.norrino.consumer.homemaintenanceplanner.view.HomeMaintenancePlannerListFragment;
import com.norrino.consumer.homemaintenanceplanner.view.HomeMaintenancePlannerListFragment_MembersInjector;
import com.norrino.consumer.messaging.v2.inbox.ui.ConsumerInboxFragment;
import com.norrino.consumer.messaging.v2.inbox.ui.ConsumerInboxFragment_MembersInjector;
import com.norrino.consumer.messaging.v2.inbox.ui.viewmodel.InboxViewModelFactory;
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadFragment;
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadFragment_MembersInjector;
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment;
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment_MembersInjector;
import com.norrino.consumer.mypros.ui.MyProsTabFragment;
import com.norrino.consumer.mypros.ui.MyProsTabFragment_MembersInjector;
import com.norrino.consumer.payapro.view.EnterPaymentFragment;
import com.norrino.consumer.payapro.view.EnterPaymentFragment_MembersInjector;
import com.norrino.consumer.payapro.view.PayAProConfirmPaymentFragment;
import com.norrino.consumer.payapro.view.PayAProConfirmPaymentFragment_MembersInjector;
import com.norrino.consumer.payapro.view.PayAProConfirmationFragment;
import com.norrino.consumer.payapro.view.PayAProConfirmationFragment_MembersInjector;
import com.norrino.consumer.payapro.view.PayAProCreateAccountFragment;
import com.norrino.consumer.payapro.view.PayAProCreateAccountFragment_MembersInjector;
import com.norrino.consumer.payapro.view.PaymentReasonFragment;
import com.norrino.consumer.payapro.view.PaymentReasonFragment_MembersInjector;
import com.norrino.consumer.payapro.view.ProjectDetailsDialogFragment;
import com.norrino.consumer.payapro.view.ProjectDetailsDialogFragment_MembersInjector;
import com.norrino.consumer.payment.history.PaymentsHistoryFragment;
import com.norrino.consumer.payment.history.PaymentsHistoryFragment_MembersInjector;
import com.norrino.consumer.payment.history.PaymentsHistoryPresenter;
import com.norrino.consumer.payment.history.details.TransactionDetailsFragment;
import com.norrino.consumer.payment.history.details.TransactionDetailsFragment_MembersInjector;
import com.norrino.consumer.payment.history.details.TransactionDetailsPresenter;
import com.norrino.consumer.payment.sendpayment.SendPaymentFragment;
import com.norrino.consumer.payment.sendpayment.SendPaymentFragment_MembersInjector;
import com.norrino.consumer.payment.sendpayment.SendPaymentPresenter;
import com.norrino.consumer.prepriced.view.PrePricedConfirmationFragment;
import com.norrino.consumer.prepriced.view.PrePricedConfirmationFragment_MembersInjector;
import com.norrino.consumer.prepriced.view.PrePricedPaymentFragment;
import com.norrino.consumer.prepriced.view.PrePricedPaymentFragment_MembersInjector;
import com.norrino.consumer.projectsredesign.cancellationreasons.ChildCancellationReasonsFragment;
import com.norrino.consumer.projectsredesign.view.BaseProjectDetailsOverlayFragment;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsAddendumFragment;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsAddendumFragment_MembersInjector;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsHeaderFragment;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsHeaderFragment_MembersInjector;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsPaymentFragment;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsPaymentFragment_MembersInjector;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsRoutineFragment;
import com.norrino.consumer.projectsredesign.view.ProjectDetailsRoutineFragment_MembersInjector;
import com.norrino.consumer.proprofile.FullProProfileFragment;
import com.norrino.consumer.proprofile.FullProProfileFragment_MembersInjector;
import com.norrino.consumer.submitpath.categorychildlist.CategoryChildListFragment;
import com.norrino.consumer.submitpath.categorychildlist.CategoryChildListFragment_MembersInjector;
import com.norrino.consumer.submitpath.fragments.pacifier.PacifierFragment;
import com.norrino.consumer.submitpath.fragments.pacifier.PacifierFragment_MembersInjector;
import com.norrino.consumer.submitpath.fragments.payment.AffirmPaymentFragment;
import com.norrino.consumer.submitpath.fragments.payment.AffirmPaymentFragment_MembersInjector;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsFragment;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsFragment_MembersInjector;
import com.norrino.consumer.submitpath.matchedresults.tinderlist.TinderListFragment;
import com.norrino.consumer.submitpath.matchedresults.tinderlist.TinderListFragment_MembersInjector;
import com.norrino.consumer.submitpath.newproject.NewProjectSubmitFragment;
import com.norrino.consumer.submitpath.newproject.NewProjectSubmitFragment_MembersInjector;
import com.norrino.consumer.submitpath.scrolly.ScrollyInterviewFragment;
import com.norrino.consumer.submitpath.scrolly.ScrollyInterviewFragment_MembersInjector;
import com.norrino.consumer.submitpath.search.fragment.CategorySearchFragment;
import com.norrino.consumer.submitpath.view.address.unknownuser.AddressFragment;
import com.norrino.consumer.submitpath.view.address.unknownuser.AddressFragment_MembersInjector;
import com.norrino.consumer.submitpath.view.contact.ContactFragment;
import com.norrino.consumer.submitpath.view.contact.ContactFragment_MembersInjector;
import com.norrino.consumer.submitpath.view.interview.ZipCodeAnswerFragment;
import com.norrino.consumer.submitpath.view.interview.ZipCodeAnswerFragment_MembersInjector;

import javax.inject.Provider;

public final class DaggerNorriNoApplication_HiltComponents_SingletonC {
  /**
   * Member injector for fragments. Every dependency comes either from this component's own
   * providers or from one of the three enclosing components it holds. Each injectXxx2 helper fills
   * the given fragment in place and returns that same instance.
   */
  private static final class FragmentCImpl extends NorriNoApplication_HiltComponents.FragmentC {
    /**
     * The three final references below are set once and shared by every fragment injected through
     * this component. Helpers only read from them and never replace them.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * The numeric suffix only tells this provider apart from the inbox one below. Both hold
     * different nested Factory types, so the names must stay distinct.
     */
    private Provider<MessageThreadViewModelFactory.Factory> factoryProvider3;

    private Provider<InboxViewModelFactory.Factory> factoryProvider;

    private Provider<TransactionDetailsPresenter> transactionDetailsPresenterProvider;

    private Provider<SendPaymentPresenter> sendPaymentPresenterProvider;

    private Provider<PaymentsHistoryPresenter> paymentsHistoryPresenterProvider;

    /**
     * The fixed-price-path fragments here all read the same factory method from
     * activityRetainedCImpl. Moving that binding to another component would change its owner for
     * all of them at once.
     */
    private PricingDetailsOverlayFragment injectPricingDetailsOverlayFragment2(
        PricingDetailsOverlayFragment instance) {
      PricingDetailsOverlayFragment_MembersInjector.injectFixedPricePathPresenterFactory(instance, activityRetainedCImpl.defaultFixedPricePathPresenterFactory());
      return instance;
    }

    private BookingConfirmationFragment injectBookingConfirmationFragment2(
        BookingConfirmationFragment instance) {
      BookingConfirmationFragment_MembersInjector.injectProjectDetailsIntentProvider(instance, activityCImpl.projectDetailsIntentProvider());
      BookingConfirmationFragment_MembersInjector.injectFixedPricePathPresenterFactory(instance, activityRetainedCImpl.defaultFixedPricePathPresenterFactory());
      return instance;
    }

    private BookingConfirmationRedesignFragment injectBookingConfirmationRedesignFragment2(
        BookingConfirmationRedesignFragment instance) {
      BookingConfirmationRedesignFragment_MembersInjector.injectProjectDetailsIntentProvider(instance, activityCImpl.projectDetailsIntentProvider());
      BookingConfirmationRedesignFragment_MembersInjector.injectFixedPricePathPresenterFactory(instance, activityRetainedCImpl.defaultFixedPricePathPresenterFactory());
      return instance;
    }

    private PaymentInfoFragment injectPaymentInfoFragment2(PaymentInfoFragment instance) {
      PaymentInfoFragment_MembersInjector.injectFixedPricePathPresenterFactory(instance, activityRetainedCImpl.defaultFixedPricePathPresenterFactory());
      return instance;
    }

    /**
     * Three get() calls run in this order. If one throws, the fields set before it stay set and
     * the rest stay unset, leaving the fragment partly injected.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectNotificationsPermission(instance, singletonCImpl.notificationsPermissionUtilProvider.get());
      HomeFragment_MembersInjector.injectRateAndTipManager(instance, singletonCImpl.rateAndTipManagerProvider.get());
      HomeFragment_MembersInjector.injectPerformanceTracer(instance, singletonCImpl.providesPerformanceTracerProvider.get());
      return instance;
    }

    private HomeMaintenancePlannerListFragment injectHomeMaintenancePlannerListFragment2(
        HomeMaintenancePlannerListFragment instance) {
      HomeMaintenancePlannerListFragment_MembersInjector.injectResourceProvider(instance, singletonCImpl.resourceProvider());
      return instance;
    }

    /**
     * Each get() here runs once per injection. Whether two inbox fragments receive the same
     * factory or logger depends on how those providers are scoped, not on this method.
     */
    private ConsumerInboxFragment injectConsumerInboxFragment2(ConsumerInboxFragment instance) {
      ConsumerInboxFragment_MembersInjector.injectEventLogger(instance, singletonCImpl.provideEventLoggerProvider.get());
      ConsumerInboxFragment_MembersInjector.injectAuthenticationRepository(instance, singletonCImpl.provideAuthenticationRepositoryProvider.get());
      // This is the V2 A/B test binding. CombinedMatchResultsFragment uses aBTestManager()
      // instead, so the two must not be swapped.
      ConsumerInboxFragment_MembersInjector.injectAbTestManagerV2(instance, singletonCImpl.providesABTestV2Provider.get());
      ConsumerInboxFragment_MembersInjector.injectInboxViewModelFactoryProvider(instance, factoryProvider.get());
      ConsumerInboxFragment_MembersInjector.injectLoadTimeLogger(instance, singletonCImpl.loadTimeLogger());
      return instance;
    }

    private ConsumerMessageThreadFragment injectConsumerMessageThreadFragment2(
        ConsumerMessageThreadFragment instance) {
      // The member name inject_viewModelFactoryProvider is kept as the injector declares it.
      // Renaming it here alone would not compile.
      ConsumerMessageThreadFragment_MembersInjector.inject_viewModelFactoryProvider(instance, factoryProvider3.get());
      ConsumerMessageThreadFragment_MembersInjector.injectProjectDetailsIntentProvider(instance, activityCImpl.projectDetailsIntentProvider());
      return instance;
    }

    private MyProjectsFragment injectMyProjectsFragment2(MyProjectsFragment instance) {
      MyProjectsFragment_MembersInjector.injectResourceProvider(instance, singletonCImpl.resourceProvider());
      MyProjectsFragment_MembersInjector.injectProjectDetailsIntentProvider(instance, activityCImpl.projectDetailsIntentProvider());
      MyProjectsFragment_MembersInjector.injectRateAndTipManager(instance, singletonCImpl.rateAndTipManagerProvider.get());
      return instance;
    }

    private MyProsTabFragment injectMyProsTabFragment2(MyProsTabFragment instance) {
      MyProsTabFragment_MembersInjector.injectProjectDetailsIntentProvider(instance, activityCImpl.projectDetailsIntentProvider());
      MyProsTabFragment_MembersInjector.injectRateAndTipManager(instance, singletonCImpl.rateAndTipManagerProvider.get());
      return instance;
    }

    private EnterPaymentFragment injectEnterPaymentFragment2(EnterPaymentFragment instance) {
      // The payment presenters come from activityCImpl. Fragments hosted by the same activity
      // therefore resolve them through the activity-level component rather than the singleton one.
      EnterPaymentFragment_MembersInjector.injectPresenter(instance, activityCImpl.enterPaymentPresenter());
      return instance;
    }

    private PayAProConfirmPaymentFragment injectPayAProConfirmPaymentFragment2(
        PayAProConfirmPaymentFragment instance) {
      PayAProConfirmPaymentFragment_MembersInjector.injectPresenter(instance, activityCImpl.payAProConfirmPaymentPresenter());
      return instance;
    }

    private PayAProConfirmationFragment injectPayAProConfirmationFragment2(
        PayAProConfirmationFragment instance) {
      PayAProConfirmationFragment_MembersInjector.injectPresenter(instance, activityCImpl.payAProConfirmationPresenter());
      return instance;
    }

    private PayAProCreateAccountFragment injectPayAProCreateAccountFragment2(
        PayAProCreateAccountFragment instance) {
      PayAProCreateAccountFragment_MembersInjector.injectPresenter(instance, activityCImpl.payAProCreateAccountPresenter());
      return instance;
    }

    private PaymentReasonFragment injectPaymentReasonFragment2(PaymentReasonFragment instance) {
      PaymentReasonFragment_MembersInjector.injectPresenter(instance, activityCImpl.paymentReasonPresenter());
      return instance;
    }

    private ProjectDetailsDialogFragment injectProjectDetailsDialogFragment2(
        ProjectDetailsDialogFragment instance) {
      ProjectDetailsDialogFragment_MembersInjector.injectPresenter(instance, activityCImpl.projectDetailsPresenter());
      return instance;
    }

    /**
     * The fully qualified name is required because the simple name ProjectDetailsDialogFragment is
     * already imported from the payapro package. The suffix 3 keeps this helper apart from the
     * payapro variant above.
     */
    private com.norrino.consumer.projectsredesign.view.ProjectDetailsDialogFragment injectProjectDetailsDialogFragment3(
        com.norrino.consumer.projectsredesign.view.ProjectDetailsDialogFragment instance) {
      // The redesign dialog only needs a resource provider. It takes no presenter, unlike the
      // payapro dialog of the same simple name.
      com.norrino.consumer.projectsredesign.view.ProjectDetailsDialogFragment_MembersInjector.injectResourceProvider(instance, singletonCImpl.resourceProvider());
      return instance;
    }

    private PaymentsHistoryFragment injectPaymentsHistoryFragment2(PaymentsHistoryFragment instance) {
      // This presenter comes from a provider field of this component, not from activityCImpl. The
      // field must be assigned before any payments-history fragment is injected.
      PaymentsHistoryFragment_MembersInjector.injectPresenter(instance, paymentsHistoryPresenterProvider.get());
      return instance;
    }

    private TransactionDetailsFragment injectTransactionDetailsFragment2(
        TransactionDetailsFragment instance) {
      TransactionDetailsFragment_MembersInjector.injectPresenter(instance, transactionDetailsPresenterProvider.get());
      return instance;
    }

    private SendPaymentFragment injectSendPaymentFragment2(SendPaymentFragment instance) {
      SendPaymentFragment_MembersInjector.injectPresenter(instance, sendPaymentPresenterProvider.get());
      return instance;
    }

    private PrePricedConfirmationFragment injectPrePricedConfirmationFragment2(
        PrePricedConfirmationFragment instance) {
      PrePricedConfirmationFragment_MembersInjector.injectEventLogger(instance, singletonCImpl.provideEventLoggerProvider.get());
      return instance;
    }

    private PrePricedPaymentFragment injectPrePricedPaymentFragment2(
        PrePricedPaymentFragment instance) {
      PrePricedPaymentFragment_MembersInjector.injectEventLogger(instance, singletonCImpl.provideEventLoggerProvider.get());
      return instance;
    }

    private ProjectDetailsAddendumFragment injectProjectDetailsAddendumFragment2(
        ProjectDetailsAddendumFragment instance) {
      ProjectDetailsAddendumFragment_MembersInjector.injectResourceProvider(instance, singletonCImpl.resourceProvider());
      return instance;
    }

    private ProjectDetailsHeaderFragment injectProjectDetailsHeaderFragment2(
        ProjectDetailsHeaderFragment instance) {
      ProjectDetailsHeaderFragment_MembersInjector.injectResourceProvider(instance, singletonCImpl.resourceProvider());
      ProjectDetailsHeaderFragment_MembersInjector.injectProjectManager(instance, singletonCImpl.projectManagerProvider.get());
      return instance;
    }

    private ProjectDetailsPaymentFragment injectProjectDetailsPaymentFragment2(
        ProjectDetailsPaymentFragment instance) {
      ProjectDetailsPaymentFragment_MembersInjector.injectAppPropertyManager(instance, singletonCImpl.provideAppPropertyManagerProvider.get());
      return instance;
    }

    private ProjectDetailsRoutineFragment injectProjectDetailsRoutineFragment2(
        ProjectDetailsRoutineFragment instance) {
      ProjectDetailsRoutineFragment_MembersInjector.injectResourceProvider(instance, singletonCImpl.resourceProvider());
      return instance;
    }

    private FullProProfileFragment injectFullProProfileFragment2(FullProProfileFragment instance) {
      FullProProfileFragment_MembersInjector.injectNetworkErrorHandlerDialog(instance, activityCImpl.networkErrorHandlerDialogProvider.get());
      return instance;
    }

    private CategoryChildListFragment injectCategoryChildListFragment2(
        CategoryChildListFragment instance) {
      // The factory is built by this fragment component itself rather than by an enclosing one.
      CategoryChildListFragment_MembersInjector.injectFactory(instance, categoryChildListPresenterFactory());
      return instance;
    }

    private PacifierFragment injectPacifierFragment2(PacifierFragment instance) {
      PacifierFragment_MembersInjector.injectMPresenter(instance, activityCImpl.pacifierPresenter());
      return instance;
    }

    private AffirmPaymentFragment injectAffirmPaymentFragment2(AffirmPaymentFragment instance) {
      AffirmPaymentFragment_MembersInjector.injectPresenter(instance, activityCImpl.affirmPresenter());
      return instance;
    }

    private CombinedMatchResultsFragment injectCombinedMatchResultsFragment2(
        CombinedMatchResultsFragment instance) {
      CombinedMatchResultsFragment_MembersInjector.injectProjectDetailsIntentProvider(instance, activityCImpl.projectDetailsIntentProvider());
      CombinedMatchResultsFragment_MembersInjector.injectAbTestManager(instance, singletonCImpl.aBTestManager());
      return instance;
    }

    private TinderListFragment injectTinderListFragment2(TinderListFragment instance) {
      TinderListFragment_MembersInjector.injectProjectDetailsIntentProvider(instance, activityCImpl.projectDetailsIntentProvider());
      return instance;
    }

    private NewProjectSubmitFragment injectNewProjectSubmitFragment2(
        NewProjectSubmitFragment instance) {
      NewProjectSubmitFragment_MembersInjector.injectNewProjectSubmitPresenter(instance, activityCImpl.newProjectSubmitPresenter());
      NewProjectSubmitFragment_MembersInjector.injectProjectDetailsIntentProvider(instance, activityCImpl.projectDetailsIntentProvider());
      return instance;
    }

    private ScrollyInterviewFragment injectScrollyInterviewFragment2(
        ScrollyInterviewFragment instance) {
      ScrollyInterviewFragment_MembersInjector.injectPresenter(instance, activityCImpl.scrollyInterviewPresenter());
      return instance;
    }

    /**
     * AddressFragment is passed to NewProjectSubmitFragment's injector, so it is handled as a
     * NewProjectSubmitFragment. The inherited members are set first, then AddressFragment's own.
     * That follows the javax.inject rule that supertype members are injected before subtype
     * members.
     */
    private AddressFragment injectAddressFragment2(AddressFragment instance) {
      // Dropping these two calls would leave the inherited presenter and intent provider unset.
      // Its own injector only covers the app property manager.
      NewProjectSubmitFragment_MembersInjector.injectNewProjectSubmitPresenter(instance, activityCImpl.newProjectSubmitPresenter());
      NewProjectSubmitFragment_MembersInjector.injectProjectDetailsIntentProvider(instance, activityCImpl.projectDetailsIntentProvider());
      AddressFragment_MembersInjector.injectAppPropertyManager(instance, singletonCImpl.provideAppPropertyManagerProvider.get());
      return instance;
    }

    /**
     * Same layering as AddressFragment: the NewProjectSubmitFragment members first, then
     * ContactFragment's own field.
     */
    private ContactFragment injectContactFragment2(ContactFragment instance) {
      // Each call to newProjectSubmitPresenter() is a fresh method call on activityCImpl. Whether
      // it returns a shared instance is decided there.
      NewProjectSubmitFragment_MembersInjector.injectNewProjectSubmitPresenter(instance, activityCImpl.newProjectSubmitPresenter());
      NewProjectSubmitFragment_MembersInjector.injectProjectDetailsIntentProvider(instance, activityCImpl.projectDetailsIntentProvider());
      ContactFragment_MembersInjector.injectAppPropertyManager(instance, singletonCImpl.provideAppPropertyManagerProvider.get());
      return instance;
    }

    private ZipCodeAnswerFragment injectZipCodeAnswerFragment2(ZipCodeAnswerFragment instance) {
      ZipCodeAnswerFragment_MembersInjector.injectPresenter(instance, activityCImpl.zipCodeAnswerPresenter());
      return instance;
    }

    @Override
    public void injectABTestsConfigFragment(ABTestsConfigFragment aBTestsConfigFragment) {
    }

    /**
     * Same as above, this leaves the fragment untouched. If a dependency is added to this
     * fragment, this body is where its injector call belongs.
     */
    @Override
    public void injectAngiKeyPersonalDetailsFragment(
        AngiKeyPersonalDetailsFragment angiKeyPersonalDetailsFragment) {
    }

    /**
     * No members are set here. The fixed-price-path subclasses get their factory through their own
     * helpers above, not through this method.
     */
    @Override
    public void injectBaseFixedPricePathFragment(
        BaseFixedPricePathFragment baseFixedPricePathFragment) {
    }

    /**
     * This is a no-op, so any login dependency must come from elsewhere.
     */
    @Override
    public void injectBaseLoginFragment(BaseLoginFragment baseLoginFragment) {
    }

    /**
     * This is a no-op. Its subclasses are filled by the ProjectDetails*Fragment helpers above.
     */
    @Override
    public void injectBaseProjectDetailsOverlayFragment(
        BaseProjectDetailsOverlayFragment baseProjectDetailsOverlayFragment) {
    }

    /**
     * This is a no-op that sets no members on the search fragment.
     */
    @Override
    public void injectCategorySearchFragment(CategorySearchFragment categorySearchFragment) {
    }

    /**
     * This is a no-op that sets no members on the cancellation reasons fragment.
     */
    @Override
    public void injectChildCancellationReasonsFragment(
        ChildCancellationReasonsFragment childCancellationReasonsFragment) {
    }

  }
}
