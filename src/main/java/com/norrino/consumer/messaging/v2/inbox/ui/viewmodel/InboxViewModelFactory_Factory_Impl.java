/*
 * Adapts InboxViewModelFactory_Factory to the InboxViewModelFactory.Factory interface: create(Uri)
 * forwards to the delegate's get(Uri). The static create wraps one adapter in an InstanceFactory,
 * whose get returns that same adapter to every injection site.
 */
package com.norrino.consumer.messaging.v2.inbox.ui.viewmodel;

import android.net.Uri;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class InboxViewModelFactory_Factory_Impl implements InboxViewModelFactory.Factory {
  private final InboxViewModelFactory_Factory delegateFactory;

  InboxViewModelFactory_Factory_Impl(InboxViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InboxViewModelFactory create(Uri conversationDeepLinkUri) {
    return delegateFactory.get(conversationDeepLinkUri);
  }

  public static Provider<InboxViewModelFactory.Factory> create(
      InboxViewModelFactory_Factory delegateFactory) {
    return InstanceFactory.create(new InboxViewModelFactory_Factory_Impl(delegateFactory));
  }
}
