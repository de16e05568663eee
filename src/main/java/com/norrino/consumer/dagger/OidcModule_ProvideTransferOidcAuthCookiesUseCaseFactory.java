/*
 * Produces TransferOidcAuthCookiesUseCase for the graph by holding one provider per parameter of
 * the module method. get() asks each provider for a value at call time, in the order of the
 * parameter list, and hands the values to OidcModule, which builds the use case. create and the
 * static provide method offer the same path without or before an instance. No result is cached
 * here, so each get() yields a newly built use case.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.authentication.AuthWebViewData;
import com.norrino.consumer.authentication.oidc.TransferOidcAuthCookiesUseCase;
import com.norrino.library.env.EnvUtils;
import com.norrino.library.utils.DispatcherProvider;
import com.snowplowanalytics.snowplow.controller.TrackerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OidcModule_ProvideTransferOidcAuthCookiesUseCaseFactory implements Factory<TransferOidcAuthCookiesUseCase> {
  // Providers rather than values are stored, so nothing is resolved until get() runs, and a
  // dependency that cannot be built fails there, not at construction.
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DataStore<AuthWebViewData>> authWebViewDataStoreProvider;

  private final Provider<EnvUtils> environmentUtilsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TrackerController> trackerControllerProvider;

  private final Provider<DataStore<Preferences>> datastoreProvider;

  // Supplies the host bound under auth_keycloak_host; since that binding is unscoped, each get()
  // here reads the host again.
  private final Provider<String> oidcHostProvider;

  // Only stores the nine providers and calls none of them, so building the factory triggers no
  // work in the graph.
  public OidcModule_ProvideTransferOidcAuthCookiesUseCaseFactory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataStore<AuthWebViewData>> authWebViewDataStoreProvider,
      Provider<EnvUtils> environmentUtilsProvider, Provider<Context> contextProvider,
      Provider<TrackerController> trackerControllerProvider,
      Provider<DataStore<Preferences>> datastoreProvider, Provider<String> oidcHostProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.authWebViewDataStoreProvider = authWebViewDataStoreProvider;
    this.environmentUtilsProvider = environmentUtilsProvider;
    this.contextProvider = contextProvider;
    this.trackerControllerProvider = trackerControllerProvider;
    this.datastoreProvider = datastoreProvider;
    this.oidcHostProvider = oidcHostProvider;
  }

  @Override
  public TransferOidcAuthCookiesUseCase get() {
    // Java evaluates these arguments left to right, so if one provider throws, the ones after it
    // are never asked and no use case is built.
    return provideTransferOidcAuthCookiesUseCase(authenticationRepositoryProvider.get(), okHttpClientProvider.get(), dispatcherProvider.get(), authWebViewDataStoreProvider.get(), environmentUtilsProvider.get(), contextProvider.get(), trackerControllerProvider.get(), datastoreProvider.get(), oidcHostProvider.get());
  }

  // Same result as the constructor, offered as a static entry point.
  public static OidcModule_ProvideTransferOidcAuthCookiesUseCaseFactory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataStore<AuthWebViewData>> authWebViewDataStoreProvider,
      Provider<EnvUtils> environmentUtilsProvider, Provider<Context> contextProvider,
      Provider<TrackerController> trackerControllerProvider,
      Provider<DataStore<Preferences>> datastoreProvider, Provider<String> oidcHostProvider) {
    return new OidcModule_ProvideTransferOidcAuthCookiesUseCaseFactory(authenticationRepositoryProvider, okHttpClientProvider, dispatcherProvider, authWebViewDataStoreProvider, environmentUtilsProvider, contextProvider, trackerControllerProvider, datastoreProvider, oidcHostProvider);
  }

  // Usable without a factory instance when a caller already holds all nine values.
  public static TransferOidcAuthCookiesUseCase provideTransferOidcAuthCookiesUseCase(
      AuthenticationRepository authenticationRepository, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider, DataStore<AuthWebViewData> authWebViewDataStore,
      EnvUtils environmentUtils, Context context, TrackerController trackerController,
      DataStore<Preferences> datastore, String oidcHost) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(OidcModule.INSTANCE.provideTransferOidcAuthCookiesUseCase(authenticationRepository, okHttpClient, dispatcherProvider, authWebViewDataStore, environmentUtils, context, trackerController, datastore, oidcHost));
  }
}
