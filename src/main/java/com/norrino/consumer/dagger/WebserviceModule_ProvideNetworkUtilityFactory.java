/*
 * Serves NetworkUtility. Each get() resolves the application context and has the held module wrap
 * it in a new DefaultNetworkUtility. With no caching here, two get() calls give two distinct
 * objects.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.library.utility.NetworkUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideNetworkUtilityFactory implements Factory<NetworkUtility> {
  private final WebserviceModule module;

  private final Provider<Context> contextProvider;

  public WebserviceModule_ProvideNetworkUtilityFactory(WebserviceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtility get() {
    return provideNetworkUtility(module, contextProvider.get());
  }

  public static WebserviceModule_ProvideNetworkUtilityFactory create(WebserviceModule module, Provider<Context> contextProvider) {
    return new WebserviceModule_ProvideNetworkUtilityFactory(module, contextProvider);
  }

  /**
   * Static entry point for callers holding a module and a context. It rejects a null result with
   * NullPointerException, though the module's constructor call cannot return null.
   */
  public static NetworkUtility provideNetworkUtility(WebserviceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkUtility(context));
  }
}
