/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. It holds no state, so create() always
 * returns one shared instance kept in a holder class. provide() passes the module's result through
 * Preconditions.checkNotNullFromProvides, which rejects a null key.
 */
package com.norrino.consumer.messaging.v2.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageThreadContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageThreadContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MessageThreadContainerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE once, the first time InstanceHolder is touched, so
   * the instance is created lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final MessageThreadContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageThreadContainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
