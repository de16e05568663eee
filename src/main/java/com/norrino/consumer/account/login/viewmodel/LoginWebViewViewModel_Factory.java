/*
 * Builds LoginWebViewViewModel instances from five providers held as fields. get() resolves the
 * service, the data store, the cookie manager and the saved state at call time, then hands them to
 * newInstance, which calls the constructor directly. The host provider is passed through
 * unresolved, so the view model reads the host string whenever it chooses. The two create
 * overloads differ only in whether they wrap javax.inject providers first.
 */
package com.norrino.consumer.account.login.viewmodel;

import android.webkit.CookieManager;

import androidx.datastore.core.DataStore;
import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.authentication.AuthWebViewData;
import com.norrino.consumer.authentication.oidc.KeycloakService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoginWebViewViewModel_Factory implements Factory<LoginWebViewViewModel> {
  private final Provider<KeycloakService> keycloakServiceProvider;

  /**
   * Data store holding AuthWebViewData; it is resolved again on each get() call.
   */
  private final Provider<DataStore<AuthWebViewData>> authWebViewDataStoreProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<String> oidcHostProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LoginWebViewViewModel_Factory(Provider<KeycloakService> keycloakServiceProvider,
      Provider<DataStore<AuthWebViewData>> authWebViewDataStoreProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<String> oidcHostProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.keycloakServiceProvider = keycloakServiceProvider;
    this.authWebViewDataStoreProvider = authWebViewDataStoreProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.oidcHostProvider = oidcHostProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LoginWebViewViewModel get() {
    // Each call fetches fresh values from four providers, so their scoping decides whether
    // instances are shared. oidcHostProvider goes in as itself because the constructor takes a
    // javax.inject.Provider<String>.
    return newInstance(keycloakServiceProvider.get(), authWebViewDataStoreProvider.get(), cookieManagerProvider.get(), oidcHostProvider, savedStateHandleProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider before delegating to the
   * constructor, for callers that hold the older provider type.
   */
  public static LoginWebViewViewModel_Factory create(
      javax.inject.Provider<KeycloakService> keycloakServiceProvider,
      javax.inject.Provider<DataStore<AuthWebViewData>> authWebViewDataStoreProvider,
      javax.inject.Provider<CookieManager> cookieManagerProvider,
      javax.inject.Provider<String> oidcHostProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LoginWebViewViewModel_Factory(Providers.asDaggerProvider(keycloakServiceProvider), Providers.asDaggerProvider(authWebViewDataStoreProvider), Providers.asDaggerProvider(cookieManagerProvider), Providers.asDaggerProvider(oidcHostProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static LoginWebViewViewModel_Factory create(Provider<KeycloakService> keycloakServiceProvider,
      Provider<DataStore<AuthWebViewData>> authWebViewDataStoreProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<String> oidcHostProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LoginWebViewViewModel_Factory(keycloakServiceProvider, authWebViewDataStoreProvider, cookieManagerProvider, oidcHostProvider, savedStateHandleProvider);
  }

  /**
   * Skips the providers; callers supply resolved dependencies, except the host, which stays a
   * provider.
   */
  public static LoginWebViewViewModel newInstance(KeycloakService keycloakService,
      DataStore<AuthWebViewData> authWebViewDataStore, CookieManager cookieManager,
      javax.inject.Provider<String> oidcHost, SavedStateHandle savedStateHandle) {
    return new LoginWebViewViewModel(keycloakService, authWebViewDataStore, cookieManager, oidcHost, savedStateHandle);
  }
}
