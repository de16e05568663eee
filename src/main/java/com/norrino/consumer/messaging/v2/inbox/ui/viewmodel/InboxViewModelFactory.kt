/*
 * Builds an InboxViewModel from injected repositories, loggers, app-property flags and a
 * per-instance deep-link Uri supplied through the assisted Factory. The AL and Handy pro flags are
 * read once when the factory is built. The compose-enabled flag is read again each time its lambda
 * or the signed-in empty state runs. Filtering is passed as two lists of predicates, one applied
 * to conversation participants and one to compose lead details. The factory also supplies the
 * empty states for signed-in and signed-out users.
 */
package com.norrino.consumer.messaging.v2.inbox.ui.viewmodel

import android.net.Uri
import com.obridex.androidmessaging.v2.core.data.isAlPro
import com.obridex.androidmessaging.v2.core.data.isHandyPro
import com.obridex.androidmessaging.v2.core.data.analytics.LoadTimeLogger
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.core.ui.TypedViewModelFactory
import com.obridex.androidmessaging.v2.inbox.data.analytics.InboxEventLogger
import com.obridex.androidmessaging.v2.inbox.data.compose.ComposeMessageDetailsRepository
import com.obridex.androidmessaging.v2.inbox.data.compose.LeadType
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxUiState
import com.obridex.androidmessaging.v2.inbox.ui.viewmodel.InboxViewModel
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.getAlProMessagingEnabled
import com.norrino.consumer.appproperty.getHandyProMessagingEnabled
import com.norrino.consumer.appproperty.getInboxComposeEnabled
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.DispatcherProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Only the optional conversation deep-link Uri comes from the caller, through Factory. Dagger
 * provides every other argument.
 */
class InboxViewModelFactory @AssistedInject constructor(
    private val appPropertyManager: AppPropertyManager,
    private val conversationsRepository: ConversationsRepository,
    private val authenticationRepository: MessagingAuthenticationRepository,
    private val retryMessagingLoginUseCase: RetryMessagingLoginUseCase,
    private val participantsRepository: ParticipantsRepository,
    private val composeMessageDetailsRepository: ComposeMessageDetailsRepository,
    private val clientConversationRepository: ClientConversationRepository,
    private val inboxEventLogger: InboxEventLogger,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    @Assisted("conversationDeepLinkUri") private val conversationDeepLinkUri: Uri?
) : TypedViewModelFactory<InboxViewModel>() {
    /**
     * Both flags are stored at construction, so a property change after that is not seen by view
     * models this factory creates.
     */
    private val isMessagingAlProsEnabled =
        appPropertyManager.getAlProMessagingEnabled
    private val isMessagingHandyProsEnabled =
        appPropertyManager.getHandyProMessagingEnabled

    /**
     * Each call builds a new InboxViewModel sharing the injected repositories and the same
     * deep-link Uri. Each filter keeps an item when its pro type is enabled or the item isn't that
     * type. For example, with the AL flag false, an AL pro gives false || !true = false and is
     * hidden, while a non-AL pro gives true and stays.
     */
    override fun create(): InboxViewModel {
        return InboxViewModel(
            conversationsRepository,
            authenticationRepository,
            retryMessagingLoginUseCase,
            participantsRepository,
            composeMessageDetailsRepository,
            clientConversationRepository,
            inboxEventLogger,
            LoadTimeLogger(inboxEventLogger),
            dispatcherProvider.io,
            { appPropertyManager.getInboxComposeEnabled },
            listOf(
                { isMessagingAlProsEnabled || !it.isAlPro() }, // Hide AL pros
                { isMessagingHandyProsEnabled || !it.isHandyPro() } // Hide Handy pros
            ),
            listOf(
                { isMessagingAlProsEnabled || it.leadType != LeadType.AngiesList }, // Hide AL pros
                { isMessagingHandyProsEnabled ||  it.leadType != LeadType.Handy } // Hide Handy pros
            ),
            conversationDeepLinkUri,
            resourceProvider::getString,
            object : InboxUiState.Empty.Factory {
                // Compose-button visibility follows the inbox-compose property as it stands when
                // this state is created, not when the factory was built.
                override fun createEmptySignedInState(): InboxUiState.Empty {
                    return InboxUiState.Empty(
                        title = R.string.inbox_no_messages_title_auth,
                        message = R.string.inbox_no_messages_body_auth,
                        actionButtonText = R.string.start_a_project,
                        isComposeNewMessageVisible = appPropertyManager.getInboxComposeEnabled
                    )

                }

                // The signed-out empty state always has the project composer disabled.
                override fun createEmptySignedOutState(): InboxUiState.Empty {
                    // Only the signed-out state sets a secondary action button.
                    return InboxUiState.Empty(
                        title = R.string.inbox_no_messages_title_no_auth,
                        message = R.string.inbox_no_messages_body_no_auth,
                        actionButtonText = R.string.inbox_no_messages_primary_button_no_auth,
                        secondaryActionButtonText = R.string.inbox_no_messages_secondary_button_no_auth,
                        isComposeNewMessageVisible = false
                    )
                }
            }
        )
    }

    @AssistedFactory
    interface Factory {
        fun create(@Assisted("conversationDeepLinkUri") conversationDeepLinkUri: Uri?): InboxViewModelFactory
    }
}
