/*
 * Serves InstantBookingFlowWebservice. Each get() resolves the context and has the held module
 * build the service through ConsumerWebserviceFactory with its default client framework. Nothing
 * is stored between calls, so repeated get() calls each build again.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.webservice.instantbooking.InstantBookingFlowWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideInstantBookingFlowWebserviceFactory implements Factory<InstantBookingFlowWebservice> {
  private final WebserviceModule module;

  private final Provider<Context> contextProvider;

  /**
   * Keeps the provider, not a context, so the context is fetched only when get() runs.
   */
  public WebserviceModule_ProvideInstantBookingFlowWebserviceFactory(WebserviceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstantBookingFlowWebservice get() {
    return provideInstantBookingFlowWebservice(module, contextProvider.get());
  }

  public static WebserviceModule_ProvideInstantBookingFlowWebserviceFactory create(WebserviceModule module, Provider<Context> contextProvider) {
    return new WebserviceModule_ProvideInstantBookingFlowWebserviceFactory(module, contextProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here rather than an injected null.
   */
  public static InstantBookingFlowWebservice provideInstantBookingFlowWebservice(WebserviceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstantBookingFlowWebservice(context));
  }
}
