/*
 * Dagger factory that builds OnboardingDialogViewModel from six providers held in constructor
 * order. On each call, get() asks every provider for a value and passes the results to
 * newInstance, so each call constructs a new view model. Callers that already hold the
 * dependencies can use newInstance to construct one directly. create is the static entry point
 * that wraps the providers in a new factory.
 */
package com.norrino.consumer.onboarding;

import android.content.SharedPreferences;

import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "MissingJavadoc"
})
public final class OnboardingDialogViewModel_Factory implements Factory<OnboardingDialogViewModel> {
  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Both preference providers have the same type, so only their position tells them apart. The
  // fifth argument becomes applicationSharedPreferences and the sixth becomes
  // hugeSharedPreferences; swapping them would still compile but would hand the view model the
  // wrong store.
  private final Provider<SharedPreferences> hugeSharedPreferencesProvider;

  public OnboardingDialogViewModel_Factory(Provider<ConsumerManager> consumerManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> hugeSharedPreferencesProvider) {
    this.consumerManagerProvider = consumerManagerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.hugeSharedPreferencesProvider = hugeSharedPreferencesProvider;
  }

  @Override
  public OnboardingDialogViewModel get() {
    // Provider values are resolved here rather than in the constructor, so dependencies are
    // obtained only when a view model is requested.
    return newInstance(consumerManagerProvider.get(), newProjectManagerProvider.get(), eventLoggerProvider.get(), conversionEventManagerProvider.get(), sharedPreferencesProvider.get(), hugeSharedPreferencesProvider.get());
  }

  public static OnboardingDialogViewModel_Factory create(
      javax.inject.Provider<ConsumerManager> consumerManagerProvider,
      javax.inject.Provider<NewProjectManager> newProjectManagerProvider,
      javax.inject.Provider<EventLogger> eventLoggerProvider,
      javax.inject.Provider<ConversionEventManager> conversionEventManagerProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<SharedPreferences> hugeSharedPreferencesProvider) {
    // Each call returns a new factory; no instance is cached.
    return new OnboardingDialogViewModel_Factory(consumerManagerProvider, newProjectManagerProvider, eventLoggerProvider, conversionEventManagerProvider, sharedPreferencesProvider, hugeSharedPreferencesProvider);
  }

  public static OnboardingDialogViewModel newInstance(ConsumerManager consumerManager,
      NewProjectManager newProjectManager, EventLogger eventLogger,
      ConversionEventManager conversionEventManager, SharedPreferences applicationSharedPreferences,
      SharedPreferences hugeSharedPreferences) {
    // Argument order must match the OnboardingDialogViewModel constructor exactly.
    return new OnboardingDialogViewModel(consumerManager, newProjectManager, eventLogger, conversionEventManager, applicationSharedPreferences, hugeSharedPreferences);
  }
}
