/*
 * Exposes KeyModule.provide() as a stateless Factory<String>. create() returns one shared instance
 * held in a lazily loaded nested class, and provide() wraps the module call in a null check that
 * fails if the module returns null.
 */
package com.norrino.consumer.submitpath.view.address.form;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddressFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddressFormViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddressFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
