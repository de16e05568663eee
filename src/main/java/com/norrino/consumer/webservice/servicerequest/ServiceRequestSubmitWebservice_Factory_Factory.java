/*
 * Dagger factory for ServiceRequestSubmitWebservice.Factory. get() builds a new instance through
 * newInstance on every call, while create() hands out one shared factory held in a nested class.
 */
package com.norrino.consumer.webservice.servicerequest;

import dagger.internal.Factory;

public final class ServiceRequestSubmitWebservice_Factory_Factory implements Factory<ServiceRequestSubmitWebservice.Factory> {
  @Override
  public ServiceRequestSubmitWebservice.Factory get() {
    return newInstance();
  }

  public static ServiceRequestSubmitWebservice_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceRequestSubmitWebservice.Factory newInstance() {
    return new ServiceRequestSubmitWebservice.Factory();
  }

  /**
   * The JVM initialises this holder on first access, so the shared factory is created lazily on
   * the first create() call.
   */
  private static final class InstanceHolder {
    private static final ServiceRequestSubmitWebservice_Factory_Factory INSTANCE = new ServiceRequestSubmitWebservice_Factory_Factory();
  }
}
