/*
 * Supplies ServiceProviderWebservice to the dependency graph. get pulls a Context from its
 * provider on every call and hands it to the module's provideServiceProviderWebservice, so no
 * instance is cached here.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.webservice.serviceprovider.ServiceProviderWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideServiceProviderWebserviceFactory implements Factory<ServiceProviderWebservice> {
  private final WebserviceModule module;

  private final Provider<Context> contextProvider;

  public WebserviceModule_ProvideServiceProviderWebserviceFactory(WebserviceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceProviderWebservice get() {
    return provideServiceProviderWebservice(module, contextProvider.get());
  }

  public static WebserviceModule_ProvideServiceProviderWebserviceFactory create(WebserviceModule module, Provider<Context> contextProvider) {
    return new WebserviceModule_ProvideServiceProviderWebserviceFactory(module, contextProvider);
  }

  /**
   * Static, so a component can call the module method directly without a factory instance.
   */
  public static ServiceProviderWebservice provideServiceProviderWebservice(WebserviceModule instance, Context context) {
    // A null from the module method fails here with an error instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceProviderWebservice(context));
  }
}
