/*
 * Builds ImminentServiceRequestRepositoryImpl instances for Dagger. The constructor or create
 * stores two providers. Each get call pulls one AuthenticationRepository and one
 * ImminentServiceRequestWebservice from them and passes both to newInstance, which is the only
 * place the repository constructor is called. Callers that already hold both objects can call
 * newInstance directly and skip the providers.
 */
package com.norrino.consumer.projectsredesign.repository;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.webservice.servicerequest.ImminentServiceRequestWebservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImminentServiceRequestRepositoryImpl_Factory implements Factory<ImminentServiceRequestRepositoryImpl> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ImminentServiceRequestWebservice> imminentServiceRequestWebserviceProvider;

  public ImminentServiceRequestRepositoryImpl_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ImminentServiceRequestWebservice> imminentServiceRequestWebserviceProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.imminentServiceRequestWebserviceProvider = imminentServiceRequestWebserviceProvider;
  }

  @Override
  public ImminentServiceRequestRepositoryImpl get() {
    // Both providers are read again on every call, and this factory caches nothing. Whether
    // repeated calls share a repository or webservice depends on the scope behind each provider.
    return newInstance(authenticationRepositoryProvider.get(), imminentServiceRequestWebserviceProvider.get());
  }

  public static ImminentServiceRequestRepositoryImpl_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ImminentServiceRequestWebservice> imminentServiceRequestWebserviceProvider) {
    return new ImminentServiceRequestRepositoryImpl_Factory(authenticationRepositoryProvider, imminentServiceRequestWebserviceProvider);
  }

  public static ImminentServiceRequestRepositoryImpl newInstance(
      AuthenticationRepository authenticationRepository,
      ImminentServiceRequestWebservice imminentServiceRequestWebservice) {
    return new ImminentServiceRequestRepositoryImpl(authenticationRepository, imminentServiceRequestWebservice);
  }
}
