/*
 * Serves ServiceRequestSubmitWebservice. get() resolves the injected
 * ServiceRequestSubmitWebservice.Factory and the application context, then the held module calls
 * that factory's createWebservice with the context. The service thus depends on whichever binding
 * supplies the factory, and no result is kept between calls.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.webservice.servicerequest.ServiceRequestSubmitWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideServiceRequestSubmitWebserviceFactory implements Factory<ServiceRequestSubmitWebservice> {
  private final WebserviceModule module;

  /**
   * Unlike most factories for WebserviceModule, one dependency is itself a factory from the graph,
   * and it is fetched afresh on each get().
   */
  private final Provider<ServiceRequestSubmitWebservice.Factory> factoryProvider;

  private final Provider<Context> contextProvider;

  public WebserviceModule_ProvideServiceRequestSubmitWebserviceFactory(WebserviceModule module, Provider<ServiceRequestSubmitWebservice.Factory> factoryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceRequestSubmitWebservice get() {
    // The factory is requested before the context, matching the module method's parameter order.
    return provideServiceRequestSubmitWebservice(module, factoryProvider.get(), contextProvider.get());
  }

  public static WebserviceModule_ProvideServiceRequestSubmitWebserviceFactory create(WebserviceModule module, Provider<ServiceRequestSubmitWebservice.Factory> factoryProvider, Provider<Context> contextProvider) {
    return new WebserviceModule_ProvideServiceRequestSubmitWebserviceFactory(module, factoryProvider, contextProvider);
  }

  public static ServiceRequestSubmitWebservice provideServiceRequestSubmitWebservice(WebserviceModule instance, ServiceRequestSubmitWebservice.Factory factory, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceRequestSubmitWebservice(factory, context));
  }
}
