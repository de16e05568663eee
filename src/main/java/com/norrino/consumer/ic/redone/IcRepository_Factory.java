/*
 * Builds IcRepository instances for Dagger from providers of the project manager, authentication
 * repository, session manager and IcWebservice. Each get resolves all four providers and passes
 * the values, in constructor order, to newInstance, which calls the IcRepository constructor.
 * create is equivalent to the constructor.
 */
package com.norrino.consumer.ic.redone;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.library.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IcRepository_Factory implements Factory<IcRepository> {
  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Typed IcWebservice, and its value becomes the webService argument of the repository
   * constructor.
   */
  private final Provider<IcWebservice> webServiceProvider;

  public IcRepository_Factory(Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<IcWebservice> webServiceProvider) {
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public IcRepository get() {
    // This factory applies no scoping, so every get builds a new IcRepository. Any sharing depends
    // on how the component uses this factory.
    return newInstance(newProjectManagerProvider.get(), authenticationRepositoryProvider.get(), sessionManagerProvider.get(), webServiceProvider.get());
  }

  public static IcRepository_Factory create(
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<IcWebservice> webServiceProvider) {
    return new IcRepository_Factory(newProjectManagerProvider, authenticationRepositoryProvider, sessionManagerProvider, webServiceProvider);
  }

  /**
   * Static so that callers holding resolved values can skip the providers. The arguments are
   * passed on without null checks.
   */
  public static IcRepository newInstance(NewProjectManager newProjectManager,
      AuthenticationRepository authenticationRepository, SessionManager sessionManager,
      IcWebservice webService) {
    return new IcRepository(newProjectManager, authenticationRepository, sessionManager, webService);
  }
}
