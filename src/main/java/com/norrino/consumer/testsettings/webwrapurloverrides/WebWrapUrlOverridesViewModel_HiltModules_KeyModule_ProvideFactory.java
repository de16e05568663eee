/*
 * Exposes KeyModule.provide as a Factory of Boolean. get boxes the true the module returns, and
 * create always hands back the single instance that the holder class builds on first use.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides;

import dagger.internal.Factory;

public final class WebWrapUrlOverridesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WebWrapUrlOverridesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WebWrapUrlOverridesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WebWrapUrlOverridesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebWrapUrlOverridesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
