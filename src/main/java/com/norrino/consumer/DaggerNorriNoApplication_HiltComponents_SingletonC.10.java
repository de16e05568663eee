package com.norrino.consumer;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.google.common.collect.ImmutableSet;
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache;
import com.norrino.consumer.authentication.oidc.KeycloakService;
import com.norrino.consumer.authentication.oidc.KeycloakServiceInterface;
import com.norrino.consumer.authentication.oidc.OIDCLifecycleCallbacks;
import com.norrino.consumer.contactmethod.smsshutoff.RegisterForSmsShutoffTestUseCase;
import com.norrino.consumer.dagger.WebserviceModule;
import com.norrino.consumer.dagger.WebserviceModule_ProvideNetworkUtilityFactory;
import com.norrino.consumer.dagger.WebserviceModule_ProvideUserAgentFactory;
import com.norrino.consumer.dagger.authentication.AuthenticationModule;
import com.norrino.consumer.dagger.authentication.AuthenticationModule_BindKeycloakServiceFactory;
import com.norrino.consumer.dagger.messaging.ConsumerMessagingV2SingletonModule_ProvideNewMessagePushNotificationSenderFactory;
import com.norrino.consumer.messaging.v2.data.auth.ConsumerMessagingAuthObserver;
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository;
import com.norrino.consumer.notification.push.NewMessagePushNotificationSender;
import com.norrino.consumer.retrofit.ConsumerRestOk2ClientFactoryStrategy;
import com.norrino.consumer.retrofit.auth.ConsumerOKHttp3Framework;
import com.norrino.consumer.services.GetServiceRequestUseCase;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utility.NetworkUtility;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.notificationcenter.UnreadMessageRepository;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import java.util.Set;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

import net.openid.appauth.AuthState;

public final class DaggerNorriNoApplication_HiltComponents_SingletonC {
  /**
   * Application-wide component. Most dependencies are held as Provider fields, and every accessor
   * calls get() at the moment of use rather than keeping an instance of its own.
   */
  private static final class SingletonCImpl extends NorriNoApplication_HiltComponents.SingletonC {
    private final WebserviceModule webserviceModule;

    private final ApplicationContextModule applicationContextModule;

    private final AuthenticationModule authenticationModule;

    /**
     * Self-reference passed to child builders, so every child component sees this same instance
     * and its providers.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<UnreadMessageRepository> unreadMessageRepositoryProvider;

    private Provider<DataStore<Preferences>> provideMessagingPrefsDataStoreProvider;

    private Provider<AuthenticationRepository> provideAuthenticationRepositoryProvider;

    private Provider<AppPropertyManager> provideAppPropertyManagerProvider;

    private Provider<EventLogger> provideEventLoggerProvider;

    private Provider<AppLoadTimeLogger> appLoadTimeLoggerProvider;

    private Provider<KeycloakService> keycloakServiceProvider;

    private Provider<DataStore<AuthState>> provideSecureDataStoreProvider;

    private Provider<ConsumerRestOk2ClientFactoryStrategy> provideRestOk2ClientFactoryStrategyProvider;

    private Provider<ConsumerMessagingAuthObserver> consumerMessagingAuthObserverProvider;

    private Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider;

    private Provider<ConsumerOKHttp3Framework> provideConsumerOKHttp3FrameworkProvider;

    private Provider<ManagerFactory> provideManagerFactoryProvider;

    private Provider<CoroutineScope> provideApplicationCoroutineScopeProvider;

    private Provider<OIDCLifecycleCallbacks> oIDCLifecycleCallbacksProvider;

    private Provider<GetServiceRequestUseCase> provideGetServiceRequestsUseCaseProvider;

    @Override
    public void injectNorriNoApplication(NorriNoApplication norriNoApplication) {
      injectNorriNoApplication2(norriNoApplication);
    }

    @Override
    public RegisterForSmsShutoffTestUseCase getRegisterForSmsShutoffTestUseCase() {
      // Each call builds a new use case. Its context, properties, auth repository, scope and
      // dispatchers are fetched fresh from this component on every call.
      return new RegisterForSmsShutoffTestUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideAppPropertyManagerProvider.get(), provideAuthenticationRepositoryProvider.get(), mobileBFFRepositoryImpl(), provideApplicationCoroutineScopeProvider.get(), provideDispatcherProvider.get());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Always an empty immutable set: no Boolean value is contributed to this binding.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // The retained-component builder is given this component, so activity-level graphs resolve
      // singleton bindings from here.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public DataStore<AuthState> authStateDataStore() {
      return provideSecureDataStoreProvider.get();
    }

    @Override
    public DispatcherProvider getDispatcherProvider() {
      return provideDispatcherProvider.get();
    }

    @Override
    public CoroutineScope getAppScope() {
      return provideApplicationCoroutineScopeProvider.get();
    }

    @Override
    public String getUserAgent() {
      // Computed on each call from the module and the application context. Nothing here stores the
      // result.
      return WebserviceModule_ProvideUserAgentFactory.provideUserAgent(webserviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @Override
    public NetworkUtility getNetworkUtility() {
      return WebserviceModule_ProvideNetworkUtilityFactory.provideNetworkUtility(webserviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @Override
    public ConsumerRestOk2ClientFactoryStrategy getRestOk2ClientFactoryStrategy() {
      return provideRestOk2ClientFactoryStrategyProvider.get();
    }

    @Override
    public ConsumerMessagingAuthObserver getConsumerMessagingAuthObserver() {
      return consumerMessagingAuthObserverProvider.get();
    }

    @Override
    public UnreadMessageRepository getUnreadMessageRepository() {
      return unreadMessageRepositoryProvider.get();
    }

    @Override
    public ActiveConversationCache getActiveConversationCache() {
      // Each call creates a new ActiveConversationCache around the DataStore that
      // provideMessagingPrefsDataStoreProvider returns.
      return new ActiveConversationCache(provideMessagingPrefsDataStoreProvider.get());
    }

    @Override
    public ProMessagingEligibilityRepository getProMessagingEligibilityRepository() {
      return proMessagingEligibilityRepositoryProvider.get();
    }

    @Override
    public NewMessagePushNotificationSender getNewMessagePushNotificationSender(
        ) {
      // The sender gets its cache through getActiveConversationCache(), so each call also brings a
      // new cache wrapper.
      return ConsumerMessagingV2SingletonModule_ProvideNewMessagePushNotificationSenderFactory.provideNewMessagePushNotificationSender(provideAuthenticationRepositoryProvider.get(), provideAppPropertyManagerProvider.get(), getActiveConversationCache());
    }

    @Override
    public GetServiceRequestUseCase getGetServiceRequestsUseCase() {
      return provideGetServiceRequestsUseCaseProvider.get();
    }

    @Override
    public ConsumerOKHttp3Framework consumerOKHttp3Framework() {
      return provideConsumerOKHttp3FrameworkProvider.get();
    }

    @Override
    public KeycloakServiceInterface keycloakService() {
      // The concrete KeycloakService passes through the module on every call, and callers see only
      // KeycloakServiceInterface.
      return AuthenticationModule_BindKeycloakServiceFactory.bindKeycloakService(authenticationModule, keycloakServiceProvider.get());
    }

    /**
     * Fields declared on BaseApplication are set first and the NorriNoApplication callbacks
     * last. Returning the instance allows chaining, although injectNorriNoApplication ignores
     * the result.
     */
    private NorriNoApplication injectNorriNoApplication2(NorriNoApplication instance) {
      BaseApplication_MembersInjector.injectManagerFactory(instance, provideManagerFactoryProvider.get());
      BaseApplication_MembersInjector.injectMixpanelManager(instance, mixpanelManager());
      BaseApplication_MembersInjector.injectAppPropertyManager(instance, provideAppPropertyManagerProvider.get());
      BaseApplication_MembersInjector.injectAuthenticationRepository(instance, provideAuthenticationRepositoryProvider.get());
      BaseApplication_MembersInjector.injectEventLogger(instance, provideEventLoggerProvider.get());
      BaseApplication_MembersInjector.injectAdjustManager(instance, adjustManager());
      BaseApplication_MembersInjector.injectAppLoadTimeLogger(instance, appLoadTimeLoggerProvider.get());
      // Set after every base field, so by the time the callbacks are stored the base services are
      // already in place.
      NorriNoApplication_MembersInjector.injectCallbacks(instance, oIDCLifecycleCallbacksProvider.get());
      return instance;
    }

    /**
     * One provider class serves many bindings. The id chooses the binding to produce, and
     * singletonCImpl gives access to the component's other providers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction. Two providers with the same id produce the same binding.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }
    }
  }
}
