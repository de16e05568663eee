/*
 * Supplies CombinedMatchRepository objects to Dagger. It holds providers for an Android Context,
 * the authentication repository and the combined-match web service, resolves all three on each
 * get(), and passes them to newInstance, which calls the repository constructor.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.webservice.combinedmatch.CombinedMatchWebservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CombinedMatchRepository_Factory implements Factory<CombinedMatchRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider;

  public CombinedMatchRepository_Factory(Provider<Context> contextProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider) {
    this.contextProvider = contextProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.combinedMatchWebserviceProvider = combinedMatchWebserviceProvider;
  }

  @Override
  public CombinedMatchRepository get() {
    // A new repository is built on every call. The three providers are queried once each, in the
    // order Context, authentication, web service.
    return newInstance(contextProvider.get(), authenticationRepositoryProvider.get(), combinedMatchWebserviceProvider.get());
  }

  public static CombinedMatchRepository_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider) {
    return new CombinedMatchRepository_Factory(contextProvider, authenticationRepositoryProvider, combinedMatchWebserviceProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies. The parameter
   * order here fixes the order that get() must pass.
   */
  public static CombinedMatchRepository newInstance(Context context,
      AuthenticationRepository authenticationRepository,
      CombinedMatchWebservice combinedMatchWebservice) {
    return new CombinedMatchRepository(context, authenticationRepository, combinedMatchWebservice);
  }
}
