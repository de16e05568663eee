/*
 * Supplies the fragment-level objects that the messaging library requests through its own
 * interfaces, giving each one a consumer-side implementation. These are the compose details
 * repository over MobileBFFRepository, the two event loggers, the clipboard and the canned-replies
 * use case. Because the module is a Kotlin object, its functions are reached through INSTANCE. The
 * bindings live in each fragment's component, so this module shares none of them across fragments.
 */
package com.norrino.consumer.dagger.messaging

import android.content.Context

import com.obridex.androidmessaging.util.ClipBoard
import com.obridex.androidmessaging.v2.inbox.data.analytics.InboxEventLogger
import com.obridex.androidmessaging.v2.inbox.data.compose.ComposeMessageDetailsRepository
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.v2.messages.domain.canned.GetCannedMessagesUseCase
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.analytics.SegmentAnalyticsLogger
import com.norrino.consumer.messaging.v2.data.analytics.ConsMessageThreadEventLogger
import com.norrino.consumer.messaging.v2.domain.GetCannedMessagesUseCaseImpl
import com.norrino.consumer.messaging.v2.inbox.data.analytics.ConsumerInboxEventLogger
import com.norrino.consumer.messaging.v2.inbox.data.repository.ConsumerComposeMessageDetailsRepository
import com.norrino.consumer.webservice.bff.MobileBFFRepository
import com.norrino.library.logging.EventLogger

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * The consumer's side of the messaging screens (inbox and message thread): analytics, the compose
 * list, the clipboard and the canned replies.
 */
@Module
@InstallIn(FragmentComponent::class)
object ConsumerMessagingV2FragmentModule {

    /**
     * Unscoped, like every function here, so each injection builds a new object.
     */
    @Provides
    fun provideComposeMessageDetailsRepository(mobileBFFRepository: MobileBFFRepository): ComposeMessageDetailsRepository =
        ConsumerComposeMessageDetailsRepository(mobileBFFRepository)

    @Provides
    fun provideInboxEventLogger(eventLogger: EventLogger): InboxEventLogger = ConsumerInboxEventLogger(eventLogger)

    /**
     * The thread logger gets both the EventLogger and the Segment logger, while the inbox logger
     * above gets only the EventLogger.
     */
    @Provides
    fun provideMessageThreadEventLogger(
        eventLogger: EventLogger,
        segmentAnalyticsLogger: SegmentAnalyticsLogger
    ): MessageThreadEventLogger = ConsMessageThreadEventLogger(eventLogger, segmentAnalyticsLogger)

    /**
     * Uses the application Context, so the clipboard does not hold on to the fragment's activity.
     */
    @Provides
    fun provideClipBoard(@ApplicationContext context: Context): ClipBoard = ClipBoard(context)

    /**
     * The use case takes the AuthenticationRepository along with the application Context, and the
     * parameter order here matches the GetCannedMessagesUseCaseImpl constructor call.
     */
    @Provides
    fun provideGetCannedMessagesUseCase(
        authenticationRepository: AuthenticationRepository,
        @ApplicationContext context: Context
    ): GetCannedMessagesUseCase = GetCannedMessagesUseCaseImpl(authenticationRepository, context)
}
