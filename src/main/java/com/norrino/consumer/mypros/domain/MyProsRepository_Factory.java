/*
 * Builds a MyProsRepository from a local and a remote data source, each requested through its
 * interface type rather than a concrete class. get resolves both providers on each call and passes
 * them by position, local first, to newInstance.
 */
package com.norrino.consumer.mypros.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProsRepository_Factory implements Factory<MyProsRepository> {
  /**
   * Because this is typed to the interface, the repository receives whichever implementation is
   * bound to that interface.
   */
  private final Provider<MyProsLocalDataSourceInterface> localProvider;

  private final Provider<MyProsRemoteDataSourceInterface> remoteProvider;

  public MyProsRepository_Factory(Provider<MyProsLocalDataSourceInterface> localProvider,
      Provider<MyProsRemoteDataSourceInterface> remoteProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public MyProsRepository get() {
    return newInstance(localProvider.get(), remoteProvider.get());
  }

  public static MyProsRepository_Factory create(
      Provider<MyProsLocalDataSourceInterface> localProvider,
      Provider<MyProsRemoteDataSourceInterface> remoteProvider) {
    return new MyProsRepository_Factory(localProvider, remoteProvider);
  }

  public static MyProsRepository newInstance(MyProsLocalDataSourceInterface local,
      MyProsRemoteDataSourceInterface remote) {
    return new MyProsRepository(local, remote);
  }
}
