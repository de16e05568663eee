/*
 * Serves InstantBookingRxWebservice the same way as the flow variant's factory. get() resolves the
 * context, and the held module builds the service through ConsumerWebserviceFactory without an
 * explicit client framework. No result is kept, so each get() builds anew.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.webservice.instantbooking.InstantBookingRxWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideInstantBookingRxWebserviceFactory implements Factory<InstantBookingRxWebservice> {
  private final WebserviceModule module;

  private final Provider<Context> contextProvider;

  /**
   * Stores both arguments without calling either, so construction triggers no build.
   */
  public WebserviceModule_ProvideInstantBookingRxWebserviceFactory(WebserviceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstantBookingRxWebservice get() {
    return provideInstantBookingRxWebservice(module, contextProvider.get());
  }

  public static WebserviceModule_ProvideInstantBookingRxWebserviceFactory create(WebserviceModule module, Provider<Context> contextProvider) {
    return new WebserviceModule_ProvideInstantBookingRxWebserviceFactory(module, contextProvider);
  }

  /**
   * Fails with NullPointerException if the module method returns null.
   */
  public static InstantBookingRxWebservice provideInstantBookingRxWebservice(WebserviceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstantBookingRxWebservice(context));
  }
}
