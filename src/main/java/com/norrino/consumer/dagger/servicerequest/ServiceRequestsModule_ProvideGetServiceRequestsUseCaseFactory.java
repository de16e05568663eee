/*
 * Builds a GetServiceRequestUseCase from an authentication repository, a
 * GetServiceRequestsRestLogic, a Context, a CoroutineScope and a DispatcherProvider. get()
 * resolves the five providers in that order and hands the values to the static provide method.
 * That method delegates to ServiceRequestsModule and throws if the module returns null.
 */
package com.norrino.consumer.dagger.servicerequest;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.services.GetServiceRequestUseCase;
import com.norrino.consumer.services.GetServiceRequestsRestLogic;
import com.norrino.library.utils.DispatcherProvider;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceRequestsModule_ProvideGetServiceRequestsUseCaseFactory implements Factory<GetServiceRequestUseCase> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<GetServiceRequestsRestLogic> getServiceRequestsRestLogicProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> appCoroutineScopeProvider;

  /**
   * A Provider of a DispatcherProvider. get() on this field yields the DispatcherProvider object,
   * which is passed to the module whole rather than as any one dispatcher taken from it.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ServiceRequestsModule_ProvideGetServiceRequestsUseCaseFactory(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<GetServiceRequestsRestLogic> getServiceRequestsRestLogicProvider, Provider<Context> appContextProvider, Provider<CoroutineScope> appCoroutineScopeProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.getServiceRequestsRestLogicProvider = getServiceRequestsRestLogicProvider;
    this.appContextProvider = appContextProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  /**
   * Each call resolves all five providers again, since this factory caches nothing. Whether the
   * same repository, scope or logic comes back depends on how each of them is scoped.
   */
  @Override
  public GetServiceRequestUseCase get() {
    return provideGetServiceRequestsUseCase(authenticationRepositoryProvider.get(), getServiceRequestsRestLogicProvider.get(), appContextProvider.get(), appCoroutineScopeProvider.get(), dispatcherProviderProvider.get());
  }

  public static ServiceRequestsModule_ProvideGetServiceRequestsUseCaseFactory create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<GetServiceRequestsRestLogic> getServiceRequestsRestLogicProvider, Provider<Context> appContextProvider, Provider<CoroutineScope> appCoroutineScopeProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ServiceRequestsModule_ProvideGetServiceRequestsUseCaseFactory(authenticationRepositoryProvider, getServiceRequestsRestLogicProvider, appContextProvider, appCoroutineScopeProvider, dispatcherProviderProvider);
  }

  /**
   * Lets callers that already hold the five values build the use case without providers. The
   * argument order must match the module function's parameters.
   */
  public static GetServiceRequestUseCase provideGetServiceRequestsUseCase(AuthenticationRepository authenticationRepository, GetServiceRequestsRestLogic getServiceRequestsRestLogic, Context appContext, CoroutineScope appCoroutineScope, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(ServiceRequestsModule.INSTANCE.provideGetServiceRequestsUseCase(authenticationRepository, getServiceRequestsRestLogic, appContext, appCoroutineScope, dispatcherProvider));
  }
}
