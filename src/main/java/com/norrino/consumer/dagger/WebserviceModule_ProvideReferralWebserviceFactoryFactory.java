/*
 * Serves ReferralWebservice.Factory. With no arguments to resolve, get() just asks the held
 * module, which returns a fresh FactoryImpl each time.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.referralsandcredits.ReferralWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebserviceModule_ProvideReferralWebserviceFactoryFactory implements Factory<ReferralWebservice.Factory> {
  private final WebserviceModule module;

  public WebserviceModule_ProvideReferralWebserviceFactoryFactory(WebserviceModule module) {
    this.module = module;
  }

  @Override
  public ReferralWebservice.Factory get() {
    return provideReferralWebserviceFactory(module);
  }

  public static WebserviceModule_ProvideReferralWebserviceFactoryFactory create(WebserviceModule module) {
    return new WebserviceModule_ProvideReferralWebserviceFactoryFactory(module);
  }

  /**
   * Callers holding a module can use this directly; a null result throws NullPointerException
   * rather than reaching an injection site.
   */
  public static ReferralWebservice.Factory provideReferralWebserviceFactory(WebserviceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReferralWebserviceFactory());
  }
}
