package com.norrino.consumer;

import android.app.Activity;
import android.content.SharedPreferences;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule;
import com.norrino.consumer.account.login.view.LoginNavigationActivityPresenter;
import com.norrino.consumer.appproperty.ConsumerAppPropertyModule;
import com.norrino.consumer.bottomnav.DefaultBottomNavPresenter;
import com.norrino.consumer.costguide.presenter.CostGuideProjectPresenter;
import com.norrino.consumer.costguide.presenter.DefaultCostGuideDeepLinkLauncherPresenter;
import com.norrino.consumer.costguide.presenter.DefaultCostGuideHomePresenter;
import com.norrino.consumer.dagger.AbTestModule;
import com.norrino.consumer.dagger.AffirmModule;
import com.norrino.consumer.dagger.AffirmModule_ProvideAffirmRepositoryFactory;
import com.norrino.consumer.dagger.AffirmModule_ProvidePromoRequestDataFactory;
import com.norrino.consumer.dagger.AnalyticsModule;
import com.norrino.consumer.dagger.AppModule;
import com.norrino.consumer.dagger.DataModule;
import com.norrino.consumer.dagger.DispatcherModule;
import com.norrino.consumer.dagger.DynamicInterviewModule;
import com.norrino.consumer.dagger.ManagerModule;
import com.norrino.consumer.dagger.WebserviceModule;
import com.norrino.consumer.dagger.authentication.AuthenticationModule;
import com.norrino.consumer.dagger.home.HomeProvider_ProvideHugeSharedPreferencesFactory;
import com.norrino.consumer.dagger.home.HomeProvider_ProvideMyProsPromotionalModalSharedpreferencesFactory;
import com.norrino.consumer.dagger.home.HomeProvider_ProvideProjectActionRepositoryFactory;
import com.norrino.consumer.dagger.ic.InstantConnectDataModule;
import com.norrino.consumer.dagger.messaging.ConsumerMessagingV2SingletonModule;
import com.norrino.consumer.dagger.pagination.PaginationProvider;
import com.norrino.consumer.dagger.servicerequest.ServiceRequestsModule;
import com.norrino.consumer.dagger.submitpath.ServiceRequestSubmitModule_ProvideServiceRequestSubmitLogicFactory;
import com.norrino.consumer.dagger.submitpath.ServiceRequestSubmitModule_ProvideServiceRequestSubmitManagerFactory;
import com.norrino.consumer.dagger.task.TaskModule;
import com.norrino.consumer.dagger.testsettings.TestPreferencesModule;
import com.norrino.consumer.deeplink.DefaultDeepLinkCategoryPresenter;
import com.norrino.consumer.directory.DirectoryCategoryListPresenterImpl;
import com.norrino.consumer.directory.search.DefaultDirectorySearchPresenter;
import com.norrino.consumer.extdeeplink.factory.ExtLinkPresenterFactory;
import com.norrino.consumer.fixedpricepath.dynamicinterview.repository.InterviewRepositoryImpl;
import com.norrino.consumer.fixedpricepath.factory.DefaultFixedPricePathPresenterFactory;
import com.norrino.consumer.handy.presenter.HandyBookingCancellationReasonsPresenter;
import com.norrino.consumer.handy.presenter.HandyRecurringBookingCancellationReasonsPresenter;
import com.norrino.consumer.ic.view.surveyflag.DefaultIcSurveyFlagView;
import com.norrino.consumer.logging.SRInterviewCardLogger;
import com.norrino.consumer.performancetracer.PerformanceTracerModule;
import com.norrino.consumer.projectaction.ProjectActionRepository;
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitLogic;
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager;
import com.norrino.consumer.submitpath.ccbooking.presenter.CCBookingOverlayPresenter;
import com.norrino.consumer.submitpath.ccbooking.presenter.CMBookingOverlayPresenter;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;
import com.norrino.consumer.utility.ProjectDetailsIntentProvider;
import com.norrino.consumer.webservice.bestmatch.BestMatchWebServiceFactory;
import com.norrino.consumer.webservice.servicerequest.ServiceRequestSubmitWebservice;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/*
 * Hilt component wiring for the singleton scope: the builder for that
 * component and the nested classes for the activity-retained and activity
 * scopes, including the providers and presenter factories those scopes create.
 */
public final class DaggerNorriNoApplication_HiltComponents_SingletonC {
  public static final class Builder {
    private AbTestModule abTestModule;

    private AnalyticsModule analyticsModule;

    private ApplicationContextModule applicationContextModule;

    private AuthenticationModule authenticationModule;

    private ConsumerAppPropertyModule consumerAppPropertyModule;

    private DispatcherModule dispatcherModule;

    private InstantConnectDataModule instantConnectDataModule;

    private PerformanceTracerModule performanceTracerModule;

    private WebserviceModule webserviceModule;

    private Builder() {
    }

    /**
     * Setters reject null at once with a NullPointerException rather than falling back to the
     * default in build. A later call replaces an earlier one.
     */
    public Builder abTestModule(AbTestModule abTestModule) {
      this.abTestModule = Preconditions.checkNotNull(abTestModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder affirmModule(AffirmModule affirmModule) {
      Preconditions.checkNotNull(affirmModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder authenticationModule(AuthenticationModule authenticationModule) {
      this.authenticationModule = Preconditions.checkNotNull(authenticationModule);
      return this;
    }

    public Builder consumerAppPropertyModule(ConsumerAppPropertyModule consumerAppPropertyModule) {
      this.consumerAppPropertyModule = Preconditions.checkNotNull(consumerAppPropertyModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder consumerMessagingV2SingletonModule(
        ConsumerMessagingV2SingletonModule consumerMessagingV2SingletonModule) {
      Preconditions.checkNotNull(consumerMessagingV2SingletonModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder dataModule(DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      this.dispatcherModule = Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder dynamicInterviewModule(DynamicInterviewModule dynamicInterviewModule) {
      Preconditions.checkNotNull(dynamicInterviewModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder instantConnectDataModule(InstantConnectDataModule instantConnectDataModule) {
      this.instantConnectDataModule = Preconditions.checkNotNull(instantConnectDataModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder managerModule(ManagerModule managerModule) {
      Preconditions.checkNotNull(managerModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder messagingV2SingletonModule(MessagingV2SingletonModule messagingV2SingletonModule) {
      Preconditions.checkNotNull(messagingV2SingletonModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder paginationProvider(PaginationProvider paginationProvider) {
      Preconditions.checkNotNull(paginationProvider);
      return this;
    }

    public Builder performanceTracerModule(PerformanceTracerModule performanceTracerModule) {
      this.performanceTracerModule = Preconditions.checkNotNull(performanceTracerModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder serviceRequestsModule(ServiceRequestsModule serviceRequestsModule) {
      Preconditions.checkNotNull(serviceRequestsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder taskModule(TaskModule taskModule) {
      Preconditions.checkNotNull(taskModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder testPreferencesModule(TestPreferencesModule testPreferencesModule) {
      Preconditions.checkNotNull(testPreferencesModule);
      return this;
    }

    public Builder webserviceModule(WebserviceModule webserviceModule) {
      this.webserviceModule = Preconditions.checkNotNull(webserviceModule);
      return this;
    }

    /**
     * Modules with a no-argument constructor are created here when no instance was supplied.
     * ApplicationContextModule has no default: checkBuilderRequirement throws
     * IllegalStateException if it was never set. Calling build twice on one Builder gives two
     * separate SingletonCImpl instances that share the same module objects.
     */
    public NorriNoApplication_HiltComponents.SingletonC build() {
      if (abTestModule == null) {
        this.abTestModule = new AbTestModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (authenticationModule == null) {
        this.authenticationModule = new AuthenticationModule();
      }
      if (consumerAppPropertyModule == null) {
        this.consumerAppPropertyModule = new ConsumerAppPropertyModule();
      }
      if (dispatcherModule == null) {
        this.dispatcherModule = new DispatcherModule();
      }
      if (instantConnectDataModule == null) {
        this.instantConnectDataModule = new InstantConnectDataModule();
      }
      if (performanceTracerModule == null) {
        this.performanceTracerModule = new PerformanceTracerModule();
      }
      if (webserviceModule == null) {
        this.webserviceModule = new WebserviceModule();
      }
      return new SingletonCImpl(abTestModule, analyticsModule, applicationContextModule, authenticationModule, consumerAppPropertyModule, dispatcherModule, instantConnectDataModule, performanceTracerModule, webserviceModule);
    }
  }

  /**
   * Each build returns a new ActivityRetainedCImpl, so retained-scope objects exist per call,
   * while all of them share the one SingletonCImpl.
   */
  private static final class ActivityRetainedCBuilder implements NorriNoApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public NorriNoApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Component for a single Activity. The presenter methods below are unscoped, so each call
   * constructs a new presenter; their dependencies are taken from singletonCImpl.
   */
  private static final class ActivityCImpl extends NorriNoApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    private final ActivityCImpl activityCImpl = this;

    private Provider<CCBookingOverlayPresenter> cCBookingOverlayPresenterProvider;

    private Provider<CMBookingOverlayPresenter> cMBookingOverlayPresenterProvider;

    private Provider<DefaultIcSurveyFlagView> defaultIcSurveyFlagViewProvider;

    private Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

    private LoginNavigationActivityPresenter loginNavigationActivityPresenter() {
      return new LoginNavigationActivityPresenter(singletonCImpl.consumerManager(), singletonCImpl.rxConsumerManager(), singletonCImpl.schedulerProvider(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.aBTestManager(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.namedSharedPreferences(), singletonCImpl.provideEventLoggerProvider.get());
    }

    private DefaultBottomNavPresenter defaultBottomNavPresenter() {
      return new DefaultBottomNavPresenter(singletonCImpl.aBTestManager(), singletonCImpl.notificationCenterRepository(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.newProjectManager(), singletonCImpl.consumerManager(), singletonCImpl.provideAuthenticationRepositoryProvider.get());
    }

    private DefaultCostGuideDeepLinkLauncherPresenter defaultCostGuideDeepLinkLauncherPresenter() {
      return new DefaultCostGuideDeepLinkLauncherPresenter(singletonCImpl.costGuideManager(), singletonCImpl.provideEventLoggerProvider.get());
    }

    private DefaultCostGuideHomePresenter defaultCostGuideHomePresenter() {
      // Promo request data and the Affirm repository come from static factory methods, which is
      // why the builder needs no AffirmModule instance. Nothing here caches their results between
      // calls.
      return new DefaultCostGuideHomePresenter(singletonCImpl.resourceProvider(), singletonCImpl.provideEventLoggerProvider.get(), AffirmModule_ProvidePromoRequestDataFactory.providePromoRequestData(), singletonCImpl.costGuideManager());
    }

    private CostGuideProjectPresenter costGuideProjectPresenter() {
      return new CostGuideProjectPresenter(singletonCImpl.namedSharedPreferences(), AffirmModule_ProvidePromoRequestDataFactory.providePromoRequestData(), AffirmModule_ProvideAffirmRepositoryFactory.provideAffirmRepository(), singletonCImpl.schedulerProvider(), singletonCImpl.namedAffirmConfiguration());
    }

    private DefaultDeepLinkCategoryPresenter defaultDeepLinkCategoryPresenter() {
      return new DefaultDeepLinkCategoryPresenter(singletonCImpl.newProjectManager(), singletonCImpl.schedulerProvider(), singletonCImpl.categoryManager(), singletonCImpl.crashlyticsLogger(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get());
    }

    private DirectoryCategoryListPresenterImpl directoryCategoryListPresenterImpl() {
      return new DirectoryCategoryListPresenterImpl(singletonCImpl.locationUtility(), singletonCImpl.provideEventLoggerProvider.get());
    }

    private DefaultDirectorySearchPresenter defaultDirectorySearchPresenter() {
      return new DefaultDirectorySearchPresenter(singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.schedulerProvider(), singletonCImpl.categoryManager());
    }

    private ExtLinkPresenterFactory extLinkPresenterFactory() {
      return new ExtLinkPresenterFactory(singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.schedulerProvider(), singletonCImpl.extManager());
    }

    private ProjectDetailsIntentProvider projectDetailsIntentProvider() {
      return new ProjectDetailsIntentProvider(singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.conversionEventManager());
    }

    private HandyBookingCancellationReasonsPresenter handyBookingCancellationReasonsPresenter(
        ) {
      return new HandyBookingCancellationReasonsPresenter(singletonCImpl.handyBookingsRepository(), singletonCImpl.schedulerProvider(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.aBTestManager(), singletonCImpl.loadTimeLogger(), singletonCImpl.unassignProManagerProvider.get(), singletonCImpl.cancellationReasonsTrackerProvider.get());
    }

    private HandyRecurringBookingCancellationReasonsPresenter handyRecurringBookingCancellationReasonsPresenter(
        ) {
      return new HandyRecurringBookingCancellationReasonsPresenter(singletonCImpl.handyBookingsRepository(), singletonCImpl.schedulerProvider(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.aBTestManager(), singletonCImpl.loadTimeLogger(), singletonCImpl.unassignProManagerProvider.get());
    }

    /**
     * Fields are assigned before initialize runs, so it can already read singletonCImpl,
     * activityRetainedCImpl and the activity.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      initialize(activityParam);
    }
  }

  private static final class ActivityRetainedCImpl extends NorriNoApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference so the SwitchingProviders and ActivityCBuilder created here receive this
     * component under the same name used elsewhere.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private Provider<SRInterviewCardLogger> sRInterviewCardLoggerProvider;

    /**
     * singletonCImpl is assigned before initialize because the SwitchingProviders created there
     * capture this field; calling initialize first would hand them null.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    /**
     * Unscoped: every call builds a new ServiceRequestSubmitLogic with new
     * BestMatchWebServiceFactory and ServiceRequestSubmitWebservice.Factory instances. The
     * SRInterviewCardLogger it receives is the single one held by this retained component.
     */
    private ServiceRequestSubmitLogic serviceRequestSubmitLogic() {
      return ServiceRequestSubmitModule_ProvideServiceRequestSubmitLogicFactory.provideServiceRequestSubmitLogic(singletonCImpl.context(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.geoRefDao(), new BestMatchWebServiceFactory(), singletonCImpl.sessionManager(), new ServiceRequestSubmitWebservice.Factory(), singletonCImpl.crashlyticsLogger(), singletonCImpl.consumerManager(), singletonCImpl.addressManager(), singletonCImpl.conversionEventManager(), singletonCImpl.aBTestManager(), singletonCImpl.mixpanelManager(), singletonCImpl.serviceRequestResultsLogic(), singletonCImpl.serviceRequestInterviewRepository(), sRInterviewCardLoggerProvider.get(), singletonCImpl.getNetworkUtility(), singletonCImpl.newProjectManager(), singletonCImpl.appIdentifierRepo(), singletonCImpl.providesABTestV2Provider.get());
    }

    /**
     * Each call builds a fresh ServiceRequestSubmitLogic, so two managers from this component
     * never share a logic instance. The manager also gets its own
     * ServiceRequestSubmitWebservice.Factory, separate from the one inside the logic.
     */
    private ServiceRequestSubmitManager serviceRequestSubmitManager() {
      return ServiceRequestSubmitModule_ProvideServiceRequestSubmitManagerFactory.provideServiceRequestSubmitManager(serviceRequestSubmitLogic(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new ServiceRequestSubmitWebservice.Factory());
    }

    /**
     * Each call starts a new submit manager chain. The repositories and project manager come from
     * singletonCImpl.
     */
    private DefaultFixedPricePathPresenterFactory defaultFixedPricePathPresenterFactory() {
      return new DefaultFixedPricePathPresenterFactory(serviceRequestSubmitManager(), singletonCImpl.handyBookingsRepository(), singletonCImpl.referralRepositoryImpl(), singletonCImpl.mobileBFFRepositoryImpl(), singletonCImpl.myProjectsRepositoryImplProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.projectManagerProvider.get());
    }

    private InterviewRepositoryImpl interviewRepositoryImpl() {
      return new InterviewRepositoryImpl(singletonCImpl.serviceRequestSubmitWebservice());
    }

    private ProjectActionRepository projectActionRepository() {
      return HomeProvider_ProvideProjectActionRepositoryFactory.provideProjectActionRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAuthenticationRepositoryProvider.get());
    }

    /**
     * This preferences binding and namedSharedPreferences2 are told apart only by the factory they
     * call. Swapping the calls gives each consumer the other's preferences. Both differ from
     * singletonCImpl.namedSharedPreferences, which the activity presenters use.
     */
    private SharedPreferences namedSharedPreferences() {
      return HomeProvider_ProvideHugeSharedPreferencesFactory.provideHugeSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private SharedPreferences namedSharedPreferences2() {
      return HomeProvider_ProvideMyProsPromotionalModalSharedpreferencesFactory.provideMyProsPromotionalModalSharedpreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private void initialize() {
      // Both providers are wrapped in DoubleCheck, so each ActivityRetainedCImpl creates at most
      // one ActivityRetainedLifecycle and one SRInterviewCardLogger, on first get, and returns
      // that same object afterwards. Ids 0 and 1 must stay in step with the cases in
      // SwitchingProvider.get.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
      this.sRInterviewCardLoggerProvider = DoubleCheck.provider(new SwitchingProvider<SRInterviewCardLogger>(singletonCImpl, activityRetainedCImpl, 1));
    }

    /**
     * Returns a new builder on every call. Each ActivityC built from it is tied to this retained
     * component, and through it to the same singleton component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the same lifecycle object on every call for this component, because its provider is
     * wrapped in DoubleCheck.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      /**
       * Dispatches on id so one class can back every binding this component provides lazily. The
       * id given in initialize must match the case that builds the type T: the cast is unchecked,
       * so a mismatch only fails later with a ClassCastException where the value is used. An id
       * with no case throws AssertionError on the first get, not when the provider is created.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // com.norrino.consumer.logging.SRInterviewCardLogger 
          return (T) new SRInterviewCardLogger(singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.consumerManager(), singletonCImpl.sessionManager(), singletonCImpl.newProjectManager(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.loadTimeLogger());

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
