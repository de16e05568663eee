/*
 * Implements MessageThreadViewModelFactory.Factory by passing each call's query params, text
 * message argument and dispatcher to a delegate factory. The static create wraps a single instance
 * in a Provider that hands back the same object each time.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel;

import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams;
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MessageThreadViewModelFactory_Factory_Impl implements MessageThreadViewModelFactory.Factory {
  private final MessageThreadViewModelFactory_Factory delegateFactory;

  MessageThreadViewModelFactory_Factory_Impl(
      MessageThreadViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MessageThreadViewModelFactory create(ConversationQueryParams conversationQueryParams,
      TextMessageArg textMessageArg, CoroutineDispatcher ioDispatcher) {
    // The delegate takes the dispatcher first, then the query params and the text argument. This
    // is a different order from this method's own parameters.
    return delegateFactory.get(ioDispatcher, conversationQueryParams, textMessageArg);
  }

  public static Provider<MessageThreadViewModelFactory.Factory> create(
      MessageThreadViewModelFactory_Factory delegateFactory) {
    return InstanceFactory.create(new MessageThreadViewModelFactory_Factory_Impl(delegateFactory));
  }
}
