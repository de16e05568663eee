/*
 * Supplies MembershipCachingRepositoryImpl objects to Dagger. It holds providers for the app
 * property manager, the authentication repository and the HAMemoryDatabase. get() pulls one value
 * from each and passes them to newInstance, which runs the constructor.
 */
package com.norrino.consumer.membership;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.memorydatabase.HAMemoryDatabase;
import com.norrino.library.appproperty.AppPropertyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipCachingRepositoryImpl_Factory implements Factory<MembershipCachingRepositoryImpl> {
  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<HAMemoryDatabase> haMemoryDatabaseProvider;

  public MembershipCachingRepositoryImpl_Factory(
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<HAMemoryDatabase> haMemoryDatabaseProvider) {
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.haMemoryDatabaseProvider = haMemoryDatabaseProvider;
  }

  @Override
  public MembershipCachingRepositoryImpl get() {
    // A new repository is built on each call. The database it receives is whatever
    // haMemoryDatabaseProvider returns, so several repositories share one database only if that
    // provider is scoped.
    return newInstance(appPropertyManagerProvider.get(), authenticationRepositoryProvider.get(), haMemoryDatabaseProvider.get());
  }

  public static MembershipCachingRepositoryImpl_Factory create(
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<HAMemoryDatabase> haMemoryDatabaseProvider) {
    // The providers are not checked here; a null one surfaces as a NullPointerException on the
    // first get().
    return new MembershipCachingRepositoryImpl_Factory(appPropertyManagerProvider, authenticationRepositoryProvider, haMemoryDatabaseProvider);
  }

  public static MembershipCachingRepositoryImpl newInstance(AppPropertyManager appPropertyManager,
      AuthenticationRepository authenticationRepository, HAMemoryDatabase haMemoryDatabase) {
    return new MembershipCachingRepositoryImpl(appPropertyManager, authenticationRepository, haMemoryDatabase);
  }
}
