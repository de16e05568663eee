/*
 * Exposes KeyModule.provide as a shared Dagger Factory of the CommonWebViewViewModel key string,
 * created lazily the first time create is called.
 */
package com.norrino.consumer.common.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommonWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If provide returned null, this check would throw instead of passing null into the set.
    return Preconditions.checkNotNullFromProvides(CommonWebViewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CommonWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonWebViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
