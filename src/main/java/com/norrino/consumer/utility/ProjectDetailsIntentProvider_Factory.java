/*
 * Dagger factory that builds ProjectDetailsIntentProvider from an AppPropertyManager and a
 * ConversionEventManager. It holds providers rather than values, so get() pulls a fresh value from
 * each provider on every call. create wraps the two providers, and newInstance calls the
 * constructor directly with ready values.
 */
package com.norrino.consumer.utility;

import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.library.appproperty.AppPropertyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectDetailsIntentProvider_Factory implements Factory<ProjectDetailsIntentProvider> {
  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  public ProjectDetailsIntentProvider_Factory(
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider) {
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
  }

  @Override
  public ProjectDetailsIntentProvider get() {
    // One provider lookup per dependency on every call, in constructor parameter order.
    return newInstance(appPropertyManagerProvider.get(), conversionEventManagerProvider.get());
  }

  public static ProjectDetailsIntentProvider_Factory create(
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider) {
    return new ProjectDetailsIntentProvider_Factory(
        appPropertyManagerProvider, conversionEventManagerProvider);
  }

  /**
   * Builds an instance without going through the providers.
   */
  public static ProjectDetailsIntentProvider newInstance(
      AppPropertyManager appPropertyManager, ConversionEventManager conversionEventManager) {
    return new ProjectDetailsIntentProvider(appPropertyManager, conversionEventManager);
  }
}
