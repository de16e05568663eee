/*
 * Creates RemoteKeysRepositoryImpl objects for a Dagger graph from one RemoteKeysDao provider. get
 * asks the provider for the DAO on each call and passes it to newInstance, which runs the
 * constructor. create only stores the provider.
 */
package com.norrino.consumer.pagination;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteKeysRepositoryImpl_Factory implements Factory<RemoteKeysRepositoryImpl> {
  private final Provider<RemoteKeysDao> remoteKeysDaoProvider;

  public RemoteKeysRepositoryImpl_Factory(Provider<RemoteKeysDao> remoteKeysDaoProvider) {
    this.remoteKeysDaoProvider = remoteKeysDaoProvider;
  }

  @Override
  public RemoteKeysRepositoryImpl get() {
    return newInstance(remoteKeysDaoProvider.get());
  }

  public static RemoteKeysRepositoryImpl_Factory create(
      Provider<RemoteKeysDao> remoteKeysDaoProvider) {
    return new RemoteKeysRepositoryImpl_Factory(remoteKeysDaoProvider);
  }

  public static RemoteKeysRepositoryImpl newInstance(RemoteKeysDao remoteKeysDao) {
    // This is the single constructor call, shared by get and by callers that already hold a DAO.
    return new RemoteKeysRepositoryImpl(remoteKeysDao);
  }
}
