/*
 * Supplies AuthWebViewDataSerializer from the DataModule singleton on each get, rejecting null;
 * the factory has no state, so create always returns one shared instance.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.authentication.AuthWebViewDataSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideAuthWebViewDataSerializerFactory implements Factory<AuthWebViewDataSerializer> {
  @Override
  public AuthWebViewDataSerializer get() {
    return provideAuthWebViewDataSerializer();
  }

  public static DataModule_ProvideAuthWebViewDataSerializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthWebViewDataSerializer provideAuthWebViewDataSerializer() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAuthWebViewDataSerializer());
  }

  // The nested holder delays making the shared factory until create first reads INSTANCE, and JVM
  // class initialization makes it only once.
  private static final class InstanceHolder {
    static final DataModule_ProvideAuthWebViewDataSerializerFactory INSTANCE = new DataModule_ProvideAuthWebViewDataSerializerFactory();
  }
}
