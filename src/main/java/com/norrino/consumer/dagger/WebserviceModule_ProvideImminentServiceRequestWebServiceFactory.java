/*
 * Serves ImminentServiceRequestWebservice to the graph. get() pulls the application context from
 * its provider and calls the module's method on the held WebserviceModule instance, which asks the
 * interface's Factory to build the service. The result is not cached, so every get() goes through
 * that build again.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.webservice.servicerequest.ImminentServiceRequestWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideImminentServiceRequestWebServiceFactory implements Factory<ImminentServiceRequestWebservice> {
  /**
   * Needed because WebserviceModule is a class, and its provider methods run on this instance.
   */
  private final WebserviceModule module;

  private final Provider<Context> contextProvider;

  public WebserviceModule_ProvideImminentServiceRequestWebServiceFactory(WebserviceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImminentServiceRequestWebservice get() {
    return provideImminentServiceRequestWebService(module, contextProvider.get());
  }

  public static WebserviceModule_ProvideImminentServiceRequestWebServiceFactory create(WebserviceModule module, Provider<Context> contextProvider) {
    return new WebserviceModule_ProvideImminentServiceRequestWebServiceFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if the module yields null.
   */
  public static ImminentServiceRequestWebservice provideImminentServiceRequestWebService(WebserviceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideImminentServiceRequestWebService(context));
  }
}
