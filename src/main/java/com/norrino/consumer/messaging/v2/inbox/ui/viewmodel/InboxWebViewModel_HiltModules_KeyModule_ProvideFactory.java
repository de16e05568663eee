/*
 * Acts as the Dagger factory for the KeyModule map entry, returning the value from
 * KeyModule.provide() on each get() call.
 */
package com.norrino.consumer.messaging.v2.inbox.ui.viewmodel;

import dagger.internal.Factory;

public final class InboxWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static InboxWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every create() returns the one holder instance, which is built lazily.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InboxWebViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InboxWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InboxWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
