/*
 * Serves as the Dagger factory for GetPrefixedMessagingSpIdUseCase, which needs no dependencies,
 * so get() simply constructs a new use case each time.
 */
package com.norrino.consumer.messaging.v2.domain.urn;

import dagger.internal.Factory;

public final class GetPrefixedMessagingSpIdUseCase_Factory implements Factory<GetPrefixedMessagingSpIdUseCase> {
  @Override
  public GetPrefixedMessagingSpIdUseCase get() {
    return newInstance();
  }

  public static GetPrefixedMessagingSpIdUseCase_Factory create() {
    // The holder class defers creating the shared factory until first use, and every create()
    // returns that one instance.
    return InstanceHolder.INSTANCE;
  }

  public static GetPrefixedMessagingSpIdUseCase newInstance() {
    return new GetPrefixedMessagingSpIdUseCase();
  }

  private static final class InstanceHolder {
    static final GetPrefixedMessagingSpIdUseCase_Factory INSTANCE = new GetPrefixedMessagingSpIdUseCase_Factory();
  }
}
