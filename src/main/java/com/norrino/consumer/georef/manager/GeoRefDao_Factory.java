/*
 * Dagger factory that builds a GeoRefDao from a GeoRefWebserviceFactory provider. It uses the
 * @Inject constructor, so the DAO creates its webservice once, at construction.
 */
package com.norrino.consumer.georef.manager;

import com.norrino.consumer.georef.webservice.GeoRefWebserviceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoRefDao_Factory implements Factory<GeoRefDao> {
  private final Provider<GeoRefWebserviceFactory> webserviceFactoryProvider;

  public GeoRefDao_Factory(Provider<GeoRefWebserviceFactory> webserviceFactoryProvider) {
    this.webserviceFactoryProvider = webserviceFactoryProvider;
  }

  @Override
  public GeoRefDao get() {
    // Returns a new GeoRefDao on every call, and the provider is queried each time.
    return newInstance(webserviceFactoryProvider.get());
  }

  public static GeoRefDao_Factory create(
      Provider<GeoRefWebserviceFactory> webserviceFactoryProvider) {
    return new GeoRefDao_Factory(webserviceFactoryProvider);
  }

  /**
   * Calls the factory-taking constructor, which invokes createWebService immediately.
   */
  public static GeoRefDao newInstance(GeoRefWebserviceFactory webserviceFactory) {
    return new GeoRefDao(webserviceFactory);
  }
}
