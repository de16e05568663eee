/*
 * Builds BrowseByCategoryViewModelDelegate instances for Dagger. It keeps one Provider for each of
 * the six constructor dependencies and resolves them only when an instance is requested. The get
 * method pulls each dependency from its provider in constructor order and passes them to
 * newInstance, which calls the constructor directly. The static create method builds the factory
 * itself from providers. Callers that already hold ready-made objects can call newInstance and
 * skip the providers entirely.
 */
package com.norrino.consumer.home.browseByCategory;

import android.content.SharedPreferences;

import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseByCategoryViewModelDelegate_Factory implements Factory<BrowseByCategoryViewModelDelegate> {
  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  /**
   * This SharedPreferences provider is told apart only by its field name. The binding that
   * supplies it decides which preferences file it yields; this class does not choose.
   */
  private final Provider<SharedPreferences> hugeSharedPreferencesProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  public BrowseByCategoryViewModelDelegate_Factory(
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<SharedPreferences> hugeSharedPreferencesProvider,
      Provider<ConsumerManager> consumerManagerProvider) {
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.hugeSharedPreferencesProvider = hugeSharedPreferencesProvider;
    this.consumerManagerProvider = consumerManagerProvider;
  }

  /**
   * Every call resolves all six providers again and builds a new delegate. Whether the delegate
   * shares its dependencies with other objects depends on how each provider is scoped.
   */
  @Override
  public BrowseByCategoryViewModelDelegate get() {
    return newInstance(appPropertyManagerProvider.get(), eventLoggerProvider.get(), conversionEventManagerProvider.get(), newProjectManagerProvider.get(), hugeSharedPreferencesProvider.get(), consumerManagerProvider.get());
  }

  public static BrowseByCategoryViewModelDelegate_Factory create(
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<SharedPreferences> hugeSharedPreferencesProvider,
      Provider<ConsumerManager> consumerManagerProvider) {
    return new BrowseByCategoryViewModelDelegate_Factory(appPropertyManagerProvider, eventLoggerProvider, conversionEventManagerProvider, newProjectManagerProvider, hugeSharedPreferencesProvider, consumerManagerProvider);
  }

  /**
   * Arguments are forwarded by position, so their order must match the delegate's constructor
   * exactly. Here all six types differ, so a reorder fails to compile rather than silently
   * swapping values.
   */
  public static BrowseByCategoryViewModelDelegate newInstance(AppPropertyManager appPropertyManager,
      EventLogger eventLogger, ConversionEventManager conversionEventManager,
      NewProjectManager newProjectManager, SharedPreferences hugeSharedPreferences,
      ConsumerManager consumerManager) {
    return new BrowseByCategoryViewModelDelegate(appPropertyManager, eventLogger, conversionEventManager, newProjectManager, hugeSharedPreferences, consumerManager);
  }
}
