/*
 * Supplies, as a Dagger factory, the String that
 * EditProfileViewModel_HiltModules.KeyModule.provide() returns, failing on null; get() and the
 * static provide() give the same value, and create() hands out one shared factory.
 */
package com.norrino.consumer.editprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE only when create() first touches this holder, lazily and once, without
   * locking.
   */
  private static final class InstanceHolder {
    private static final EditProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
