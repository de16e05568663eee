/*
 * Dagger factory that builds a GeoRefWebserviceFactory from a Context, either through get, which
 * pulls the Context from a Provider, or through the static newInstance, which takes it directly.
 */
package com.norrino.consumer.georef.webservice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoRefWebserviceFactory_Factory implements Factory<GeoRefWebserviceFactory> {
  private final Provider<Context> contextProvider;

  public GeoRefWebserviceFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeoRefWebserviceFactory get() {
    // Asks the provider for a Context on each call and builds a fresh object every time.
    return newInstance(contextProvider.get());
  }

  public static GeoRefWebserviceFactory_Factory create(Provider<Context> contextProvider) {
    return new GeoRefWebserviceFactory_Factory(contextProvider);
  }

  public static GeoRefWebserviceFactory newInstance(Context context) {
    return new GeoRefWebserviceFactory(context);
  }
}
