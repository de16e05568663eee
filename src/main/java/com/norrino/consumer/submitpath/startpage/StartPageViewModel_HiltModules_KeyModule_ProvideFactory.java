/*
 * Provides StartPageViewModel's key string from KeyModule through Dagger's Factory interface and
 * checks it with checkNotNullFromProvides. Since the factory holds no state, create returns the
 * one instance kept in the nested holder class.
 */
package com.norrino.consumer.submitpath.startpage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StartPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StartPageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StartPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
