/*
 * Lets callers get a MoreViewModel through the MoreViewModel.Factory interface by forwarding every
 * request to a stored MoreViewModel_Factory. The two static methods differ only in the provider
 * type they return.
 */
package com.norrino.consumer.more;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts MoreViewModel_Factory to the MoreViewModel.Factory interface.
 */
public final class MoreViewModel_Factory_Impl implements MoreViewModel.Factory {
  private final MoreViewModel_Factory delegateFactory;

  MoreViewModel_Factory_Impl(MoreViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MoreViewModel create(boolean isRedesign) {
    // MoreViewModel takes no redesign flag, so the flag is not passed on.
    return delegateFactory.get();
  }

  public static Provider<MoreViewModel.Factory> create(MoreViewModel_Factory delegateFactory) {
    // InstanceFactory.create wraps the one adapter built here, so each get() on the returned
    // provider yields that same adapter.
    return InstanceFactory.create(new MoreViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MoreViewModel.Factory> createFactoryProvider(
      MoreViewModel_Factory delegateFactory) {
    // Same adapter as create, but exposed as a dagger.internal.Provider for callers that need that
    // type.
    return InstanceFactory.create(new MoreViewModel_Factory_Impl(delegateFactory));
  }
}
