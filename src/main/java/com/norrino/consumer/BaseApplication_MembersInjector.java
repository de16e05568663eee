/*
 * Sets the seven injected fields of a BaseApplication for Dagger. A component builds this injector
 * through one of the create methods, with one provider per field. injectMembers then asks each
 * provider for a value and assigns it through the static inject methods. The fields are lateinit
 * and onCreate reads them, so injection must happen before onCreate runs; reading an unassigned
 * one throws UninitializedPropertyAccessException.
 */
package com.norrino.consumer;

import com.norrino.consumer.adjust.AdjustManager;
import com.norrino.consumer.mixpanel.MixpanelManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  /**
   * The providers are held rather than resolved at construction, so no dependency is obtained
   * until injectMembers runs.
   */
  private final Provider<ManagerFactory> managerFactoryProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AdjustManager> adjustManagerProvider;

  private final Provider<AppLoadTimeLogger> appLoadTimeLoggerProvider;

  public BaseApplication_MembersInjector(Provider<ManagerFactory> managerFactoryProvider,
      Provider<MixpanelManager> mixpanelManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AdjustManager> adjustManagerProvider,
      Provider<AppLoadTimeLogger> appLoadTimeLoggerProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.adjustManagerProvider = adjustManagerProvider;
    this.appLoadTimeLoggerProvider = appLoadTimeLoggerProvider;
  }

  public static MembersInjector<BaseApplication> create(Provider<ManagerFactory> managerFactoryProvider,
      Provider<MixpanelManager> mixpanelManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AdjustManager> adjustManagerProvider,
      Provider<AppLoadTimeLogger> appLoadTimeLoggerProvider) {
    return new BaseApplication_MembersInjector(managerFactoryProvider, mixpanelManagerProvider, appPropertyManagerProvider, authenticationRepositoryProvider, eventLoggerProvider, adjustManagerProvider, appLoadTimeLoggerProvider);
  }

  /**
   * This overload accepts javax.inject providers and wraps each one with
   * Providers.asDaggerProvider. That way the constructor receives dagger.internal.Provider through
   * both create paths.
   */
  public static MembersInjector<BaseApplication> create(javax.inject.Provider<ManagerFactory> managerFactoryProvider,
      javax.inject.Provider<MixpanelManager> mixpanelManagerProvider,
      javax.inject.Provider<AppPropertyManager> appPropertyManagerProvider,
      javax.inject.Provider<AuthenticationRepository> authenticationRepositoryProvider,
      javax.inject.Provider<EventLogger> eventLoggerProvider,
      javax.inject.Provider<AdjustManager> adjustManagerProvider,
      javax.inject.Provider<AppLoadTimeLogger> appLoadTimeLoggerProvider) {
    return new BaseApplication_MembersInjector(Providers.asDaggerProvider(managerFactoryProvider), Providers.asDaggerProvider(mixpanelManagerProvider), Providers.asDaggerProvider(appPropertyManagerProvider), Providers.asDaggerProvider(authenticationRepositoryProvider), Providers.asDaggerProvider(eventLoggerProvider), Providers.asDaggerProvider(adjustManagerProvider), Providers.asDaggerProvider(appLoadTimeLoggerProvider));
  }

  /**
   * Each provider's get runs here once per field per call. Calling injectMembers again asks the
   * providers again and overwrites the fields.
   */
  @Override
  public void injectMembers(BaseApplication instance) {
    // The order matches the field declarations. None of the setters reads another field, so the
    // order does not change the result.
    injectManagerFactory(instance, managerFactoryProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
    injectAppPropertyManager(instance, appPropertyManagerProvider.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectAdjustManager(instance, adjustManagerProvider.get());
    injectAppLoadTimeLogger(instance, appLoadTimeLoggerProvider.get());
  }

  /**
   * The static setters write the fields directly from Java. This works because Kotlin exposes the
   * backing field of a lateinit property with the setter's visibility.
   */
  public static void injectManagerFactory(BaseApplication instance, ManagerFactory managerFactory) {
    instance.managerFactory = managerFactory;
  }

  public static void injectMixpanelManager(BaseApplication instance, MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }

  public static void injectAppPropertyManager(BaseApplication instance, AppPropertyManager appPropertyManager) {
    instance.appPropertyManager = appPropertyManager;
  }

  public static void injectAuthenticationRepository(BaseApplication instance, AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectEventLogger(BaseApplication instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectAdjustManager(BaseApplication instance, AdjustManager adjustManager) {
    instance.adjustManager = adjustManager;
  }

  public static void injectAppLoadTimeLogger(BaseApplication instance, AppLoadTimeLogger appLoadTimeLogger) {
    instance.appLoadTimeLogger = appLoadTimeLogger;
  }
}
