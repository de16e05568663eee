/*
 * Dagger Factory for MessagingAuthenticationRepository that needs no inputs: get() calls the
 * module's no-argument provideMessagingAuthenticationRepository each time, and create() hands out
 * one shared factory instance.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingV2SingletonModule_ProvideMessagingAuthenticationRepositoryFactory implements Factory<MessagingAuthenticationRepository> {
  @Override
  public MessagingAuthenticationRepository get() {
    return provideMessagingAuthenticationRepository();
  }

  public static MessagingV2SingletonModule_ProvideMessagingAuthenticationRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessagingAuthenticationRepository provideMessagingAuthenticationRepository() {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideMessagingAuthenticationRepository());
  }

  /**
   * The JVM initializes this holder on first use, so the single factory is built the first time
   * create() runs, not when the outer class loads.
   */
  private static final class InstanceHolder {
    private static final MessagingV2SingletonModule_ProvideMessagingAuthenticationRepositoryFactory INSTANCE = new MessagingV2SingletonModule_ProvideMessagingAuthenticationRepositoryFactory();
  }
}
