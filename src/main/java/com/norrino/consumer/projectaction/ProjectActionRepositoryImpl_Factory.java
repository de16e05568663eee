/*
 * Builds ProjectActionRepositoryImpl objects for injection, keeping a Provider for each of its two
 * constructor arguments and resolving them only when get is called. create wraps the providers,
 * while newInstance builds directly from values already in hand.
 */
package com.norrino.consumer.projectaction;

import com.norrino.consumer.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectActionRepositoryImpl_Factory implements Factory<ProjectActionRepositoryImpl> {
  private final Provider<AuthenticationRepository> authRepoProvider;

  private final Provider<ProjectActionWebService> projectActionWebServiceProvider;

  public ProjectActionRepositoryImpl_Factory(
      Provider<AuthenticationRepository> authRepoProvider,
      Provider<ProjectActionWebService> projectActionWebServiceProvider) {
    this.authRepoProvider = authRepoProvider;
    this.projectActionWebServiceProvider = projectActionWebServiceProvider;
  }

  @Override
  public ProjectActionRepositoryImpl get() {
    // Each call resolves the auth repository first and then the web service, and constructs a new
    // repository, so instances are shared only if a caller caches them.
    return newInstance(authRepoProvider.get(), projectActionWebServiceProvider.get());
  }

  public static ProjectActionRepositoryImpl_Factory create(
      Provider<AuthenticationRepository> authRepoProvider,
      Provider<ProjectActionWebService> projectActionWebServiceProvider) {
    return new ProjectActionRepositoryImpl_Factory(authRepoProvider, projectActionWebServiceProvider);
  }

  public static ProjectActionRepositoryImpl newInstance(AuthenticationRepository authRepo,
      ProjectActionWebService projectActionWebService) {
    return new ProjectActionRepositoryImpl(authRepo, projectActionWebService);
  }
}
