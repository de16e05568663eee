/*
 * Builds DefaultSessionInfoPresenter objects for Dagger from three providers: a SessionManager, an
 * AuthenticationRepository and SharedPreferences. create stores the providers, and get pulls one
 * value from each in that order and passes them to newInstance, which forwards them to the
 * presenter's constructor in the same order.
 */
package com.norrino.consumer.testsettings.session;

import android.content.SharedPreferences;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.library.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSessionInfoPresenter_Factory implements Factory<DefaultSessionInfoPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DefaultSessionInfoPresenter_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DefaultSessionInfoPresenter get() {
    // Each call asks every provider anew, so whether the three values are shared or fresh depends
    // on how the providers are bound, not on this factory; the presenter itself is new each time.
    return newInstance(sessionManagerProvider.get(), authenticationRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static DefaultSessionInfoPresenter_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DefaultSessionInfoPresenter_Factory(sessionManagerProvider, authenticationRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Static entry point for building a presenter from values already in hand, without going through
   * the providers.
   */
  public static DefaultSessionInfoPresenter newInstance(SessionManager sessionManager,
      AuthenticationRepository authenticationRepository, SharedPreferences sharedPreferences) {
    return new DefaultSessionInfoPresenter(sessionManager, authenticationRepository, sharedPreferences);
  }
}
