/*
 * Creates UnassignProManager objects for Dagger from a bookings repository, an app property
 * manager and an unassign tracker. get draws one value from each stored provider per call and
 * hands them to newInstance. newInstance calls the constructor directly and can also be used
 * without providers.
 */
package com.norrino.consumer.projectsredesign.unassign.pro;

import com.norrino.consumer.appproperty.ConsumerAppPropertyManager;
import com.norrino.consumer.handy.model.HandyBookingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnassignProManager_Factory implements Factory<UnassignProManager> {
  private final Provider<HandyBookingsRepository> repoProvider;

  private final Provider<ConsumerAppPropertyManager> appPropManagerProvider;

  private final Provider<UnassignProTracker> trackerProvider;

  public UnassignProManager_Factory(Provider<HandyBookingsRepository> repoProvider,
      Provider<ConsumerAppPropertyManager> appPropManagerProvider,
      Provider<UnassignProTracker> trackerProvider) {
    this.repoProvider = repoProvider;
    this.appPropManagerProvider = appPropManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UnassignProManager get() {
    // Nothing is cached here, so each get call constructs a new UnassignProManager.
    return newInstance(repoProvider.get(), appPropManagerProvider.get(), trackerProvider.get());
  }

  public static UnassignProManager_Factory create(Provider<HandyBookingsRepository> repoProvider,
      Provider<ConsumerAppPropertyManager> appPropManagerProvider,
      Provider<UnassignProTracker> trackerProvider) {
    // create is only a static alias for the constructor and performs no checks on the providers.
    return new UnassignProManager_Factory(repoProvider, appPropManagerProvider, trackerProvider);
  }

  public static UnassignProManager newInstance(HandyBookingsRepository repo,
      ConsumerAppPropertyManager appPropManager, UnassignProTracker tracker) {
    return new UnassignProManager(repo, appPropManager, tracker);
  }
}
