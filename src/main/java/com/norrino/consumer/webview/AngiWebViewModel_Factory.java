/*
 * Assembles AngiWebViewModel objects by combining nine dependencies taken from stored providers
 * with per-call arguments such as the URL, page names, session and loading flags, the loading
 * timeout and the login source. The constructor only stores the ten providers. get resolves all of
 * them except the OIDC host provider at call time and forwards everything to newInstance, which
 * calls the view model constructor. It does not implement Factory, because each view model needs
 * caller-supplied values; AngiWebViewModel_Factory_Impl wraps it to serve
 * AngiWebViewModel.Factory.
 */
package com.norrino.consumer.webview;

import androidx.datastore.core.DataStore;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.account.login.LoginSource;
import com.norrino.consumer.analytics.snowplow.SnowplowAnalyticsLogger;
import com.norrino.consumer.authentication.AuthWebViewData;
import com.norrino.consumer.authentication.oidc.TransferOidcAuthCookiesUseCase;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AngiWebViewModel_Factory {
  /**
   * Each field holds the provider for one view model dependency. All ten are final and are set
   * only in the constructor.
   */
  private final Provider<TransferOidcAuthCookiesUseCase> transferOidcAuthCookiesUseCaseProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<DataStore<AuthWebViewData>> authWebViewDataStoreProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<SnowplowAnalyticsLogger> snowplowAnalyticsLoggerProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Stays a provider all the way into the view model, so the view model receives the provider
   * itself rather than a String fixed when the factory is built.
   */
  private final Provider<String> oidcHostProvider;

  /**
   * Stores the providers without calling any of them. No dependency is looked up until get runs,
   * and then each resolved provider is called once for each view model created.
   */
  public AngiWebViewModel_Factory(
      Provider<TransferOidcAuthCookiesUseCase> transferOidcAuthCookiesUseCaseProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<DataStore<AuthWebViewData>> authWebViewDataStoreProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SnowplowAnalyticsLogger> snowplowAnalyticsLoggerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<String> oidcHostProvider) {
    this.transferOidcAuthCookiesUseCaseProvider = transferOidcAuthCookiesUseCaseProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.authWebViewDataStoreProvider = authWebViewDataStoreProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.snowplowAnalyticsLoggerProvider = snowplowAnalyticsLoggerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
    this.dispatcherProvider = dispatcherProvider;
    this.oidcHostProvider = oidcHostProvider;
  }

  /**
   * Calls get on nine providers once each, in field order, and passes the results along with the
   * call arguments to newInstance. The parameter order here differs from
   * AngiWebViewModel.Factory.create: webPageName comes last here but third there, and the Impl
   * class reorders it. url, pageName and webPageName are all Strings, so swapping them when
   * editing either signature would still compile.
   */
  public AngiWebViewModel get(String url, String pageName, boolean useSession,
      boolean areNativeLoadingStatesEnabled, long nativeLoadingTimeoutInSeconds, boolean noAuthStatesEnabled,
      boolean fallbackToWebAuth, boolean requireOidcAuth, LoginSource loginSource,
      String webPageName) {
    // oidcHostProvider is passed without calling get, matching the javax.inject.Provider parameter
    // of newInstance. The Dagger provider type is accepted there as it stands, with no wrapping.
    return newInstance(transferOidcAuthCookiesUseCaseProvider.get(), eventLoggerProvider.get(), authenticationRepositoryProvider.get(), consumerManagerProvider.get(), authWebViewDataStoreProvider.get(), appPropertyManagerProvider.get(), snowplowAnalyticsLoggerProvider.get(), abTestManagerV2Provider.get(), dispatcherProvider.get(), oidcHostProvider, url, pageName, useSession, areNativeLoadingStatesEnabled, nativeLoadingTimeoutInSeconds, noAuthStatesEnabled, fallbackToWebAuth, requireOidcAuth, loginSource, webPageName);
  }

  /**
   * Accepts plain javax.inject providers and converts each one with Providers.asDaggerProvider
   * before building the factory. The argument order must match the constructor's parameter order.
   */
  public static AngiWebViewModel_Factory create(
      javax.inject.Provider<TransferOidcAuthCookiesUseCase> transferOidcAuthCookiesUseCaseProvider,
      javax.inject.Provider<EventLogger> eventLoggerProvider,
      javax.inject.Provider<AuthenticationRepository> authenticationRepositoryProvider,
      javax.inject.Provider<ConsumerManager> consumerManagerProvider,
      javax.inject.Provider<DataStore<AuthWebViewData>> authWebViewDataStoreProvider,
      javax.inject.Provider<AppPropertyManager> appPropertyManagerProvider,
      javax.inject.Provider<SnowplowAnalyticsLogger> snowplowAnalyticsLoggerProvider,
      javax.inject.Provider<ABTestManagerV2> abTestManagerV2Provider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider,
      javax.inject.Provider<String> oidcHostProvider) {
    return new AngiWebViewModel_Factory(Providers.asDaggerProvider(transferOidcAuthCookiesUseCaseProvider), Providers.asDaggerProvider(eventLoggerProvider), Providers.asDaggerProvider(authenticationRepositoryProvider), Providers.asDaggerProvider(consumerManagerProvider), Providers.asDaggerProvider(authWebViewDataStoreProvider), Providers.asDaggerProvider(appPropertyManagerProvider), Providers.asDaggerProvider(snowplowAnalyticsLoggerProvider), Providers.asDaggerProvider(abTestManagerV2Provider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(oidcHostProvider));
  }

  /**
   * Takes providers that already have the Dagger type and stores them as given.
   */
  public static AngiWebViewModel_Factory create(
      Provider<TransferOidcAuthCookiesUseCase> transferOidcAuthCookiesUseCaseProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<DataStore<AuthWebViewData>> authWebViewDataStoreProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SnowplowAnalyticsLogger> snowplowAnalyticsLoggerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<String> oidcHostProvider) {
    return new AngiWebViewModel_Factory(transferOidcAuthCookiesUseCaseProvider, eventLoggerProvider, authenticationRepositoryProvider, consumerManagerProvider, authWebViewDataStoreProvider, appPropertyManagerProvider, snowplowAnalyticsLoggerProvider, abTestManagerV2Provider, dispatcherProvider, oidcHostProvider);
  }

  /**
   * Builds a view model directly from resolved dependencies, the OIDC host provider and the call
   * arguments. Its parameter order matches the AngiWebViewModel constructor call exactly,
   * including webPageName last, so any change to that constructor must be mirrored here and in
   * get.
   */
  public static AngiWebViewModel newInstance(
      TransferOidcAuthCookiesUseCase transferOidcAuthCookiesUseCase, EventLogger eventLogger,
      AuthenticationRepository authenticationRepository, ConsumerManager consumerManager,
      DataStore<AuthWebViewData> authWebViewDataStore, AppPropertyManager appPropertyManager,
      SnowplowAnalyticsLogger snowplowAnalyticsLogger, ABTestManagerV2 abTestManagerV2,
      DispatcherProvider dispatcherProvider, javax.inject.Provider<String> oidcHostProvider,
      String url, String pageName, boolean useSession, boolean areNativeLoadingStatesEnabled,
      long nativeLoadingTimeoutInSeconds, boolean noAuthStatesEnabled, boolean fallbackToWebAuth,
      boolean requireOidcAuth, LoginSource loginSource, String webPageName) {
    return new AngiWebViewModel(transferOidcAuthCookiesUseCase, eventLogger, authenticationRepository, consumerManager, authWebViewDataStore, appPropertyManager, snowplowAnalyticsLogger, abTestManagerV2, dispatcherProvider, oidcHostProvider, url, pageName, useSession, areNativeLoadingStatesEnabled, nativeLoadingTimeoutInSeconds, noAuthStatesEnabled, fallbackToWebAuth, requireOidcAuth, loginSource, webPageName);
  }
}
