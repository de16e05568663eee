/*
 * Gives Dagger a stateless factory that builds a new BestMatchWebServiceFactory on every get()
 * call, while create() always returns the one shared factory held by InstanceHolder.
 */
package com.norrino.consumer.webservice.bestmatch;

import dagger.internal.Factory;

public final class BestMatchWebServiceFactory_Factory implements Factory<BestMatchWebServiceFactory> {
  @Override
  public BestMatchWebServiceFactory get() {
    return newInstance();
  }

  public static BestMatchWebServiceFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BestMatchWebServiceFactory newInstance() {
    return new BestMatchWebServiceFactory();
  }

  private static final class InstanceHolder {
    private static final BestMatchWebServiceFactory_Factory INSTANCE = new BestMatchWebServiceFactory_Factory();
  }
}
