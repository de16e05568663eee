/*
 * Creates UnassignProViewModel objects for Dagger from providers of an UnassignProManager, an app
 * property manager and an unassign tracker. get resolves all three providers on each call and
 * passes them to newInstance, the single place that calls the constructor.
 */
package com.norrino.consumer.projectsredesign.unassign.pro;

import com.norrino.consumer.appproperty.ConsumerAppPropertyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnassignProViewModel_Factory implements Factory<UnassignProViewModel> {
  /**
   * The field name differs from the one in UnassignProManager_Factory, but this field supplies the
   * same UnassignProManager type.
   */
  private final Provider<UnassignProManager> unassignProProvider;

  private final Provider<ConsumerAppPropertyManager> appPropertyManagerProvider;

  private final Provider<UnassignProTracker> trackerProvider;

  public UnassignProViewModel_Factory(Provider<UnassignProManager> unassignProProvider,
      Provider<ConsumerAppPropertyManager> appPropertyManagerProvider,
      Provider<UnassignProTracker> trackerProvider) {
    this.unassignProProvider = unassignProProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UnassignProViewModel get() {
    // The argument order here is manager, property manager, then tracker. In
    // UnassignProCancelInterceptViewModel_Factory the tracker comes second instead.
    return newInstance(unassignProProvider.get(), appPropertyManagerProvider.get(), trackerProvider.get());
  }

  public static UnassignProViewModel_Factory create(
      Provider<UnassignProManager> unassignProProvider,
      Provider<ConsumerAppPropertyManager> appPropertyManagerProvider,
      Provider<UnassignProTracker> trackerProvider) {
    return new UnassignProViewModel_Factory(unassignProProvider, appPropertyManagerProvider, trackerProvider);
  }

  public static UnassignProViewModel newInstance(UnassignProManager unassignPro,
      ConsumerAppPropertyManager appPropertyManager, UnassignProTracker tracker) {
    return new UnassignProViewModel(unassignPro, appPropertyManager, tracker);
  }
}
