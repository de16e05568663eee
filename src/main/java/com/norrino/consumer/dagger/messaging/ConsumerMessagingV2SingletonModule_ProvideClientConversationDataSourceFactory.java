/*
 * Resolves the messaging library's ClientConversationDataSource from six inputs: the conversations
 * API, the authentication repository, the app property manager, the conversations client token
 * repository, the enhanced inbox repository and a dispatcher provider. get pulls each input from
 * its provider and passes them, in that fixed order, to
 * ConsumerMessagingV2SingletonModule.INSTANCE.provideClientConversationDataSource. This factory
 * caches nothing, so any sharing of the result comes from how the graph scopes this binding.
 */
package com.norrino.consumer.dagger.messaging;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.messaging.v2.data.api.ConversationsApi;
import com.norrino.consumer.messaging.v2.data.client.ConversationsClientTokenRepository;
import com.norrino.consumer.messaging.v2.data.enhancedinbox.EnhancedInboxRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.utils.DispatcherProvider;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsumerMessagingV2SingletonModule_ProvideClientConversationDataSourceFactory implements Factory<ClientConversationDataSource> {
  /**
   * Providers are held rather than values, so none of the six inputs is created until get runs.
   */
  private final Provider<ConversationsApi> conversationsApiProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider;

  private final Provider<EnhancedInboxRepository> enhancedInboxRepositoryProvider;

  /**
   * The doubled name follows the pattern of the other fields, since this is a provider of
   * DispatcherProvider.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Arguments are forwarded by position. Each has a distinct type, so a reordering shows up as a
   * compile error rather than as wrong wiring.
   */
  public ConsumerMessagingV2SingletonModule_ProvideClientConversationDataSourceFactory(Provider<ConversationsApi> conversationsApiProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider, Provider<EnhancedInboxRepository> enhancedInboxRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.conversationsApiProvider = conversationsApiProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.conversationsClientTokenRepositoryProvider = conversationsClientTokenRepositoryProvider;
    this.enhancedInboxRepositoryProvider = enhancedInboxRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ClientConversationDataSource get() {
    // Evaluated left to right, with the API first and the dispatcher provider last. A provider
    // that throws stops the later ones from being requested.
    return provideClientConversationDataSource(conversationsApiProvider.get(), authenticationRepositoryProvider.get(), appPropertyManagerProvider.get(), conversationsClientTokenRepositoryProvider.get(), enhancedInboxRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Static creator that takes the same six providers as the constructor, in the same order.
   */
  public static ConsumerMessagingV2SingletonModule_ProvideClientConversationDataSourceFactory create(Provider<ConversationsApi> conversationsApiProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider, Provider<EnhancedInboxRepository> enhancedInboxRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ConsumerMessagingV2SingletonModule_ProvideClientConversationDataSourceFactory(conversationsApiProvider, authenticationRepositoryProvider, appPropertyManagerProvider, conversationsClientTokenRepositoryProvider, enhancedInboxRepositoryProvider, dispatcherProviderProvider);
  }

  public static ClientConversationDataSource provideClientConversationDataSource(ConversationsApi conversationsApi, AuthenticationRepository authenticationRepository, AppPropertyManager appPropertyManager, ConversationsClientTokenRepository conversationsClientTokenRepository, EnhancedInboxRepository enhancedInboxRepository, DispatcherProvider dispatcherProvider) {
    // The six values pass through unchanged, and a null result from the module raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConsumerMessagingV2SingletonModule.INSTANCE.provideClientConversationDataSource(conversationsApi, authenticationRepository, appPropertyManager, conversationsClientTokenRepository, enhancedInboxRepository, dispatcherProvider));
  }
}
