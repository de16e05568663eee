/*
 * Builds GetKeycloakRealmAnalyticsParamUseCase from an AuthState data store and KeycloakUtils,
 * each reached through a provider. get() resolves both at call time and forwards them to
 * newInstance. The create overloads differ only in whether they wrap javax.inject providers.
 */
package com.norrino.consumer.authentication.oidc;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.openid.appauth.AuthState;

public final class GetKeycloakRealmAnalyticsParamUseCase_Factory implements Factory<GetKeycloakRealmAnalyticsParamUseCase> {
  /**
   * Data store of AppAuth AuthState, resolved on each get().
   */
  private final Provider<DataStore<AuthState>> authStoreProvider;

  private final Provider<KeycloakUtils> keycloakUtilsProvider;

  public GetKeycloakRealmAnalyticsParamUseCase_Factory(
      Provider<DataStore<AuthState>> authStoreProvider,
      Provider<KeycloakUtils> keycloakUtilsProvider) {
    this.authStoreProvider = authStoreProvider;
    this.keycloakUtilsProvider = keycloakUtilsProvider;
  }

  @Override
  public GetKeycloakRealmAnalyticsParamUseCase get() {
    // Nothing is cached here: every call resolves both providers and constructs a new use case.
    return newInstance(authStoreProvider.get(), keycloakUtilsProvider.get());
  }

  public static GetKeycloakRealmAnalyticsParamUseCase_Factory create(
      javax.inject.Provider<DataStore<AuthState>> authStoreProvider,
      javax.inject.Provider<KeycloakUtils> keycloakUtilsProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so both overloads end in
    // the same constructor.
    return new GetKeycloakRealmAnalyticsParamUseCase_Factory(Providers.asDaggerProvider(authStoreProvider), Providers.asDaggerProvider(keycloakUtilsProvider));
  }

  public static GetKeycloakRealmAnalyticsParamUseCase_Factory create(
      Provider<DataStore<AuthState>> authStoreProvider,
      Provider<KeycloakUtils> keycloakUtilsProvider) {
    return new GetKeycloakRealmAnalyticsParamUseCase_Factory(authStoreProvider, keycloakUtilsProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies.
   */
  public static GetKeycloakRealmAnalyticsParamUseCase newInstance(
      DataStore<AuthState> authStore, KeycloakUtils keycloakUtils) {
    return new GetKeycloakRealmAnalyticsParamUseCase(authStore, keycloakUtils);
  }
}
