/*
 * Supplies EnvUtils by calling provideEnvironmentUtils on the WebserviceModule instance given at
 * construction, on every get, and throws if it returns null.
 */
package com.norrino.consumer.dagger;

import com.norrino.library.env.EnvUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebserviceModule_ProvideEnvironmentUtilsFactory implements Factory<EnvUtils> {
  // The module is supplied by the caller; unlike the factories that call a module singleton, this
  // factory builds none.
  private final WebserviceModule module;

  public WebserviceModule_ProvideEnvironmentUtilsFactory(WebserviceModule module) {
    this.module = module;
  }

  @Override
  public EnvUtils get() {
    return provideEnvironmentUtils(module);
  }

  // Takes no provider, because the module method needs no inputs.
  public static WebserviceModule_ProvideEnvironmentUtilsFactory create(WebserviceModule module) {
    return new WebserviceModule_ProvideEnvironmentUtilsFactory(module);
  }

  public static EnvUtils provideEnvironmentUtils(WebserviceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentUtils());
  }
}
