/*
 * Serves ProsWebservice. get() resolves the context and has the held module build the service
 * through ConsumerWebserviceFactory with default settings. Each get() repeats that build, as
 * nothing is cached.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.webservice.pros.ProsWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideProsWebserviceFactory implements Factory<ProsWebservice> {
  /**
   * The module instance the provider method runs on, since WebserviceModule is a class rather than
   * an object.
   */
  private final WebserviceModule module;

  private final Provider<Context> contextProvider;

  public WebserviceModule_ProvideProsWebserviceFactory(WebserviceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProsWebservice get() {
    return provideProsWebservice(module, contextProvider.get());
  }

  public static WebserviceModule_ProvideProsWebserviceFactory create(WebserviceModule module, Provider<Context> contextProvider) {
    return new WebserviceModule_ProvideProsWebserviceFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static ProsWebservice provideProsWebservice(WebserviceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideProsWebservice(context));
  }
}
