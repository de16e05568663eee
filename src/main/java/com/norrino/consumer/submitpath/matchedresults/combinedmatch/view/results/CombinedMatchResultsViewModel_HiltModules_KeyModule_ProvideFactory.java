/*
 * Supplies the view model key string by delegating to KeyModule.provide, and rejects a null result
 * with an exception.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CombinedMatchResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CombinedMatchResultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance is returned. The JVM creates it lazily,
    // the first time InstanceHolder is accessed.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CombinedMatchResultsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CombinedMatchResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CombinedMatchResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
