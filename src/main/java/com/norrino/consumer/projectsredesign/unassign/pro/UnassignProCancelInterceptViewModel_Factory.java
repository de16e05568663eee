/*
 * Builds UnassignProCancelInterceptViewModel instances for Dagger from three providers: a manager,
 * a tracker and an app property manager. An instance of this factory holds the providers and
 * resolves each one on every get call. The static newInstance instead takes ready-made values.
 * Both paths end in the same constructor call.
 */
package com.norrino.consumer.projectsredesign.unassign.pro;

import com.norrino.consumer.appproperty.ConsumerAppPropertyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnassignProCancelInterceptViewModel_Factory implements Factory<UnassignProCancelInterceptViewModel> {
  /**
   * Providers are kept rather than their values, so each get call asks them again.
   */
  private final Provider<UnassignProManager> unassignProManagerProvider;

  private final Provider<UnassignProTracker> unassignProTrackerProvider;

  private final Provider<ConsumerAppPropertyManager> appPropertyManagerProvider;

  public UnassignProCancelInterceptViewModel_Factory(
      Provider<UnassignProManager> unassignProManagerProvider,
      Provider<UnassignProTracker> unassignProTrackerProvider,
      Provider<ConsumerAppPropertyManager> appPropertyManagerProvider) {
    this.unassignProManagerProvider = unassignProManagerProvider;
    this.unassignProTrackerProvider = unassignProTrackerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
  }

  @Override
  public UnassignProCancelInterceptViewModel get() {
    // Providers are read in constructor argument order: manager, then tracker, then app property
    // manager.
    return newInstance(unassignProManagerProvider.get(), unassignProTrackerProvider.get(), appPropertyManagerProvider.get());
  }

  public static UnassignProCancelInterceptViewModel_Factory create(
      Provider<UnassignProManager> unassignProManagerProvider,
      Provider<UnassignProTracker> unassignProTrackerProvider,
      Provider<ConsumerAppPropertyManager> appPropertyManagerProvider) {
    // Unlike the key factories, this returns a new factory on each call, because each one carries
    // its own providers.
    return new UnassignProCancelInterceptViewModel_Factory(unassignProManagerProvider, unassignProTrackerProvider, appPropertyManagerProvider);
  }

  public static UnassignProCancelInterceptViewModel newInstance(UnassignProManager unassignProManager,
      UnassignProTracker unassignProTracker, ConsumerAppPropertyManager appPropertyManager) {
    return new UnassignProCancelInterceptViewModel(unassignProManager, unassignProTracker, appPropertyManager);
  }
}
