/*
 * Builds MessageThreadViewModel instances for ViewModelProvider, holding every dependency the view
 * model needs and passing them through unchanged in create. Dagger fills the injected constructor,
 * and the nested assisted factory supplies the per-thread values: the conversation query params,
 * an optional text message argument and the IO dispatcher. The secondary constructor lets code
 * without Dagger build the same factory from a Context, creating the clipboard, image helpers and
 * active-conversation cache itself. Each create call makes a new view model, but all view models
 * made by one factory share the helper instances it holds.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obridex.androidmessaging.util.ClipBoard
import com.obridex.androidmessaging.util.ImageCompressor
import com.obridex.androidmessaging.util.ImageDownloader
import com.obridex.androidmessaging.util.ImageUtils
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.v2.messages.domain.canned.GetCannedMessagesUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class MessageThreadViewModelFactory @AssistedInject constructor(
   private val conversationsRepository: ConversationsRepository,
   private val messagesRepository: MessagesRepository,
   private val participantsRepository: ParticipantsRepository,
   private val messageThreadManagerFactory: MessageThreadManager.Factory,
   private val authenticationRepository: MessagingAuthenticationRepository,
   private val retryMessagingLoginUseCase: RetryMessagingLoginUseCase,
   private val logger: MessageThreadEventLogger,
   private val clipBoard: ClipBoard,
   private val imageCompressor: ImageCompressor,
   private val imageDownloader: ImageDownloader,
   private val mediaIntentFactory: MediaIntentFactory,
   private val clientConversationRepository: ClientConversationRepository,
   private val getCannedMessagesUseCase: GetCannedMessagesUseCase? = null,
   private val activeConversationCache: ActiveConversationCache,
   @Assisted private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
   @Assisted(CONVERSATION_QUERY_PARAMS) private val conversationQueryParams: ConversationQueryParams,
   @Assisted(TEXT_MESSAGE_ARG) private val textMessageArg: TextMessageArg?,
) : ViewModelProvider.Factory {

   @AssistedFactory
   interface Factory {
      /**
       * The assisted identifiers on these parameters must match the constructor's identifiers
       * exactly, because Dagger pairs factory arguments with constructor parameters by type and
       * identifier, and a mismatch is reported as an error when Dagger generates its code.
       */
      fun create(
         @Assisted(CONVERSATION_QUERY_PARAMS) conversationQueryParams: ConversationQueryParams,
         @Assisted(TEXT_MESSAGE_ARG) textMessageArg: TextMessageArg?,
         @Assisted ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
      ): MessageThreadViewModelFactory
   }

   /**
    * On this manual path the helpers receive context.applicationContext rather than the given
    * context, so they do not keep a shorter-lived Activity or Service alive, and the
    * active-conversation cache wraps the data store returned by
    * MessagingV2SingletonModule.provideMessagingPrefsDataStore for that application context.
    * ioDispatcher is not passed, so the primary constructor's Dispatchers.IO default applies, and
    * textMessageArg falls back to null when omitted.
    */
   constructor(
      context: Context,
      conversationsRepository: ConversationsRepository,
      messagesRepository: MessagesRepository,
      participantsRepository: ParticipantsRepository,
      messageThreadManagerFactory: MessageThreadManager.Factory,
      authenticationRepository: MessagingAuthenticationRepository,
      retryMessagingLoginUseCase: RetryMessagingLoginUseCase,
      clientConversationRepository: ClientConversationRepository,
      logger: MessageThreadEventLogger,
      conversationQueryParams: ConversationQueryParams,
      getCannedMessagesUseCase: GetCannedMessagesUseCase? = null,
      textMessageArg: TextMessageArg? = null,
   ) : this(
      conversationsRepository = conversationsRepository,
      messagesRepository = messagesRepository,
      participantsRepository = participantsRepository,
      messageThreadManagerFactory = messageThreadManagerFactory,
      authenticationRepository = authenticationRepository,
      retryMessagingLoginUseCase = retryMessagingLoginUseCase,
      logger = logger,
      clipBoard = ClipBoard(context.applicationContext),
      imageCompressor = ImageCompressor(context.applicationContext, ImageUtils),
      imageDownloader = ImageDownloader(context.applicationContext),
      mediaIntentFactory = MediaIntentFactory,
      clientConversationRepository = clientConversationRepository,
      getCannedMessagesUseCase = getCannedMessagesUseCase,
      activeConversationCache = MessagingV2SingletonModule
         .provideMessagingPrefsDataStore(context.applicationContext)
         .let { dataStore ->
            ActiveConversationCache(dataStore = dataStore)
         },
      conversationQueryParams = conversationQueryParams,
      textMessageArg = textMessageArg,
   )

   /**
    * modelClass is not consulted: every call returns a new MessageThreadViewModel cast to T.
    * Because of type erasure the cast is not checked here, so a caller asking for another
    * ViewModel type gets a ClassCastException only where it uses the result as that type.
    */
   override fun <T : ViewModel> create(modelClass: Class<T>): T {
      @Suppress("UNCHECKED_CAST")
      return MessageThreadViewModel(
         conversationQueryParams = conversationQueryParams,
         conversationsRepository = conversationsRepository,
         authenticationRepository = authenticationRepository,
         retryMessagingLoginUseCase = retryMessagingLoginUseCase,
         messagesRepository = messagesRepository,
         participantsRepository = participantsRepository,
         messageThreadManagerFactory = messageThreadManagerFactory,
         logger = logger,
         clipBoard = clipBoard,
         imageCompressor = imageCompressor,
         imageDownloader = imageDownloader,
         mediaIntentFactory = mediaIntentFactory,
         clientConversationRepository = clientConversationRepository,
         getCannedMessagesUseCase = getCannedMessagesUseCase,
         activeConversationCache = activeConversationCache,
         textMessageArg = textMessageArg,
         ioDispatcher = ioDispatcher,
      ) as T
   }

   /**
    * These identifier strings are shared by the constructor and Factory.create, and keeping them
    * in one place makes both sides spell them identically.
    */
   private companion object {
      const val CONVERSATION_QUERY_PARAMS = "conversationQueryParams"
      const val TEXT_MESSAGE_ARG = "textMessageArg"
   }
}
