/*
 * Implements MessageThreadManager.Factory by forwarding each create call, with its conversation
 * sid and dispatcher, to a delegate factory. The static create wraps one such instance in a
 * Provider that always returns that same object.
 */
package com.obridex.androidmessaging.v2.messages.data;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MessageThreadManager_Factory_Impl implements MessageThreadManager.Factory {
  private final MessageThreadManager_Factory delegateFactory;

  MessageThreadManager_Factory_Impl(MessageThreadManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MessageThreadManager create(String conversationSid, CoroutineDispatcher ioDispatcher) {
    return delegateFactory.get(conversationSid, ioDispatcher);
  }

  public static Provider<MessageThreadManager.Factory> create(
      MessageThreadManager_Factory delegateFactory) {
    return InstanceFactory.create(new MessageThreadManager_Factory_Impl(delegateFactory));
  }
}
