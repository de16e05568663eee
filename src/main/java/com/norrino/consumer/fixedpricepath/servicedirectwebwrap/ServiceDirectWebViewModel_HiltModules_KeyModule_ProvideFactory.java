/*
 * Supplies the Boolean true that KeyModule registers by delegating to KeyModule.provide. One
 * shared instance lives in InstanceHolder, which the JVM initialises on first use, and create
 * always returns that instance.
 */
package com.norrino.consumer.fixedpricepath.servicedirectwebwrap;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceDirectWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServiceDirectWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServiceDirectWebViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ServiceDirectWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceDirectWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
