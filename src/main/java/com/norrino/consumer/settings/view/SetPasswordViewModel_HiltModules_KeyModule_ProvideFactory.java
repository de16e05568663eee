/*
 * Exposes KeyModule.provide as a Dagger Factory of String. get and the static provide both lead to
 * the module method. create returns a single shared instance, since the factory has no fields.
 */
package com.norrino.consumer.settings.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @SuppressWarnings("KotlinInternalInJava")
  public SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  @Override
  public String get() {
    return provide();
  }

  public static SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails at
    // this point.
    return Preconditions.checkNotNullFromProvides(SetPasswordViewModel_HiltModules.KeyModule.provide());
  }

  @SuppressWarnings("ModifiedButNotUsed")
  private static final class InstanceHolder {
    private static final SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
