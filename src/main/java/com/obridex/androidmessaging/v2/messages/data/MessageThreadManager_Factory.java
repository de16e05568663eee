/*
 * Builds a MessageThreadManager for one conversation. The caller supplies the conversation sid and
 * an IO dispatcher at call time, while the conversations client manager, messages repository and
 * client conversation repository come from providers stored in the factory. Unlike the module
 * factories it does not implement Factory, because get() needs those two runtime arguments. Each
 * get() creates a new MessageThreadManager.
 */
package com.obridex.androidmessaging.v2.messages.data;

import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;

import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MessageThreadManager_Factory {
  private final Provider<ConversationsClientManager> conversationsClientManagerProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<ClientConversationRepository> clientConversationRepositoryProvider;

  public MessageThreadManager_Factory(
      Provider<ConversationsClientManager> conversationsClientManagerProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider) {
    this.conversationsClientManagerProvider = conversationsClientManagerProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.clientConversationRepositoryProvider = clientConversationRepositoryProvider;
  }

  /**
   * Dependencies are resolved on each call, then ordered as the constructor expects: sid first,
   * the three dependencies, dispatcher last.
   */
  public MessageThreadManager get(String conversationSid, CoroutineDispatcher ioDispatcher) {
    return newInstance(conversationSid, conversationsClientManagerProvider.get(), messagesRepositoryProvider.get(), clientConversationRepositoryProvider.get(), ioDispatcher);
  }

  /**
   * Accepts plain javax.inject providers and wraps each with Providers.asDaggerProvider so the
   * constructor, which takes dagger.internal.Provider, can store them.
   */
  public static MessageThreadManager_Factory create(
      javax.inject.Provider<ConversationsClientManager> conversationsClientManagerProvider,
      javax.inject.Provider<MessagesRepository> messagesRepositoryProvider,
      javax.inject.Provider<ClientConversationRepository> clientConversationRepositoryProvider) {
    return new MessageThreadManager_Factory(Providers.asDaggerProvider(conversationsClientManagerProvider), Providers.asDaggerProvider(messagesRepositoryProvider), Providers.asDaggerProvider(clientConversationRepositoryProvider));
  }

  /**
   * Takes dagger.internal.Provider values as they are, with no wrapping.
   */
  public static MessageThreadManager_Factory create(
      Provider<ConversationsClientManager> conversationsClientManagerProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider) {
    return new MessageThreadManager_Factory(conversationsClientManagerProvider, messagesRepositoryProvider, clientConversationRepositoryProvider);
  }

  /**
   * Builds the manager directly from values already in hand, bypassing the providers; get() routes
   * through here.
   */
  public static MessageThreadManager newInstance(String conversationSid,
      ConversationsClientManager conversationsClientManager, MessagesRepository messagesRepository,
      ClientConversationRepository clientConversationRepository, CoroutineDispatcher ioDispatcher) {
    return new MessageThreadManager(conversationSid, conversationsClientManager, messagesRepository, clientConversationRepository, ioDispatcher);
  }
}
