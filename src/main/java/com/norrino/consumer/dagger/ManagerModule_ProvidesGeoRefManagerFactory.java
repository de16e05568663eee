/*
 * Supplies a GeoRefManager. get() obtains a ManagerFactory from its provider and passes it to
 * ManagerModule.INSTANCE, null-checking the result.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.georef.manager.GeoRefManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesGeoRefManagerFactory implements Factory<GeoRefManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvidesGeoRefManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  /**
   * Fetches the ManagerFactory anew on every call and keeps nothing afterwards.
   */
  @Override
  public GeoRefManager get() {
    return providesGeoRefManager(managerFactoryProvider.get());
  }

  /**
   * Static factory method equivalent to the constructor.
   */
  public static ManagerModule_ProvidesGeoRefManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvidesGeoRefManagerFactory(managerFactoryProvider);
  }

  /**
   * The module result is returned only if non-null; null raises NullPointerException.
   */
  public static GeoRefManager providesGeoRefManager(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesGeoRefManager(managerFactory));
  }
}
