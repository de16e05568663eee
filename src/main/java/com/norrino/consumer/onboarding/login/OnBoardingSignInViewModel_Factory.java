/*
 * Creates OnBoardingSignInViewModel objects for a Dagger graph, holding one javax.inject Provider
 * for each of the six constructor arguments. Nothing is resolved when the factory is built. Each
 * call to get asks every provider for a value and passes the values to newInstance, which runs the
 * constructor. The static create method does the same as the constructor, and newInstance lets
 * code that already holds the six dependencies skip the providers.
 */
package com.norrino.consumer.onboarding.login;

import android.content.SharedPreferences;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.consumermanager.model.RxConsumerManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingSignInViewModel_Factory implements Factory<OnBoardingSignInViewModel> {
  /**
   * Each provider field is read only inside get, so whether the view model gets a shared or a new
   * dependency depends on how that provider is bound.
   */
  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<RxConsumerManager> rxConsumerManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public OnBoardingSignInViewModel_Factory(Provider<ConsumerManager> consumerManagerProvider,
      Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider, Provider<EventLogger> eventLoggerProvider) {
    this.consumerManagerProvider = consumerManagerProvider;
    this.rxConsumerManagerProvider = rxConsumerManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public OnBoardingSignInViewModel get() {
    // Providers are called in constructor-parameter order, and a provider that throws stops the
    // view model from being built.
    return newInstance(consumerManagerProvider.get(), rxConsumerManagerProvider.get(), dispatcherProvider.get(), authenticationRepositoryProvider.get(), sharedPrefsProvider.get(), eventLoggerProvider.get());
  }

  public static OnBoardingSignInViewModel_Factory create(
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider, Provider<EventLogger> eventLoggerProvider) {
    return new OnBoardingSignInViewModel_Factory(consumerManagerProvider, rxConsumerManagerProvider, dispatcherProvider, authenticationRepositoryProvider, sharedPrefsProvider, eventLoggerProvider);
  }

  public static OnBoardingSignInViewModel newInstance(ConsumerManager consumerManager,
      RxConsumerManager rxConsumerManager, DispatcherProvider dispatcherProvider,
      AuthenticationRepository authenticationRepository, SharedPreferences sharedPrefs,
      EventLogger eventLogger) {
    // Both get and outside callers end up here, so a change to the view model's constructor has to
    // be matched in this one call.
    return new OnBoardingSignInViewModel(consumerManager, rxConsumerManager, dispatcherProvider, authenticationRepository, sharedPrefs, eventLogger);
  }
}
