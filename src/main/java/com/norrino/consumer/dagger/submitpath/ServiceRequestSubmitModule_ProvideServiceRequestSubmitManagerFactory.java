/*
 * Supplies a ServiceRequestSubmitManager to Dagger's object graph. get() pulls the submit logic, a
 * Context and a webservice factory from their providers, then passes them to the static provide
 * method, which delegates to ServiceRequestSubmitModule.INSTANCE. checkNotNullFromProvides rejects
 * a null result instead of passing it on. Each get() asks the module again, so whether callers
 * share one manager depends on the module or on the scope wrapped around this factory.
 */
package com.norrino.consumer.dagger.submitpath;

import android.content.Context;

import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitLogic;
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager;
import com.norrino.consumer.webservice.servicerequest.ServiceRequestSubmitWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceRequestSubmitModule_ProvideServiceRequestSubmitManagerFactory implements Factory<ServiceRequestSubmitManager> {
  /**
   * Providers are stored rather than values, so each dependency is resolved only when get() runs
   * and keeps its own scope.
   */
  private final Provider<ServiceRequestSubmitLogic> serviceRequestSubmitLogicProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ServiceRequestSubmitWebservice.Factory> webServiceFactoryProvider;

  public ServiceRequestSubmitModule_ProvideServiceRequestSubmitManagerFactory(
      Provider<ServiceRequestSubmitLogic> serviceRequestSubmitLogicProvider,
      Provider<Context> contextProvider,
      Provider<ServiceRequestSubmitWebservice.Factory> webServiceFactoryProvider) {
    this.serviceRequestSubmitLogicProvider = serviceRequestSubmitLogicProvider;
    this.contextProvider = contextProvider;
    this.webServiceFactoryProvider = webServiceFactoryProvider;
  }

  @Override
  public ServiceRequestSubmitManager get() {
    return provideServiceRequestSubmitManager(serviceRequestSubmitLogicProvider.get(), contextProvider.get(), webServiceFactoryProvider.get());
  }

  public static ServiceRequestSubmitModule_ProvideServiceRequestSubmitManagerFactory create(
      Provider<ServiceRequestSubmitLogic> serviceRequestSubmitLogicProvider,
      Provider<Context> contextProvider,
      Provider<ServiceRequestSubmitWebservice.Factory> webServiceFactoryProvider) {
    return new ServiceRequestSubmitModule_ProvideServiceRequestSubmitManagerFactory(serviceRequestSubmitLogicProvider, contextProvider, webServiceFactoryProvider);
  }

  /**
   * Static entry point that works without a factory instance; it throws NullPointerException if
   * the module returns null.
   */
  public static ServiceRequestSubmitManager provideServiceRequestSubmitManager(
      ServiceRequestSubmitLogic serviceRequestSubmitLogic, Context context,
      ServiceRequestSubmitWebservice.Factory webServiceFactory) {
    return Preconditions.checkNotNullFromProvides(ServiceRequestSubmitModule.INSTANCE.provideServiceRequestSubmitManager(serviceRequestSubmitLogic, context, webServiceFactory));
  }
}
