/*
 * Supplies GetMessagingV2ApiEnabledUseCase instances to Dagger, built from a single
 * DispatcherProvider dependency. get() takes a value from the stored provider on each call and
 * passes it to newInstance. The create overloads accept either provider type and adapt
 * javax.inject ones through Providers.asDaggerProvider.
 */
package com.norrino.consumer.messaging.v2.domain;

import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetMessagingV2ApiEnabledUseCase_Factory implements Factory<GetMessagingV2ApiEnabledUseCase> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetMessagingV2ApiEnabledUseCase_Factory(Provider<DispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetMessagingV2ApiEnabledUseCase get() {
    // The dispatcher is read when the use case is requested, not when this factory is built.
    return newInstance(dispatcherProvider.get());
  }

  public static GetMessagingV2ApiEnabledUseCase_Factory create(
      javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
    return new GetMessagingV2ApiEnabledUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  public static GetMessagingV2ApiEnabledUseCase_Factory create(
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetMessagingV2ApiEnabledUseCase_Factory(dispatcherProvider);
  }

  public static GetMessagingV2ApiEnabledUseCase newInstance(DispatcherProvider dispatcherProvider) {
    return new GetMessagingV2ApiEnabledUseCase(dispatcherProvider);
  }
}
