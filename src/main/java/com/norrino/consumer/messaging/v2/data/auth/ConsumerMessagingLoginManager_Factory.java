/*
 * Supplies ConsumerMessagingLoginManager to Dagger by pairing the shared messaging library's
 * MessagingLoginManager with a ClientConversationDataSource. Each get() reads both providers in
 * constructor order and builds a new manager through newInstance. create builds the factory from
 * the two providers.
 */
package com.norrino.consumer.messaging.v2.data.auth;

import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsumerMessagingLoginManager_Factory implements Factory<ConsumerMessagingLoginManager> {
  private final Provider<MessagingLoginManager> messagingLoginManagerProvider;

  private final Provider<ClientConversationDataSource> clientConversationDataSourceProvider;

  public ConsumerMessagingLoginManager_Factory(
      Provider<MessagingLoginManager> messagingLoginManagerProvider,
      Provider<ClientConversationDataSource> clientConversationDataSourceProvider) {
    this.messagingLoginManagerProvider = messagingLoginManagerProvider;
    this.clientConversationDataSourceProvider = clientConversationDataSourceProvider;
  }

  @Override
  public ConsumerMessagingLoginManager get() {
    // Both providers are read on every call, so any scoping of the dependencies is decided by the
    // providers, not here.
    return newInstance(messagingLoginManagerProvider.get(), clientConversationDataSourceProvider.get());
  }

  public static ConsumerMessagingLoginManager_Factory create(
      Provider<MessagingLoginManager> messagingLoginManagerProvider,
      Provider<ClientConversationDataSource> clientConversationDataSourceProvider) {
    return new ConsumerMessagingLoginManager_Factory(messagingLoginManagerProvider, clientConversationDataSourceProvider);
  }

  // Builds the manager directly from resolved values, skipping the providers.
  public static ConsumerMessagingLoginManager newInstance(
      MessagingLoginManager messagingLoginManager,
      ClientConversationDataSource clientConversationDataSource) {
    return new ConsumerMessagingLoginManager(messagingLoginManager, clientConversationDataSource);
  }
}
