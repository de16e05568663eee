/*
 * Supplies a ProjectActionRepository to the dependency graph. It takes a Context and an
 * AuthenticationRepository from their providers and passes both to
 * HomeProvider.INSTANCE.provideProjectActionRepository. The instance get is one path to that
 * result, and the static provideProjectActionRepository can also be called directly with values
 * already in hand.
 */
package com.norrino.consumer.dagger.home;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.projectaction.ProjectActionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeProvider_ProvideProjectActionRepositoryFactory implements Factory<ProjectActionRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public HomeProvider_ProvideProjectActionRepositoryFactory(Provider<Context> contextProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public ProjectActionRepository get() {
    // Each call fetches fresh values from both providers, context first, and builds through
    // HomeProvider again, so nothing is cached here.
    return provideProjectActionRepository(contextProvider.get(), authenticationRepositoryProvider.get());
  }

  public static HomeProvider_ProvideProjectActionRepositoryFactory create(Provider<Context> contextProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new HomeProvider_ProvideProjectActionRepositoryFactory(contextProvider, authenticationRepositoryProvider);
  }

  public static ProjectActionRepository provideProjectActionRepository(Context context, AuthenticationRepository authenticationRepository) {
    // checkNotNullFromProvides throws a NullPointerException if HomeProvider returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(HomeProvider.INSTANCE.provideProjectActionRepository(context, authenticationRepository));
  }
}
