/*
 * Dagger factory for the String that WebserviceModule builds from a Context as the user agent.
 * Each get() reads the Context provider and calls the module again, with no caching in this
 * factory. The static provideUserAgent can also be called directly and throws a
 * NullPointerException when the module method yields null.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideUserAgentFactory implements Factory<String> {
  private final WebserviceModule module;

  private final Provider<Context> contextProvider;

  public WebserviceModule_ProvideUserAgentFactory(WebserviceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideUserAgent(module, contextProvider.get());
  }

  public static WebserviceModule_ProvideUserAgentFactory create(WebserviceModule module, Provider<Context> contextProvider) {
    return new WebserviceModule_ProvideUserAgentFactory(module, contextProvider);
  }

  public static String provideUserAgent(WebserviceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgent(context));
  }
}
