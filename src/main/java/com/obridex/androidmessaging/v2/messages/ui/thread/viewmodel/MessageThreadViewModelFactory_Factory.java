/*
 * Builds a MessageThreadViewModelFactory from fourteen injected dependencies and three values
 * given at the call: the I/O dispatcher, the conversation query and the text message argument. The
 * constructor only stores one provider per dependency. get asks every provider for its object and
 * passes those objects, followed by the three call values, to newInstance, which calls the
 * factory's constructor in that same order. The two create methods build this class either from
 * javax.inject providers, which are adapted first, or from providers of the stored type.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel;

import com.obridex.androidmessaging.util.ClipBoard;
import com.obridex.androidmessaging.util.ImageCompressor;
import com.obridex.androidmessaging.util.ImageDownloader;
import com.obridex.androidmessaging.util.MediaIntentFactory;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams;
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg;
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase;
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager;
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger;
import com.obridex.androidmessaging.v2.messages.domain.canned.GetCannedMessagesUseCase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MessageThreadViewModelFactory_Factory {
  /**
   * The fourteen provider fields are read only in get, each once per call, in the order declared
   * here. That order is also the parameter order of the constructor, both create methods and
   * newInstance, so a dependency that is added or moved must change in all of them alike.
   */
  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<ParticipantsRepository> participantsRepositoryProvider;

  /**
   * Holds a provider of MessageThreadManager.Factory, not of a manager, and get passes that
   * factory on unchanged.
   */
  private final Provider<MessageThreadManager.Factory> messageThreadManagerFactoryProvider;

  private final Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<RetryMessagingLoginUseCase> retryMessagingLoginUseCaseProvider;

  private final Provider<MessageThreadEventLogger> loggerProvider;

  private final Provider<ClipBoard> clipBoardProvider;

  private final Provider<ImageCompressor> imageCompressorProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  private final Provider<MediaIntentFactory> mediaIntentFactoryProvider;

  private final Provider<ClientConversationRepository> clientConversationRepositoryProvider;

  private final Provider<GetCannedMessagesUseCase> getCannedMessagesUseCaseProvider;

  private final Provider<ActiveConversationCache> activeConversationCacheProvider;

  /**
   * Takes one provider per dependency, in the same order as the first fourteen parameters of
   * newInstance.
   */
  public MessageThreadViewModelFactory_Factory(
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ParticipantsRepository> participantsRepositoryProvider,
      Provider<MessageThreadManager.Factory> messageThreadManagerFactoryProvider,
      Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider,
      Provider<RetryMessagingLoginUseCase> retryMessagingLoginUseCaseProvider,
      Provider<MessageThreadEventLogger> loggerProvider,
      Provider<ClipBoard> clipBoardProvider,
      Provider<ImageCompressor> imageCompressorProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<MediaIntentFactory> mediaIntentFactoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      Provider<GetCannedMessagesUseCase> getCannedMessagesUseCaseProvider,
      Provider<ActiveConversationCache> activeConversationCacheProvider) {
    // Only stores the providers: nothing is requested from them until get runs, so building this
    // class constructs no repository or other dependency.
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.participantsRepositoryProvider = participantsRepositoryProvider;
    this.messageThreadManagerFactoryProvider = messageThreadManagerFactoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.retryMessagingLoginUseCaseProvider = retryMessagingLoginUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.clipBoardProvider = clipBoardProvider;
    this.imageCompressorProvider = imageCompressorProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.mediaIntentFactoryProvider = mediaIntentFactoryProvider;
    this.clientConversationRepositoryProvider = clientConversationRepositoryProvider;
    this.getCannedMessagesUseCaseProvider = getCannedMessagesUseCaseProvider;
    this.activeConversationCacheProvider = activeConversationCacheProvider;
  }

  /**
   * Each call requests an object from every provider, so whether two resulting factories share a
   * repository is decided by the providers, not by this class. For example, two calls with
   * different ConversationQueryParams yield two separate factories, each holding its own
   * dispatcher, query and text argument.
   */
  public MessageThreadViewModelFactory get(CoroutineDispatcher ioDispatcher,
      ConversationQueryParams conversationQueryParams, TextMessageArg textMessageArg) {
    // Provider results come first, in field order, followed by the dispatcher, the query and the
    // text argument, exactly as newInstance declares them.
    return newInstance(conversationsRepositoryProvider.get(), messagesRepositoryProvider.get(), participantsRepositoryProvider.get(), messageThreadManagerFactoryProvider.get(), authenticationRepositoryProvider.get(), retryMessagingLoginUseCaseProvider.get(), loggerProvider.get(), clipBoardProvider.get(), imageCompressorProvider.get(), imageDownloaderProvider.get(), mediaIntentFactoryProvider.get(), clientConversationRepositoryProvider.get(), getCannedMessagesUseCaseProvider.get(), activeConversationCacheProvider.get(), ioDispatcher, conversationQueryParams, textMessageArg);
  }

  /**
   * Accepts the standard javax.inject.Provider interface and wraps each one with
   * Providers.asDaggerProvider; no provider is called here.
   */
  public static MessageThreadViewModelFactory_Factory create(
      javax.inject.Provider<ConversationsRepository> conversationsRepositoryProvider,
      javax.inject.Provider<MessagesRepository> messagesRepositoryProvider,
      javax.inject.Provider<ParticipantsRepository> participantsRepositoryProvider,
      javax.inject.Provider<MessageThreadManager.Factory> messageThreadManagerFactoryProvider,
      javax.inject.Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider,
      javax.inject.Provider<RetryMessagingLoginUseCase> retryMessagingLoginUseCaseProvider,
      javax.inject.Provider<MessageThreadEventLogger> loggerProvider,
      javax.inject.Provider<ClipBoard> clipBoardProvider,
      javax.inject.Provider<ImageCompressor> imageCompressorProvider,
      javax.inject.Provider<ImageDownloader> imageDownloaderProvider,
      javax.inject.Provider<MediaIntentFactory> mediaIntentFactoryProvider,
      javax.inject.Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      javax.inject.Provider<GetCannedMessagesUseCase> getCannedMessagesUseCaseProvider,
      javax.inject.Provider<ActiveConversationCache> activeConversationCacheProvider) {
    // Wrapping keeps positions: the nth javax provider becomes the nth stored field.
    return new MessageThreadViewModelFactory_Factory(Providers.asDaggerProvider(conversationsRepositoryProvider), Providers.asDaggerProvider(messagesRepositoryProvider), Providers.asDaggerProvider(participantsRepositoryProvider), Providers.asDaggerProvider(messageThreadManagerFactoryProvider), Providers.asDaggerProvider(authenticationRepositoryProvider), Providers.asDaggerProvider(retryMessagingLoginUseCaseProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(clipBoardProvider), Providers.asDaggerProvider(imageCompressorProvider), Providers.asDaggerProvider(imageDownloaderProvider), Providers.asDaggerProvider(mediaIntentFactoryProvider), Providers.asDaggerProvider(clientConversationRepositoryProvider), Providers.asDaggerProvider(getCannedMessagesUseCaseProvider), Providers.asDaggerProvider(activeConversationCacheProvider));
  }

  /**
   * Takes providers of the stored type and passes them straight to the constructor, with no
   * wrapping.
   */
  public static MessageThreadViewModelFactory_Factory create(
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ParticipantsRepository> participantsRepositoryProvider,
      Provider<MessageThreadManager.Factory> messageThreadManagerFactoryProvider,
      Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider,
      Provider<RetryMessagingLoginUseCase> retryMessagingLoginUseCaseProvider,
      Provider<MessageThreadEventLogger> loggerProvider,
      Provider<ClipBoard> clipBoardProvider,
      Provider<ImageCompressor> imageCompressorProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<MediaIntentFactory> mediaIntentFactoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      Provider<GetCannedMessagesUseCase> getCannedMessagesUseCaseProvider,
      Provider<ActiveConversationCache> activeConversationCacheProvider) {
    return new MessageThreadViewModelFactory_Factory(conversationsRepositoryProvider, messagesRepositoryProvider, participantsRepositoryProvider, messageThreadManagerFactoryProvider, authenticationRepositoryProvider, retryMessagingLoginUseCaseProvider, loggerProvider, clipBoardProvider, imageCompressorProvider, imageDownloaderProvider, mediaIntentFactoryProvider, clientConversationRepositoryProvider, getCannedMessagesUseCaseProvider, activeConversationCacheProvider);
  }

  /**
   * Static and independent of the providers: it builds the factory directly from ready objects,
   * and get ends here.
   */
  public static MessageThreadViewModelFactory newInstance(ConversationsRepository conversationsRepository, MessagesRepository messagesRepository, ParticipantsRepository participantsRepository, MessageThreadManager.Factory messageThreadManagerFactory, MessagingAuthenticationRepository authenticationRepository, RetryMessagingLoginUseCase retryMessagingLoginUseCase, MessageThreadEventLogger logger, ClipBoard clipBoard, ImageCompressor imageCompressor, ImageDownloader imageDownloader, MediaIntentFactory mediaIntentFactory, ClientConversationRepository clientConversationRepository, GetCannedMessagesUseCase getCannedMessagesUseCase, ActiveConversationCache activeConversationCache,
      CoroutineDispatcher ioDispatcher, ConversationQueryParams conversationQueryParams,
      TextMessageArg textMessageArg) {
    // Forwards all seventeen values unchanged, so this list must follow the parameter order of
    // MessageThreadViewModelFactory's constructor.
    return new MessageThreadViewModelFactory(conversationsRepository, messagesRepository, participantsRepository, messageThreadManagerFactory, authenticationRepository, retryMessagingLoginUseCase, logger, clipBoard, imageCompressor, imageDownloader, mediaIntentFactory, clientConversationRepository, getCannedMessagesUseCase, activeConversationCache, ioDispatcher, conversationQueryParams, textMessageArg);
  }
}
