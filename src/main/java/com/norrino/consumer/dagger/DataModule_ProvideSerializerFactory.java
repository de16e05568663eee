/*
 * Supplies AuthStateSerializer from DataModule.provideSerializer, which takes no inputs, so one
 * factory object serves every caller.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.authentication.AuthStateSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideSerializerFactory implements Factory<AuthStateSerializer> {
  @Override
  public AuthStateSerializer get() {
    return provideSerializer();
  }

  public static DataModule_ProvideSerializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthStateSerializer provideSerializer() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSerializer());
  }

  /**
   * Holder class: the JVM creates INSTANCE only when create() first touches it, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final DataModule_ProvideSerializerFactory INSTANCE = new DataModule_ProvideSerializerFactory();
  }
}
