/*
 * Supplies the view model key string from KeyModule.provide after checking that it is not null.
 * create always returns one shared instance.
 */
package com.norrino.consumer.mypros.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyProsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyProsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyProsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the shared instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final MyProsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyProsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
