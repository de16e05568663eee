/*
 * Serves MobileBFFWebservice.Factory to the graph. It needs no providers because the module method
 * takes no arguments, and each get() asks the held module for a fresh FactoryImpl.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.webservice.bff.MobileBFFWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebserviceModule_ProvideMobileBFFWebserviceFactoryFactory implements Factory<MobileBFFWebservice.Factory> {
  private final WebserviceModule module;

  public WebserviceModule_ProvideMobileBFFWebserviceFactoryFactory(WebserviceModule module) {
    this.module = module;
  }

  @Override
  public MobileBFFWebservice.Factory get() {
    return provideMobileBFFWebserviceFactory(module);
  }

  public static WebserviceModule_ProvideMobileBFFWebserviceFactoryFactory create(WebserviceModule module) {
    return new WebserviceModule_ProvideMobileBFFWebserviceFactoryFactory(module);
  }

  /**
   * Static form for callers that hold the module; a null result throws NullPointerException.
   */
  public static MobileBFFWebservice.Factory provideMobileBFFWebserviceFactory(WebserviceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileBFFWebserviceFactory());
  }
}
