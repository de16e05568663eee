/*
 * Builds RegisterForSmsShutoffTestUseCase objects for dependency injection from six injected
 * providers. Each get call asks every provider for a fresh value and passes the six values, in a
 * fixed order, to newInstance, which calls the use case constructor. create is a static shortcut
 * to the constructor for generated wiring code. newInstance lets a caller build the use case from
 * values it already holds, bypassing the providers entirely.
 */
package com.norrino.consumer.contactmethod.smsshutoff;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.webservice.bff.MobileBFFRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory that creates RegisterForSmsShutoffTestUseCase instances from their dependency providers.
 */
public final class RegisterForSmsShutoffTestUseCase_Factory implements Factory<RegisterForSmsShutoffTestUseCase> {
  /**
   * Providers are stored rather than resolved here, so each dependency is looked up only when get
   * runs, once per use case built.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private final Provider<MobileBFFRepository> mobileBffRepositoryProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public RegisterForSmsShutoffTestUseCase_Factory(Provider<Context> appContextProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<MobileBFFRepository> mobileBffRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.appContextProvider = appContextProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.mobileBffRepositoryProvider = mobileBffRepositoryProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RegisterForSmsShutoffTestUseCase get() {
    // Argument order must match the use case constructor exactly: context, property manager,
    // authentication repository, BFF repository, coroutine scope, dispatcher provider. Swapping
    // two providers of the same type would compile but wire the wrong object.
    return newInstance(appContextProvider.get(), appPropertyManagerProvider.get(), authRepositoryProvider.get(), mobileBffRepositoryProvider.get(), externalScopeProvider.get(), dispatcherProvider.get());
  }

  public static RegisterForSmsShutoffTestUseCase_Factory create(
      Provider<Context> appContextProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<MobileBFFRepository> mobileBffRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new RegisterForSmsShutoffTestUseCase_Factory(appContextProvider, appPropertyManagerProvider, authRepositoryProvider, mobileBffRepositoryProvider, externalScopeProvider, dispatcherProvider);
  }

  public static RegisterForSmsShutoffTestUseCase newInstance(Context appContext,
      AppPropertyManager appPropertyManager, AuthenticationRepository authRepository,
      MobileBFFRepository mobileBffRepository, CoroutineScope externalScope,
      DispatcherProvider dispatcherProvider) {
    // No provider is involved here, so the caller owns the lifetime of every argument passed in.
    return new RegisterForSmsShutoffTestUseCase(appContext, appPropertyManager, authRepository, mobileBffRepository, externalScope, dispatcherProvider);
  }
}
