package com.norrino.consumer;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.belnomex.experiementmanager.domain.AbTestStrategy;
import com.belnomex.experiementmanager.domain.ExperimentManager;
import com.belnomex.experiementmanager.domain.analytics.AbTestAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.obridex.androidmessaging.util.ImageCompressor;
import com.obridex.androidmessaging.util.ImageDownloader;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
import com.norrino.consumer.appproperty.ConsumerAppPropertyManifest;
import com.norrino.consumer.appproperty.ConsumerAppPropertyModule;
import com.norrino.consumer.authentication.SecureAuthPreference;
import com.norrino.consumer.authentication.oidc.KeycloakService;
import com.norrino.consumer.authentication.oidc.KeycloakUtils;
import com.norrino.consumer.authentication.oidc.OIDCLifecycleCallbacks;
import com.norrino.consumer.dagger.AbTestModule;
import com.norrino.consumer.dagger.AnalyticsModule;
import com.norrino.consumer.dagger.DispatcherModule;
import com.norrino.consumer.dagger.WebserviceModule;
import com.norrino.consumer.dagger.authentication.AuthenticationModule;
import com.norrino.consumer.dagger.authentication.AuthenticationModule_ProvideAppAuthConfigurationFactory;
import com.norrino.consumer.dagger.authentication.AuthenticationModule_ProvideAuthorizationServiceFactory;
import com.norrino.consumer.dagger.ic.InstantConnectDataModule;
import com.norrino.consumer.handy.manageservicesfakedoor.ManageServicesFakeDoorTracker;
import com.norrino.consumer.home.getinspired.GetInspiredViewModelDelegate;
import com.norrino.consumer.home.permissions.NotificationsPermissionUtil;
import com.norrino.consumer.messaging.v2.data.api.ConversationsApi;
import com.norrino.consumer.messaging.v2.data.auth.ConsumerMessagingAuthObserver;
import com.norrino.consumer.messaging.v2.data.auth.ConsumerMessagingLoginManager;
import com.norrino.consumer.messaging.v2.data.client.ConversationsClientTokenRepository;
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository;
import com.norrino.consumer.messaging.v2.data.enhancedinbox.EnhancedInboxRepository;
import com.norrino.consumer.myprojects.logger.MyProjectsPerformanceLogger;
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepositoryImpl;
import com.norrino.consumer.mypros.data.local.MyProsLocalDataSource;
import com.norrino.consumer.mypros.data.remote.MyProsRemoteDataSource;
import com.norrino.consumer.mypros.domain.MyProsRepository;
import com.norrino.consumer.performancetracer.PerformanceTracerModule;
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsManager;
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsTracker;
import com.norrino.consumer.projectsredesign.view.ProManager;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.projectsredesign.view.ProjectStore;
import com.norrino.consumer.retrofit.auth.ConsumerAuthInterceptor;
import com.norrino.consumer.retrofit.auth.ConsumerAuthenticator;
import com.norrino.consumer.retrofit.auth.ConsumerOKHttp3Framework;
import com.norrino.consumer.services.GetServiceRequestUseCase;
import com.norrino.consumer.services.GetServiceRequestsRestLogic;
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainInterstitialPresenterFactory;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectDetailsDao;
import com.norrino.consumer.utility.AssetProvider;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.utils.AuthEntityInterceptor;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.clientidentification.ClientIdentification2Interceptor;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import net.openid.appauth.AuthorizationService;

/**
 * Holds the application-wide dependency graph; the nested SingletonCImpl owns one Provider per
 * binding and exposes a few of them through the overridden accessors below.
 */
public final class DaggerNorriNoApplication_HiltComponents_SingletonC {
  /**
   * One instance of this class serves the whole process, so every DoubleCheck-wrapped provider it
   * holds yields a single shared object for the life of the application. All provider fields start
   * out null and are filled in by initialize; none of the accessors below work until that method
   * has run.
   */
  private static final class SingletonCImpl extends NorriNoApplication_HiltComponents.SingletonC {
    /**
     * Each field is read lazily. Nothing is built when the field is assigned, only when get() is
     * first called on it.
     */
    private Provider<AppLoadTimeLogger> appLoadTimeLoggerProvider;

    private Provider<AssetProvider> assetProvider;

    private Provider<BookAgainInterstitialPresenterFactory> bookAgainInterstitialPresenterFactoryProvider;

    private Provider<CancellationReasonsManager> cancellationReasonsManagerProvider;

    private Provider<CancellationReasonsTracker> cancellationReasonsTrackerProvider;

    private Provider<ConsumerAppPropertyManifest> consumerAppPropertyManifestProvider;

    private Provider<ConsumerAuthenticator> consumerAuthenticatorProvider;

    private Provider<ConsumerMessagingAuthObserver> consumerMessagingAuthObserverProvider;

    private Provider<ConsumerMessagingLoginManager> consumerMessagingLoginManagerProvider;

    private Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider;

    private Provider<EnhancedInboxRepository> enhancedInboxRepositoryProvider;

    private Provider<GetInspiredViewModelDelegate> getInspiredViewModelDelegateProvider;

    private Provider<KeycloakService> keycloakServiceProvider;

    private Provider<KeycloakUtils> keycloakUtilsProvider;

    private Provider<ManageServicesFakeDoorTracker> manageServicesFakeDoorTrackerProvider;

    private Provider<MyProjectsPerformanceLogger> myProjectsPerformanceLoggerProvider;

    private Provider<MyProjectsRepositoryImpl> myProjectsRepositoryImplProvider;

    /**
     * Same simple name as the field above but a different package. The fully qualified type keeps
     * the two bindings apart, so they must not be merged into one field.
     */
    private Provider<com.norrino.consumer.myprojects.repository.MyProjectsRepositoryImpl> myProjectsRepositoryImplProvider2;

    private Provider<MyProsLocalDataSource> myProsLocalDataSourceProvider;

    private Provider<MyProsRemoteDataSource> myProsRemoteDataSourceProvider;

    private Provider<MyProsRepository> myProsRepositoryProvider;

    private Provider<NotificationsPermissionUtil> notificationsPermissionUtilProvider;

    private Provider<OIDCLifecycleCallbacks> oIDCLifecycleCallbacksProvider;

    private Provider<ProManager> proManagerProvider;

    private Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider;

    private Provider<ProjectManager> projectManagerProvider;

    private Provider<ProjectStore> projectStoreProvider;

    private Provider<AbTestAnalytics> provideAbTestAnalyticsProvider;

    private Provider<AbTestStrategy> provideAbTestStrategyProvider;

    private Provider<AngiMessagingDatabase> provideAngiMessagingDatabaseProvider;

    private Provider<AppPropertyManager> provideAppPropertyManagerProvider;

    private Provider<CoroutineScope> provideApplicationCoroutineScopeProvider;

    private Provider<AuthEntityInterceptor> provideAuthEntityInterceptorProvider;

    private Provider<AuthenticationRepository> provideAuthenticationRepositoryProvider;

    private Provider<ClientConversationDataSource> provideClientConversationDataSourceProvider;

    private Provider<ClientConversationRepository> provideClientConversationRepositoryProvider;

    private Provider<ClientIdentification2Interceptor> provideClientIdentificationInterceptorProvider;

    private Provider<CombinedMatchProjectDetailsDao> provideCombinedMatchProjectDaoProvider;

    private Provider<ConsumerAuthInterceptor> provideConsumerAuthInterceptorProvider;

    private Provider<ConsumerOKHttp3Framework> provideConsumerOKHttp3FrameworkProvider;

    private Provider<ConversationTokenRepository> provideConversationTokenRepositoryProvider;

    private Provider<ConversationsApi> provideConversationsApiProvider;

    private Provider<ConversationsClientManager> provideConversationsClientManagerProvider;

    private Provider<ConversationsRepository> provideConversationsRepositoryProvider;

    /**
     * One of three separate DataStore<Preferences> providers (see also the messaging prefs and
     * MyPros test preferences fields). They share a type but have different switch ids, so each
     * builds its own DataStore.
     */
    private Provider<DataStore<Preferences>> provideDatastoreModuleProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<EventLogger> provideEventLoggerProvider;

    private Provider<ExperimentManager> provideExperimentManagerProvider;

    private Provider<FirebasePerformance> provideFirebasePerformanceProvider;

    private Provider<GetServiceRequestsRestLogic> provideGetServiceRequestsRestLogicProvider;

    private Provider<GetServiceRequestUseCase> provideGetServiceRequestsUseCaseProvider;

    private Provider<ImageCompressor> provideImageCompressorProvider;

    private Provider<ImageDownloader> provideImageDownloaderProvider;

    private Provider<ManagerFactory> provideManagerFactoryProvider;

    private Provider<MessagesRepository> provideMessagesRepositoryProvider;

    private Provider<MessagingAuthenticationRepository> provideMessagingAuthenticationRepositoryProvider;

    private Provider<MessagingLoginManager> provideMessagingLoginManagerProvider;

    private Provider<DataStore<Preferences>> provideMessagingPrefsDataStoreProvider;

    /**
     * Assigns every provider field. No get() call happens in this method, so the order of the
     * assignments does not itself trigger any construction. The rule is only that every field used
     * by an accessor or by another binding must be assigned before the first get(). Otherwise that
     * get() reads a null field and throws NullPointerException.
     */
    private void initialize(final AbTestModule abTestModuleParam, final AnalyticsModule analyticsModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final AuthenticationModule authenticationModuleParam,
        final ConsumerAppPropertyModule consumerAppPropertyModuleParam,
        final DispatcherModule dispatcherModuleParam,
        final InstantConnectDataModule instantConnectDataModuleParam,
        final PerformanceTracerModule performanceTracerModuleParam,
        final WebserviceModule webserviceModuleParam) {
      // The second constructor argument is the switch id that picks which binding this provider
      // builds. Ids must stay unique and must match the case that builds the declared type.
      // Changing one, for example swapping 3 and 2 here, would hand a ConversationTokenRepository
      // factory to a field typed for ClientConversationRepository, and that only fails at runtime
      // with a ClassCastException. DoubleCheck.provider memoizes the first result with
      // double-checked locking, so concurrent first calls still see one instance.
      this.provideClientConversationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ClientConversationRepository>(singletonCImpl, 3));
      this.provideConversationTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConversationTokenRepository>(singletonCImpl, 2));
      this.provideManagerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ManagerFactory>(singletonCImpl, 5));
      // Not wrapped in DoubleCheck, so each get() goes back through the switch. Any caching of
      // EventLogger depends on what that case returns, not on this field. Wrapping it would change
      // it to a single shared instance.
      this.provideEventLoggerProvider = new SwitchingProvider<EventLogger>(singletonCImpl, 4);
      this.provideConversationsClientManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConversationsClientManager>(singletonCImpl, 1));
      this.provideMessagingAuthenticationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MessagingAuthenticationRepository>(singletonCImpl, 6));
      this.provideAngiMessagingDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AngiMessagingDatabase>(singletonCImpl, 8));
      this.provideMessagesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MessagesRepository>(singletonCImpl, 9));
      this.provideConversationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConversationsRepository>(singletonCImpl, 7));
      this.provideMessagingLoginManagerProvider = DoubleCheck.provider(new SwitchingProvider<MessagingLoginManager>(singletonCImpl, 0));
      // Also unwrapped, like the EventLogger and AuthenticationRepository providers. Callers of
      // dispatcherProvider() should not rely on getting the same object twice.
      this.provideDispatcherProvider = new SwitchingProvider<DispatcherProvider>(singletonCImpl, 10);
      this.secureAuthPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<SecureAuthPreference>(singletonCImpl, 11));
      this.keycloakUtilsProvider = DoubleCheck.provider(new SwitchingProvider<KeycloakUtils>(singletonCImpl, 13));
      this.keycloakServiceProvider = DoubleCheck.provider(new SwitchingProvider<KeycloakService>(singletonCImpl, 12));
      this.provideSerializerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      this.provideSecureDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      this.consumerAppPropertyManifestProvider = DoubleCheck.provider(new SwitchingProvider<ConsumerAppPropertyManifest>(singletonCImpl, 17));
      this.provideAppPropertyManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppPropertyManager>(singletonCImpl, 16));
      // Unwrapped, so each get() asks the switch again rather than reusing a cached
      // AuthenticationRepository.
      this.provideAuthenticationRepositoryProvider = new SwitchingProvider<AuthenticationRepository>(singletonCImpl, 18);
      this.appLoadTimeLoggerProvider = DoubleCheck.provider(new SwitchingProvider<AppLoadTimeLogger>(singletonCImpl, 19));
      this.provideSegmentLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      this.provideSnowplowTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      this.snowplowAnalyticsLoggerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      this.provideAbTestAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<AbTestAnalytics>(singletonCImpl, 23));
      this.provideAbTestStrategyProvider = DoubleCheck.provider(new SwitchingProvider<AbTestStrategy>(singletonCImpl, 27));
      this.provideExperimentManagerProvider = DoubleCheck.provider(new SwitchingProvider<ExperimentManager>(singletonCImpl, 22));
      this.provideApplicationCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 28));
      this.providesABTestV2Provider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      this.oIDCLifecycleCallbacksProvider = DoubleCheck.provider(new SwitchingProvider<OIDCLifecycleCallbacks>(singletonCImpl, 20));
      this.provideRestOk2ClientFactoryStrategyProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      this.provideConsumerAuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ConsumerAuthInterceptor>(singletonCImpl, 36));
      this.provideRetrofit2InterceptorConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      this.provideAuthEntityInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthEntityInterceptor>(singletonCImpl, 38));
      this.provideClientIdentificationInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ClientIdentification2Interceptor>(singletonCImpl, 39));
      this.provideRetrofit2AuthEntityInterceptorConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
      this.consumerAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<ConsumerAuthenticator>(singletonCImpl, 40));
      this.provideConsumerOKHttp3FrameworkProvider = DoubleCheck.provider(new SwitchingProvider<ConsumerOKHttp3Framework>(singletonCImpl, 34));
      this.provideConversationsApiProvider = DoubleCheck.provider(new SwitchingProvider<ConversationsApi>(singletonCImpl, 33));
      this.conversationsClientTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConversationsClientTokenRepository>(singletonCImpl, 41));
      this.enhancedInboxRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EnhancedInboxRepository>(singletonCImpl, 42));
      this.provideClientConversationDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ClientConversationDataSource>(singletonCImpl, 32));
      this.consumerMessagingLoginManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConsumerMessagingLoginManager>(singletonCImpl, 31));
      this.consumerMessagingAuthObserverProvider = DoubleCheck.provider(new SwitchingProvider<ConsumerMessagingAuthObserver>(singletonCImpl, 30));
      this.provideParticipantsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
      this.unreadMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      // Messaging prefs DataStore. Keeping DoubleCheck here matters: DataStore allows only one
      // active instance per backing file in a process, and an unwrapped provider would build a new
      // one on every get(). That fails once two are active for the same file.
      this.provideMessagingPrefsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 45));
      this.proMessagingEligibilityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProMessagingEligibilityRepository>(singletonCImpl, 46));
      this.provideTaskLogicProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
      this.provideServiceRequestDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
      this.provideGetServiceRequestsRestLogicProvider = DoubleCheck.provider(new SwitchingProvider<GetServiceRequestsRestLogic>(singletonCImpl, 48));
      this.provideGetServiceRequestsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetServiceRequestUseCase>(singletonCImpl, 47));
      this.rescheduleTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
      this.providesAppPropertyProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 53));
      this.unassignProTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 54));
      this.unassignProManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 52));
      this.cancellationReasonsManagerProvider = DoubleCheck.provider(new SwitchingProvider<CancellationReasonsManager>(singletonCImpl, 56));
      this.cancellationReasonsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<CancellationReasonsTracker>(singletonCImpl, 55));
      // Second DataStore<Preferences> binding, separate from the messaging one above. It keeps its
      // own DoubleCheck for the same one-instance-per-file reason.
      this.provideDatastoreModuleProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 57));
      this.rateAndTipManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 58));
      this.notificationsPermissionUtilProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsPermissionUtil>(singletonCImpl, 59));
      this.bookAgainInterstitialPresenterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<BookAgainInterstitialPresenterFactory>(singletonCImpl, 60));
      this.provideMyProjectsDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 62));
      this.remoteKeysRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 63));
      this.provideFirebasePerformanceProvider = DoubleCheck.provider(new SwitchingProvider<FirebasePerformance>(singletonCImpl, 65));
      this.myProjectsPerformanceLoggerProvider = DoubleCheck.provider(new SwitchingProvider<MyProjectsPerformanceLogger>(singletonCImpl, 64));
      this.myProjectsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<MyProjectsRepositoryImpl>(singletonCImpl, 61));
      this.projectManagerProvider = DoubleCheck.provider(new SwitchingProvider<ProjectManager>(singletonCImpl, 66));
      this.providesPerformanceTracerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 67));
      this.provideRetryMessagingLoginUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 68));
      this.provideImageCompressorProvider = DoubleCheck.provider(new SwitchingProvider<ImageCompressor>(singletonCImpl, 69));
      this.provideImageDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageDownloader>(singletonCImpl, 70));
      this.provideCombinedMatchProjectDaoProvider = DoubleCheck.provider(new SwitchingProvider<CombinedMatchProjectDetailsDao>(singletonCImpl, 71));
      this.assetProvider = DoubleCheck.provider(new SwitchingProvider<AssetProvider>(singletonCImpl, 72));
      this.myProjectsRepositoryImplProvider2 = DoubleCheck.provider(new SwitchingProvider<com.norrino.consumer.myprojects.repository.MyProjectsRepositoryImpl>(singletonCImpl, 73));
      // Third DataStore<Preferences> binding. It must keep its own id and memoization; pointing it
      // at another DataStore case would make two features share one preferences store.
      this.provideMyProsTestPreferencesDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 74));
      this.projectStoreProvider = DoubleCheck.provider(new SwitchingProvider<ProjectStore>(singletonCImpl, 75));
      this.rateAndTipTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 76));
      this.getInspiredViewModelDelegateProvider = DoubleCheck.provider(new SwitchingProvider<GetInspiredViewModelDelegate>(singletonCImpl, 77));
      this.myProsLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<MyProsLocalDataSource>(singletonCImpl, 79));
      this.myProsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<MyProsRemoteDataSource>(singletonCImpl, 80));
      this.myProsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MyProsRepository>(singletonCImpl, 78));
      this.manageServicesFakeDoorTrackerProvider = DoubleCheck.provider(new SwitchingProvider<ManageServicesFakeDoorTracker>(singletonCImpl, 81));
      this.proManagerProvider = DoubleCheck.provider(new SwitchingProvider<ProManager>(singletonCImpl, 82));
    }

    /**
     * Returns the memoized instance, so every caller in the app shares one MessagingLoginManager.
     * The first call builds it, along with whatever that switch case pulls in.
     */
    @Override
    public MessagingLoginManager getMessagingLoginManager() {
      return provideMessagingLoginManagerProvider.get();
    }

    @Override
    public ConversationsClientManager getConversationsClientManager() {
      return provideConversationsClientManagerProvider.get();
    }

    @Override
    public ConversationsRepository getConversationsRepository() {
      return provideConversationsRepositoryProvider.get();
    }

    /**
     * Because the backing provider is unwrapped, this may return a new DispatcherProvider on each
     * call, unlike the other accessors here.
     */
    @Override
    public DispatcherProvider dispatcherProvider() {
      return provideDispatcherProvider.get();
    }

    @Override
    public SecureAuthPreference secureAuthPreference() {
      return secureAuthPreferenceProvider.get();
    }

    /**
     * Has no provider field and no memoization. Every call builds a fresh AuthorizationService
     * from the authentication module, the application context and a newly built AppAuth
     * configuration.
     */
    @Override
    public AuthorizationService authorizationService() {
      // Each returned AuthorizationService belongs to the caller. It can hold a
      // browser/custom-tabs connection, so the caller should call dispose() on it when finished.
      // Calling this accessor repeatedly without disposing leaves one live service per call.
      return AuthenticationModule_ProvideAuthorizationServiceFactory.provideAuthorizationService(authenticationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), AuthenticationModule_ProvideAppAuthConfigurationFactory.provideAppAuthConfiguration(authenticationModule));
    }
  }
}
