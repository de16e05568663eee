/*
 * Builds a MyProsRemoteDataSource from a MyProsWebService and a DispatcherProvider. create stores
 * the two providers, get resolves both on every call, and newInstance runs the constructor with
 * them.
 */
package com.norrino.consumer.mypros.data.remote;

import com.norrino.consumer.webservice.mypros.MyProsWebService;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProsRemoteDataSource_Factory implements Factory<MyProsRemoteDataSource> {
  private final Provider<MyProsWebService> webServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public MyProsRemoteDataSource_Factory(Provider<MyProsWebService> webServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.webServiceProvider = webServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MyProsRemoteDataSource get() {
    // The web service is resolved before the dispatcher, matching the constructor's parameter
    // order, and nothing is cached between calls.
    return newInstance(webServiceProvider.get(), dispatcherProvider.get());
  }

  public static MyProsRemoteDataSource_Factory create(
      Provider<MyProsWebService> webServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new MyProsRemoteDataSource_Factory(webServiceProvider, dispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold both objects.
   */
  public static MyProsRemoteDataSource newInstance(MyProsWebService webService,
      DispatcherProvider dispatcherProvider) {
    return new MyProsRemoteDataSource(webService, dispatcherProvider);
  }
}
