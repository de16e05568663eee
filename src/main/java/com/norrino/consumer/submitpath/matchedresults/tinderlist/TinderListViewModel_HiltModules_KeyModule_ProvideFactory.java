/*
 * Serves the view-model key string through Dagger's Factory interface. get() and provide() both
 * return KeyModule.provide() after a non-null check. create() always hands back one lazily built
 * shared instance, since the factory keeps no state.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TinderListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TinderListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module ever returned null instead of passing null
    // onward.
    return Preconditions.checkNotNullFromProvides(TinderListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TinderListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TinderListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
