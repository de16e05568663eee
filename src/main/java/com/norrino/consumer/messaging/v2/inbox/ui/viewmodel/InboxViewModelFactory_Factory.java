/*
 * Produces InboxViewModelFactory objects that need ten injected dependencies plus one Uri known
 * only at call time. The constructor stores a provider for each dependency. get(Uri) resolves all
 * ten providers and passes them, with the Uri, to newInstance, which forwards them in the same
 * order to the InboxViewModelFactory constructor. Unlike EnhancedInboxRepository_Factory, this
 * class implements no Dagger Factory interface, because its get takes an argument.
 * InboxViewModelFactory_Factory_Impl wraps it to expose the InboxViewModelFactory.Factory
 * interface.
 */
package com.norrino.consumer.messaging.v2.inbox.ui.viewmodel;

import android.net.Uri;

import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase;
import com.obridex.androidmessaging.v2.inbox.data.analytics.InboxEventLogger;
import com.obridex.androidmessaging.v2.inbox.data.compose.ComposeMessageDetailsRepository;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.utils.DispatcherProvider;

import javax.inject.Provider;

public final class InboxViewModelFactory_Factory {
  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  /**
   * Supplies the messaging library's MessagingAuthenticationRepository. The field name matches the
   * newInstance parameter authenticationRepository, not the AuthenticationRepository type used by
   * the other classes here.
   */
  private final Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<RetryMessagingLoginUseCase> retryMessagingLoginUseCaseProvider;

  private final Provider<ParticipantsRepository> participantsRepositoryProvider;

  private final Provider<ComposeMessageDetailsRepository> composeMessageDetailsRepositoryProvider;

  private final Provider<ClientConversationRepository> clientConversationRepositoryProvider;

  private final Provider<InboxEventLogger> inboxEventLoggerProvider;

  /**
   * This field and resourceProvider are Providers of the DispatcherProvider and ResourceProvider
   * types, so dispatcherProvider.get() returns a DispatcherProvider, not a dispatcher.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until get(Uri) is called, so creating this
   * object builds no dependency.
   */
  public InboxViewModelFactory_Factory(Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider,
      Provider<RetryMessagingLoginUseCase> retryMessagingLoginUseCaseProvider,
      Provider<ParticipantsRepository> participantsRepositoryProvider,
      Provider<ComposeMessageDetailsRepository> composeMessageDetailsRepositoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      Provider<InboxEventLogger> inboxEventLoggerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.retryMessagingLoginUseCaseProvider = retryMessagingLoginUseCaseProvider;
    this.participantsRepositoryProvider = participantsRepositoryProvider;
    this.composeMessageDetailsRepositoryProvider = composeMessageDetailsRepositoryProvider;
    this.clientConversationRepositoryProvider = clientConversationRepositoryProvider;
    this.inboxEventLoggerProvider = inboxEventLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * The Uri is passed straight through without checks, so a null Uri reaches the
   * InboxViewModelFactory constructor as is. All ten providers are resolved on every call, even
   * for a repeated Uri.
   */
  public InboxViewModelFactory get(Uri conversationDeepLinkUri) {
    // The Uri goes last, after the ten resolved dependencies, mirroring the parameter order of
    // newInstance and of the InboxViewModelFactory constructor.
    return newInstance(appPropertyManagerProvider.get(), conversationsRepositoryProvider.get(), authenticationRepositoryProvider.get(), retryMessagingLoginUseCaseProvider.get(), participantsRepositoryProvider.get(), composeMessageDetailsRepositoryProvider.get(), clientConversationRepositoryProvider.get(), inboxEventLoggerProvider.get(), dispatcherProvider.get(), resourceProvider.get(), conversationDeepLinkUri);
  }

  /**
   * Static constructor wrapper; InboxViewModelFactory_Factory_Impl.create takes the resulting
   * object to build the injectable factory provider.
   */
  public static InboxViewModelFactory_Factory create(
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider,
      Provider<RetryMessagingLoginUseCase> retryMessagingLoginUseCaseProvider,
      Provider<ParticipantsRepository> participantsRepositoryProvider,
      Provider<ComposeMessageDetailsRepository> composeMessageDetailsRepositoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      Provider<InboxEventLogger> inboxEventLoggerProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<ResourceProvider> resourceProvider) {
    return new InboxViewModelFactory_Factory(appPropertyManagerProvider, conversationsRepositoryProvider, authenticationRepositoryProvider, retryMessagingLoginUseCaseProvider, participantsRepositoryProvider, composeMessageDetailsRepositoryProvider, clientConversationRepositoryProvider, inboxEventLoggerProvider, dispatcherProvider, resourceProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies and a Uri build an InboxViewModelFactory
   * directly; it does no validation and forwards all eleven arguments to the constructor.
   */
  public static InboxViewModelFactory newInstance(AppPropertyManager appPropertyManager,
      ConversationsRepository conversationsRepository,
      MessagingAuthenticationRepository authenticationRepository,
      RetryMessagingLoginUseCase retryMessagingLoginUseCase,
      ParticipantsRepository participantsRepository,
      ComposeMessageDetailsRepository composeMessageDetailsRepository,
      ClientConversationRepository clientConversationRepository,
      InboxEventLogger inboxEventLogger, DispatcherProvider dispatcherProvider,
      ResourceProvider resourceProvider, Uri conversationDeepLinkUri) {
    return new InboxViewModelFactory(appPropertyManager, conversationsRepository, authenticationRepository, retryMessagingLoginUseCase, participantsRepository, composeMessageDetailsRepository, clientConversationRepository, inboxEventLogger, dispatcherProvider, resourceProvider, conversationDeepLinkUri);
  }
}
