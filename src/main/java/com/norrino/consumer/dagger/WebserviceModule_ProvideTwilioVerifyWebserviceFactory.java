/*
 * Dagger factory that builds the TwilioVerifyWebservice from WebserviceModule's provider method,
 * given an Android Context. Each get() pulls a Context from its provider and hands both to the
 * static provideTwilioVerifyWebservice. That method throws a NullPointerException if the module
 * returns null. The factory keeps no instance, so whether a result is shared depends on the
 * component's scoping.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.fixedpricepath.verifyotp.TwilioVerifyWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideTwilioVerifyWebserviceFactory implements Factory<TwilioVerifyWebservice> {
  private final WebserviceModule module;

  private final Provider<Context> contextProvider;

  public WebserviceModule_ProvideTwilioVerifyWebserviceFactory(WebserviceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TwilioVerifyWebservice get() {
    return provideTwilioVerifyWebservice(module, contextProvider.get());
  }

  public static WebserviceModule_ProvideTwilioVerifyWebserviceFactory create(WebserviceModule module, Provider<Context> contextProvider) {
    return new WebserviceModule_ProvideTwilioVerifyWebserviceFactory(module, contextProvider);
  }

  public static TwilioVerifyWebservice provideTwilioVerifyWebservice(WebserviceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTwilioVerifyWebservice(context));
  }
}
