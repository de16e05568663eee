/*
 * Exposes KeyModule's class-name string as a Factory<String>. get() and the static provide() both
 * delegate to KeyModule.provide(), wrapped in a non-null check.
 */
package com.norrino.consumer.myprojects.view.v3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyProjectsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyProjectsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance kept in a nested holder class, which the JVM initializes on
    // first use of create(); every later call reuses it.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null instead of passing null
    // onward.
    return Preconditions.checkNotNullFromProvides(MyProjectsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyProjectsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyProjectsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
