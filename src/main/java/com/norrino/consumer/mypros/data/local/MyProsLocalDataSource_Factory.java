/*
 * Builds a MyProsLocalDataSource from a MyProsDao, an AuthenticationRepository and a
 * DispatcherProvider, each held as a Provider. create wraps the three providers once. Each later
 * get call pulls one value from every provider and hands them to newInstance, which calls the
 * constructor directly.
 */
package com.norrino.consumer.mypros.data.local;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProsLocalDataSource_Factory implements Factory<MyProsLocalDataSource> {
  private final Provider<MyProsDao> myProsDaoProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public MyProsLocalDataSource_Factory(Provider<MyProsDao> myProsDaoProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.myProsDaoProvider = myProsDaoProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MyProsLocalDataSource get() {
    // Each call resolves all three providers again, in constructor order. Whether that yields
    // fresh or shared objects depends on how each provider was bound.
    return newInstance(myProsDaoProvider.get(), authenticationRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static MyProsLocalDataSource_Factory create(Provider<MyProsDao> myProsDaoProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new MyProsLocalDataSource_Factory(myProsDaoProvider, authenticationRepositoryProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds the three objects build the data source without any
   * providers.
   */
  public static MyProsLocalDataSource newInstance(MyProsDao myProsDao,
      AuthenticationRepository authenticationRepository, DispatcherProvider dispatcherProvider) {
    return new MyProsLocalDataSource(myProsDao, authenticationRepository, dispatcherProvider);
  }
}
