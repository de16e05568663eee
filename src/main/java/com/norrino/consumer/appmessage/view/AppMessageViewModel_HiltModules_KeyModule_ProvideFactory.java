/*
 * Serves the string from AppMessageViewModel_HiltModules.KeyModule.provide as a Dagger Factory.
 * get delegates to provide, which checks the module result for null with Preconditions.
 */
package com.norrino.consumer.appmessage.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppMessageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds a single factory instance, created lazily by the JVM when create first touches this
   * class.
   */
  private static final class InstanceHolder {
    private static final AppMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
