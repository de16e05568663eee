/*
 * Supplies the view model's key string to Dagger. get() and the static provide() both call
 * KeyModule.provide() and pass the result through a check that throws if it is null. create()
 * returns one shared, stateless factory instance.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CombinedMatchProjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CombinedMatchProjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CombinedMatchProjectDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Delays creating the single instance until create() first touches this class; JVM class
   * initialization ensures it is built only once.
   */
  private static final class InstanceHolder {
    private static final CombinedMatchProjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CombinedMatchProjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
