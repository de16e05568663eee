/*
 * Supplies the Snowplow TrackerController. Each get takes a Context and a Preferences DataStore
 * from its two providers and calls provideSnowplowTracker, which builds a new AnalyticsModule and
 * asks it for a tracker from the Context. The factory keeps no tracker, so whether calls share one
 * depends on the module method.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.snowplowanalytics.snowplow.controller.TrackerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_Companion_ProvideSnowplowTrackerFactory implements Factory<TrackerController> {
  // Application Context source, read once per get.
  private final Provider<Context> contextProvider;

  // DataStore source, also read once per get.
  private final Provider<DataStore<Preferences>> datastoreProvider;

  public AnalyticsModule_Companion_ProvideSnowplowTrackerFactory(
      Provider<Context> contextProvider, Provider<DataStore<Preferences>> datastoreProvider) {
    this.contextProvider = contextProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public TrackerController get() {
    // On every call the Context is fetched before the DataStore, and then a tracker is requested
    // from the module.
    return provideSnowplowTracker(contextProvider.get(), datastoreProvider.get());
  }

  public static AnalyticsModule_Companion_ProvideSnowplowTrackerFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DataStore<Preferences>> datastoreProvider) {
    // Each javax.inject provider is wrapped separately, keeping the Context-then-DataStore
    // argument order of the constructor.
    return new AnalyticsModule_Companion_ProvideSnowplowTrackerFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(datastoreProvider));
  }

  public static AnalyticsModule_Companion_ProvideSnowplowTrackerFactory create(
      Provider<Context> contextProvider, Provider<DataStore<Preferences>> datastoreProvider) {
    return new AnalyticsModule_Companion_ProvideSnowplowTrackerFactory(contextProvider, datastoreProvider);
  }

  // Static entry point that lets callers get a tracker without a factory instance.
  public static TrackerController provideSnowplowTracker(Context context,
      DataStore<Preferences> datastore) {
    // If the module method returns null, this throws instead of injecting a null tracker.
    return Preconditions.checkNotNullFromProvides(new AnalyticsModule().provideSnowplowTracker(context));
  }
}
