/*
 * Supplies the Boolean true from KeyModule.provide() through one shared factory instance.
 */
package com.norrino.consumer.account.login.viewmodel;

import dagger.internal.Factory;

public final class LoginWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result on each call.
    return provide();
  }

  public static LoginWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded on first use, so the singleton is created lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginWebViewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LoginWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginWebViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
