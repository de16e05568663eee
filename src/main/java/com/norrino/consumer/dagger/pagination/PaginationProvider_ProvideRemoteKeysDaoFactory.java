/*
 * Resolves RemoteKeysDao by passing the HAConsumerDatabase from its provider to
 * PaginationProvider.INSTANCE.provideRemoteKeysDao, which asks the database for remoteKeysDao.
 */
package com.norrino.consumer.dagger.pagination;

import com.norrino.consumer.pagination.RemoteKeysDao;
import com.norrino.consumer.persistence.HAConsumerDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaginationProvider_ProvideRemoteKeysDaoFactory implements Factory<RemoteKeysDao> {
  private final Provider<HAConsumerDatabase> haConsumerDatabaseProvider;

  public PaginationProvider_ProvideRemoteKeysDaoFactory(Provider<HAConsumerDatabase> haConsumerDatabaseProvider) {
    this.haConsumerDatabaseProvider = haConsumerDatabaseProvider;
  }

  @Override
  public RemoteKeysDao get() {
    // The database provider is read on each call, so this factory holds no DAO of its own.
    return provideRemoteKeysDao(haConsumerDatabaseProvider.get());
  }

  public static PaginationProvider_ProvideRemoteKeysDaoFactory create(Provider<HAConsumerDatabase> haConsumerDatabaseProvider) {
    return new PaginationProvider_ProvideRemoteKeysDaoFactory(haConsumerDatabaseProvider);
  }

  public static RemoteKeysDao provideRemoteKeysDao(HAConsumerDatabase haConsumerDatabase) {
    // PaginationProvider is a Kotlin object, hence INSTANCE, and a null DAO throws a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PaginationProvider.INSTANCE.provideRemoteKeysDao(haConsumerDatabase));
  }
}
