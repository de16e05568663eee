/*
 * Builds ZipCodeAnswerPresenter instances for Dagger. The factory keeps one Provider for each
 * constructor argument. On each get it pulls a GeoRefManager, a SchedulerProvider and a
 * NetworkUtility from those providers and hands them to newInstance, which calls the constructor.
 * The static create only wraps the providers, so no dependency is fetched until get runs.
 */
package com.norrino.consumer.submitpath.view.interview;

import com.norrino.consumer.georef.manager.GeoRefManager;
import com.norrino.library.utility.NetworkUtility;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZipCodeAnswerPresenter_Factory implements Factory<ZipCodeAnswerPresenter> {
  private final Provider<GeoRefManager> geoRefManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<NetworkUtility> networkUtilityProvider;

  public ZipCodeAnswerPresenter_Factory(Provider<GeoRefManager> geoRefManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NetworkUtility> networkUtilityProvider) {
    this.geoRefManagerProvider = geoRefManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.networkUtilityProvider = networkUtilityProvider;
  }

  @Override
  public ZipCodeAnswerPresenter get() {
    // Arguments follow the constructor's parameter order; because the three types differ, a
    // misordering would fail to compile rather than silently swap values.
    return newInstance(geoRefManagerProvider.get(), schedulerProvider.get(), networkUtilityProvider.get());
  }

  public static ZipCodeAnswerPresenter_Factory create(
      Provider<GeoRefManager> geoRefManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NetworkUtility> networkUtilityProvider) {
    return new ZipCodeAnswerPresenter_Factory(geoRefManagerProvider, schedulerProvider, networkUtilityProvider);
  }

  public static ZipCodeAnswerPresenter newInstance(GeoRefManager geoRefManager,
      SchedulerProvider schedulerProvider, NetworkUtility networkUtility) {
    return new ZipCodeAnswerPresenter(geoRefManager, schedulerProvider, networkUtility);
  }
}
