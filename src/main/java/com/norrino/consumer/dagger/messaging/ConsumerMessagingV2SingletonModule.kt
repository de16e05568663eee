/*
 * Builds the messaging dependencies: a Retrofit conversations API, a conversation data source on
 * top of it, a new-message push sender and an analytics logger. The data source is built from the
 * API provided here. Both are singletons, so everything that injects them shares one instance of
 * each. The push sender and the analytics logger have no scope, so each injection site gets a new
 * object. The enhanced-inbox flag reaches the data source as a lambda, so it is read when the
 * lambda is called rather than fixed when the singleton is built.
 */
package com.norrino.consumer.dagger.messaging

import android.content.Context
import com.google.gson.GsonBuilder
import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.appproperty.isEnhancedInboxUiEnabled
import com.norrino.consumer.logging.NewRelicLogger
import com.norrino.consumer.messaging.v2.data.ConsumerConversationDataSource
import com.norrino.consumer.messaging.v2.data.analytics.ConsumerMessagingAnalyticsLogger
import com.norrino.consumer.messaging.v2.data.api.ConversationsApi
import com.norrino.consumer.messaging.v2.data.client.ConversationsClientTokenRepository
import com.norrino.consumer.messaging.v2.data.enhancedinbox.EnhancedInboxRepository
import com.norrino.consumer.notification.push.NewMessagePushNotificationSender
import com.norrino.consumer.retrofit.auth.ConsumerOKHttp3Framework
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
object ConsumerMessagingV2SingletonModule {
    /**
     * The Gson date pattern expects timestamps with whole seconds and a numeric zone offset such
     * as -0800, and parsing any other layout fails. The empty spread array passes no extra
     * interceptors of its own, and the API version is fixed at 1.
     */
    @Singleton
    @Provides
    fun provideConversationsApi(
        @ApplicationContext context: Context,
        consumerOKHttp3Framework: ConsumerOKHttp3Framework
    ): ConversationsApi = ConsumerWebserviceFactory<ConversationsApi>().createRetrofit2AuthWebservice(
        context = context,
        type = ConversationsApi::class.java,
        apiVersion = 1,
        gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create(),
        consumerOKHttp3Framework = consumerOKHttp3Framework,
        interceptorsForConfig = *emptyArray<Interceptor>(),
    )

    /**
     * Each call of the isDynamicCodeEnabledForEnhancedInbox lambda reads appPropertyManager again.
     * A change to the property can therefore take effect without recreating this singleton data
     * source.
     */
    @Provides
    @Singleton
    fun provideClientConversationDataSource(
        conversationsApi: ConversationsApi,
        authenticationRepository: AuthenticationRepository,
        appPropertyManager: AppPropertyManager,
        conversationsClientTokenRepository: ConversationsClientTokenRepository,
        enhancedInboxRepository: EnhancedInboxRepository,
        dispatcherProvider: DispatcherProvider,
    ): ClientConversationDataSource = ConsumerConversationDataSource(
        clientConversationsApi = conversationsApi,
        isDynamicCodeEnabledForEnhancedInbox = { appPropertyManager.isEnhancedInboxUiEnabled },
        authenticationProvider = authenticationRepository,
        clientTokenRepository = conversationsClientTokenRepository,
        enhancedInboxRepository = enhancedInboxRepository,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * Has no scope, so each injection gets a new sender. Its NewRelicLogger is built directly here
     * rather than taken from the graph.
     */
    @Provides
    fun provideNewMessagePushNotificationSender(
        authenticationRepository: AuthenticationRepository,
        appPropertyManager: AppPropertyManager,
        activeConversationCache: ActiveConversationCache,
    ) = NewMessagePushNotificationSender(
        authenticationRepository = authenticationRepository,
        appPropertyManager = appPropertyManager,
        activeConversationCache = activeConversationCache,
        newRelicLogger = NewRelicLogger(),
    )

    /**
     * Binds the library's MessagingAnalyticsLogger interface to the consumer implementation, which
     * forwards through the injected EventLogger.
     */
    @Provides
    fun provideMessagingAnalyticsLogger(
        eventLogger: EventLogger,
    ): MessagingAnalyticsLogger = ConsumerMessagingAnalyticsLogger(eventLogger)
}
