/*
 * Maps each conversation repository result to a sid string for the wrapped collector, updating the
 * view model along the way. When an entity is present, its consumer and pro ids go to the view
 * model before its sid is emitted.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

class ConversationSidMapCollector<T>(
    private val collector: FlowCollector<String>,
    private val viewModel: MessageThreadViewModel
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This is an unchecked cast; a result whose data is null takes the run branch.
        val conversationEntity = (value as RepositoryResult<ConversationEntity>).data
        val conversationSid = conversationEntity?.let { entity ->
            if (entity.participantsCount < 2)
                // With fewer than two participants, a lookup by pro and consumer id is launched
                // without being awaited, so it never changes the sid emitted here.
                viewModel.clientConversationRepository.getConversationForUsers(
                    entity.proId,
                    entity.consumerId
                )
                    .launchIn(viewModel.viewModelScope)
            viewModel.emitToOtherUserIdFlow(entity.consumerId, entity.proId)
            entity.sid
        } ?: run {
            // No conversation: stop loading, show the error state, retry login, and still emit an empty
            // sid downstream.
            viewModel._messagesUiState.update { it.copy(isLoading = false, hasErrors = true) }
            viewModel.retryMessagingLoginUseCase()
            ""
        }
        collector.emit(conversationSid)
    }
}
